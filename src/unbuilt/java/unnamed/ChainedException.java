/*
 * An exception with a message and cause, both passed to BaseException.
 */
package unnamed;

public class ChainedException extends BaseException {

    private static final long serialVersionUID = 1;

    public ChainedException(String str, Throwable th) {
        super(str, th);
    }
}
