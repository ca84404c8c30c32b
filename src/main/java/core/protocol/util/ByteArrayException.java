/*
 * Checked error that ByteUtils.subArray throws when offset and length fall outside the array.
 */
package core.protocol.util;

public class ByteArrayException extends Exception {
  public ByteArrayException(String message) {
    super(message);
  }
}
