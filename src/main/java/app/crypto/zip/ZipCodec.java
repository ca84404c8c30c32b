/*
 * Compresses a byte array into an in-memory ZIP archive that holds one entry named by entryName.
 * Decoding reads back the contents of the first entry only. Stream failures in either direction
 * surface as a CodecException that wraps the IOException.
 */
package app.crypto.zip;

import app.core.crypto.CodecException;
import app.core.crypto.Codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * This codec implements a ZIP data compressor.
 */
public class ZipCodec extends Codec
{
  private static String entryName = unmask("", new int[] {61, 68, 20, 94, 25});

  // reverses the XOR masking of a constant string with a repeating five-value key
  private static String unmask(String masked, int[] key)
  {
    char[] chars = masked.toCharArray();
    for(int i=0; i < chars.length; ++i)
      chars[i] = (char)(chars[i] ^ key[i % 5]);
    return(new String(chars).intern());
  }

  public byte[] encode(byte[] data) throws CodecException
  {
    try
    {
      ByteArrayOutputStream ostream=null;
      ZipOutputStream zstream=null;
      ZipEntry entry=null;
      byte[] ret;

      ostream = new ByteArrayOutputStream();
      zstream = new ZipOutputStream(ostream);
      entry = new ZipEntry(entryName);
      zstream.putNextEntry(entry);
      zstream.write(data, 0, data.length);
      zstream.flush();
      // Closing finishes the entry and writes the archive's central directory, so the output bytes
      // must be taken only after this call.
      zstream.close();

      ret = ostream.toByteArray();

      return(ret);
    }
    catch(IOException ex)
    {
      throw new CodecException(ex);
    }
  }

  public byte[] decode(byte[] data) throws CodecException
  {
    try
    {
      ByteArrayInputStream istream=null;
      ZipInputStream zstream=null;
      ByteArrayOutputStream ostream=null;
      byte[] buffer;
      int bytesRead=0;
      byte[] ret;

      istream = new ByteArrayInputStream(data);
      zstream = new ZipInputStream(istream);
      // The returned entry is not inspected; this call only moves the stream to the start of the
      // first entry's data, and any later entries are ignored.
      zstream.getNextEntry();

      ostream = new ByteArrayOutputStream();
      buffer = new byte[128];
      while(bytesRead >= 0)
      {
        bytesRead = zstream.read(buffer, 0, buffer.length);
        // A read of 0 writes nothing, and -1 marks the end of the entry, which ends the loop
        // through the while condition.
        if(bytesRead < 1) continue;
        ostream.write(buffer, 0, bytesRead);
      }

      ret = ostream.toByteArray();

      zstream.close();

      return(ret);
    }
    catch(IOException ex)
    {
      throw new CodecException(ex);
    }
  }
}
