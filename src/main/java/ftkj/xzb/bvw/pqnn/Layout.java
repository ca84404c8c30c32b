/*
 * Holds a width and height pair for a layout option, plus a raw byte payload handled through the
 * same decode, encode and toBytes steps as the other parameters. Width defaults to 4 and height to
 * 0. The constructors chain down to the two-argument one, which sets the values through the
 * setters without any range check. equals and toPair use only width and height, leaving the
 * payload and length out. ParameterFactory hands out clones of a configured instance, so callers
 * get separate objects.
 */
package ftkj.xzb.bvw.pqnn;

import core.protocol.codec.CodecException;
import core.protocol.option.param.LayoutParameter;
import core.protocol.option.value.PairValue;
import core.protocol.option.value.ParameterValue;
import core.protocol.util.ByteArrayException;
import core.protocol.util.ByteUtils;

public class Layout implements LayoutParameter {
	private int width;
	private int height;

	public static final int KIND_ZERO = 0;
	public static final int KIND_ONE = 1;
	public static final int KIND_TWO = 2;
	public static final int KIND_THREE = 3;

	private static final int DEFAULT_WIDTH = 4;
	private static final int DEFAULT_HEIGHT = 0;

	private int length = 0;
	private byte[] data = new byte[0];

	public Layout() {
		this(DEFAULT_WIDTH);
	}

	public Layout(int width) {
		this(width, DEFAULT_HEIGHT);
	}

	/**
	 * All constructors end here, e.g. new Layout() becomes new Layout(4, 0).
	 */
	public Layout(int width, int height) {
		setWidth(width);
		setHeight(height);
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public boolean equals(Object obj) {
		try {
			if (obj == null) {
				return false;
			}

			Layout that = (Layout) obj;
			return this.getWidth() == that.getWidth() && this.getHeight() == that.getHeight();
		}
		catch (ClassCastException ex) {
			return false;
		}
	}

	/**
	 * Builds the PairValue with width first, then height, e.g. new Layout(8) gives the pair (8,
	 * 0).
	 */
	public ParameterValue toPair() {
		return new PairValue(width, height);
	}

	public void setLength(int length) {
		this.length = length;
	}

	public int getLength() {
		return length;
	}

	/**
	 * Reads exactly length bytes from offset into data and returns length. Call setLength first,
	 * since length starts at 0 and would read nothing.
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
	 * A zero length returns an empty array without calling encode, even when data holds bytes. If
	 * data is longer than length, encode overruns the buffer and throws a CodecException.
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
	 * Object.clone makes a shallow copy, so the copy shares the same data array. It returns null
	 * if cloning is not supported, and ParameterFactory would then get null back.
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
