/*
 * Exception thrown when no source encoder exists for a data class.
 */
package unnamed;

public class EncoderNotFoundException extends EncodingException {
  public EncoderNotFoundException(Class<?> dataClass) {
    super("Failed to find source encoder for data class: " + dataClass);
  }
}
