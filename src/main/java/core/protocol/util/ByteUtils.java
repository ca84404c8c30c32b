package core.protocol.util;

public class ByteUtils {
  // Returns a copy of the length bytes of buff at offset.
  public static byte[] subArray(byte[] buff, int offset, int length) throws ByteArrayException {
    if (offset < 0 || length < 0 || offset > buff.length - length) {
      throw new ByteArrayException("offset " + offset + " and length " + length + " outside " + buff.length + " bytes");
    }

    byte[] ret = new byte[length];
    System.arraycopy(buff, offset, ret, 0, length);
    return ret;
  }
}
