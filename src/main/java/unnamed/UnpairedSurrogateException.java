/*
 * Rejects text holding an unpaired surrogate. The message gives its index and a length.
 */
package unnamed;

public class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(ResultHelper.concatIntsAndStrings(index, length, "Unpaired surrogate at index ", " of "));
    }
}
