package app.core.crypto;

/**
 * The base of the codecs that turn one byte array into another and back.
 */
public abstract class Codec
{
  public abstract byte[] encode(byte data[]) throws CodecException;

  public abstract byte[] decode(byte data[]) throws CodecException;
}
