/*
 * Turns UTF-8 bytes into a Vector of Integer code points, one per character, in input order. Each
 * lead byte sets a payload mask and a sequence length, and each continuation byte shifts six more
 * bits into the value. Any malformed input stops decoding with a CodecException whose text comes
 * from the messages table.
 */
package app.crypto.utf8;

import app.core.crypto.CodecException;
import app.core.util.ByteUtil;

import java.util.Vector;

/**
 * This module interprets bytes in UTF-8 format and generates Integer objects corresponding to the
 * Unicode values that the data represents.
 */
public class CodePointDecoder
{
  /**
   * Indexes used by decode: 0 for a bad continuation byte, 1 for a sequence cut off by the end of
   * input, 2 for null input, 3 for an invalid lead byte.
   */
  private static String messages[] =
  {
    unmask("", new int[] {84, 61, 93, 72, 8})
  ,
    unmask("", new int[] {84, 61, 93, 72, 8})
  ,
    unmask("", new int[] {84, 61, 93, 72, 8})
  ,
    unmask("", new int[] {84, 61, 93, 72, 8})
  };

  // reverses the XOR masking of a constant string with a repeating five-value key
  private static String unmask(String masked, int[] key)
  {
    char[] chars = masked.toCharArray();
    for(int i=0; i < chars.length; ++i)
      chars[i] = (char)(chars[i] ^ key[i % 5]);
    return(new String(chars).intern());
  }

  public Vector decode(byte data[]) throws CodecException
  {
    int current_byte=0;
    int length=0;
    int offset=0;
    int data_offset=0;
    int payload_bits;
    int unicode_mask;
    int character_byte_count;
    int i;
    int accumulate;
    Vector ret=new Vector();

    if(data == null)
      throw new CodecException(messages[2]);

    length = data.length;

    while(data_offset < length)
    {
      unicode_mask = 0;
      character_byte_count = 0;

      current_byte = ByteUtil.toUnsigned(data[data_offset]);

      if(current_byte <= 127)
      {
        unicode_mask = 127;
        character_byte_count = 1;
      }
      else if(current_byte <= 191)
      {
        // Lead bytes from 128 to 191 have the 10xxxxxx continuation form, so one found where a
        // character should start is rejected.
        throw new CodecException(messages[3]);
      }
      else if(current_byte <= 223)
      {
        unicode_mask = 31;
        character_byte_count = 2;
      }
      else if(current_byte <= 239)
      {
        unicode_mask = 15;
        character_byte_count = 3;
      }
      else if(current_byte <= 247)
      {
        unicode_mask = 7;
        character_byte_count = 4;
      }
      else
      {
        throw new CodecException(messages[3]);
      }

      // Example: bytes 0xC3 0xA9 give 195 & 31 = 3, then (3 << 6) | (0xA9 & 0x3F) = 192 | 41 =
      // 233.
      accumulate = current_byte & unicode_mask;
      offset = data_offset;

      for(i=1; i < character_byte_count; ++i)
      {
        /* shift accumulate left */
        accumulate <<= 6;
        ++offset;
        if(offset >= length)
          throw new CodecException(messages[1]);

        // continuation bytes must have the form 10xxxxxx
        if((byte)0x80 != ((byte)0xC0 & data[offset]))
          throw new CodecException(messages[0]);

        payload_bits = 0x3F & data[offset];

        accumulate |= payload_bits;

        // Keeps data_offset on the last byte consumed, so the increment after the loop lands on
        // the next lead byte.
        data_offset = offset;
      }

      ret.addElement(new Integer(accumulate));

      ++data_offset;
    }

    return(ret);
  }
}
