/*
 * Holds a timeout in milliseconds, 4000 by default, plus a raw byte payload moved through the same
 * decode, encode and toBytes steps as the other parameters. Every constructor goes through
 * setMillis, so the stored value is never negative. equals and toValue look only at millis,
 * leaving length and data out. length must be set before decode, because decode reads exactly that
 * many bytes and toBytes allocates that many.
 */
package ftkj.xzb.bvw.pqnn;

import core.protocol.codec.CodecException;
import core.protocol.option.param.TimeoutParameter;
import core.protocol.option.value.LongValue;
import core.protocol.option.value.ParameterValue;
import core.protocol.util.ByteArrayException;
import core.protocol.util.ByteUtils;

public class Timeout implements TimeoutParameter {
  private long millis;

  private static final long DEFAULT_TIMEOUT = 4000L;

  private int length = 0;
  private byte[] data = new byte[0];

  public Timeout() {
    this(DEFAULT_TIMEOUT);
  }

  public Timeout(long millis) {
    setMillis(millis);
  }

  public long getMillis() {
    return millis;
  }

  // Negative values fall back to the default timeout.
  public void setMillis(long millis) {
    // Zero is kept as a valid timeout, e.g. setMillis(-1) stores 4000 while setMillis(0) stores 0.
    if (millis >= 0) {
      this.millis = millis;
    }
    else {
      this.millis = DEFAULT_TIMEOUT;
    }
  }

  public boolean equals(Object obj) {
    try {
      if (obj == null) {
        return false;
      }

      Timeout that = (Timeout) obj;
      return this.getMillis() == that.getMillis();
    }
    catch (ClassCastException ex) {
      return false;
    }
  }

  /**
   * Wraps millis in a LongValue, e.g. both new Timeout() and new Timeout(-3) yield 4000.
   */
  public ParameterValue toValue() {
    return new LongValue(millis);
  }

  public void setLength(int length) {
    this.length = length;
  }

  public int getLength() {
    return length;
  }

  /**
   * Returns length as the bytes consumed; a range that ByteUtils cannot read is rethrown as a
   * CodecException.
   */
  public int decode(byte[] buff, int offset) throws CodecException {
    int idx = 0;
    try {
      data = ByteUtils.subArray(buff, offset+idx, length);
      idx += length;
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
   * Returns data.length as the bytes written at offset. A null buffer or one too small surfaces as
   * a CodecException.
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
   * Returns an empty array without calling encode when length is 0, even if data holds bytes.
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

  /**
   * Object.clone gives a shallow copy, so the copy shares the data array. It returns null if
   * cloning is not supported, and ParameterFactory casts this result.
   */
  public Object clone() {
    try {
      return super.clone();
    }
    catch (CloneNotSupportedException ex) {
      return null;
    }
  }

  private static String[] errorMessages = {
    "".intern(),
    "".intern()};
}
