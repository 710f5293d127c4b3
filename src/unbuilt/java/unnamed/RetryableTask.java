/*
 * Describes a task with two request specs that can build a result, report readiness, be cancelled
 * and produce a retry.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;

public interface RetryableTask {
    TaskResult createResult() throws NoSuchAlgorithmException;

    RequestSpec getFirstSpec();

    RequestSpec getSecondSpec();

    boolean isReady();

    void cancel();

    RetryableTask retry();
}
