/*
 * Checked error that Encodable's encode and decode methods declare.
 */
package core.protocol.codec;

public class CodecException extends Exception {
  public CodecException(String message) {
    super(message);
  }
}
