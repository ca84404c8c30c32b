package core.protocol.message;

import core.protocol.codec.CodecException;

// An object that is read from and written to raw bytes.
public interface Encodable {
  int getLength();

  void setLength(int length);

  int decode(byte[] buff, int offset) throws CodecException;

  int decode(byte[] buff) throws CodecException;

  int encode(byte[] buff, int offset) throws CodecException;

  int encode(byte[] buff) throws CodecException;

  byte[] toBytes() throws CodecException;
}
