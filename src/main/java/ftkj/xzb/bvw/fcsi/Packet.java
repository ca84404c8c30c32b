/*
 * Keeps a key, tag and integer code as the packet's identity, plus a raw byte payload that the
 * Encodable methods move in and out of byte buffers. equals compares only key, tag and code, never
 * the payload. The length field must be set before decode, which reads that many bytes at the
 * offset into data. data changes only in decode, so encode and toBytes write the last decoded
 * payload, or nothing before any decode.
 */
package ftkj.xzb.bvw.fcsi;

import core.protocol.codec.CodecException;
import core.protocol.message.Encodable;
import core.protocol.util.ByteArrayException;
import core.protocol.util.ByteUtils;

public class Packet implements Encodable {
  private String key;
  private String tag;
  private int code;

  private int length = 0;
  private byte[] data = new byte[0];

  public Packet(String key, String tag, int code) {
    this.setKey(key);
    this.setTag(tag);
    this.setCode(code);
  }

  public void setKey(String key) {
    this.key = key;
  }

  public String getKey() {
    return key;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public String getTag() {
    return tag;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }

  public boolean equals(Object obj) {
    try {
      if (obj == null) {
        return false;
      }

      Packet that = (Packet) obj;
      return this.getKey().equals(that.getKey()) && this.getTag().equals(that.getTag()) && this.getCode() == that.getCode();
    }
    catch (ClassCastException ex) {
      return false;
    }
  }

  public int getLength() {
    return length;
  }

  public void setLength(int length) {
    this.length = length;
  }

  /**
   * Returns length as the count of bytes consumed, so a caller can advance its offset; with the
   * default length of 0 it returns 0. A failed range read in ByteUtils is rethrown as a
   * CodecException prefixed by errorMessages[0].
   */
  public int decode(byte[] buff, int offset) throws CodecException {
    int idx = 0;
    try {
      data = ByteUtils.subArray(buff, offset+idx, length);
      idx += this.length;
    }
    catch (ByteArrayException ex) {
      throw new CodecException(errorMessages[0]+ex.toString());
    }

    return idx;
  }

  public int decode(byte[] buff) throws CodecException {
    return decode(buff, 0);
  }

  /**
   * Writes data at offset and returns data.length, e.g. 6 bytes at offset 2 fill buff[2] to
   * buff[7] and return 6. Any copy failure, such as a buffer too small, becomes a CodecException.
   */
  public int encode(byte[] buff, int offset) throws CodecException {
    int idx = 0;
    try {
      System.arraycopy(data, 0, buff, offset+idx, data.length);
      idx += data.length;
    }
    catch (Exception ex) {
      throw new CodecException(errorMessages[1]+ex.toString());
    }

    return idx;
  }

  public int encode(byte[] buff) throws CodecException {
    return encode(buff, 0);
  }

  /**
   * Sizes the output by length, not by data. If data is longer than length, encode overruns the
   * buffer and throws instead of truncating.
   */
  public byte[] toBytes() throws CodecException {
    byte[] buff = new byte[this.getLength()];
    if (buff.length == 0) {
      return new byte[0];
    }

    // Trim the buffer when fewer bytes were written than announced.
    int size = this.encode(buff, 0);
    if (size < buff.length) {
      byte[] temp = new byte[size];
      System.arraycopy(buff, 0, temp, 0, size);
      buff = temp;
    }

    return buff;
  }

  private static String[] errorMessages = {
    "".intern(),
    "".intern()};
}
