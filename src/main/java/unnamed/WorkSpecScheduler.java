package unnamed;

import androidx.work.impl.model.WorkSpec;

/** Takes a WorkManager work spec to run, with the code of the reason. */
public interface WorkSpecScheduler {
    void enqueueWorkSpec(WorkSpec spec, int reason);
}
