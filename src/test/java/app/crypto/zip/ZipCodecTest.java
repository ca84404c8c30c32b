/*
 * Checks that ZipCodec's output is a standard zip archive holding exactly one entry with the data,
 * and that decode restores it, empty input included.
 */
package app.crypto.zip;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;

class ZipCodecTest
{
  private final ZipCodec codec = new ZipCodec();

  @Test
  void encodesOneEntryArchiveAndDecodesBack() throws Exception
  {
    // The input is repetitive, so the archive must come out smaller than the data.
    byte[] data = "abcabcabc".repeat(2000).getBytes();
    byte[] zipped = codec.encode(data);
    assertTrue(zipped.length < data.length);
    assertArrayEquals(data, codec.decode(zipped));
    assertArrayEquals(new byte[0], codec.decode(codec.encode(new byte[0])));

    ZipInputStream zstream = new ZipInputStream(new ByteArrayInputStream(zipped));
    assertNotNull(zstream.getNextEntry());
    assertArrayEquals(data, zstream.readAllBytes());
    assertNull(zstream.getNextEntry());
  }
}
