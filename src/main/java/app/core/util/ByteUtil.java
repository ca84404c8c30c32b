package app.core.util;

public class ByteUtil
{
  // the value of a byte read as unsigned, 0 to 255
  public static int toUnsigned(byte b)
  {
    return(b & 255);
  }
}
