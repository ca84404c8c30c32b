/*
 * Checks that CodePointDecoder turns UTF-8 bytes into code points, and that it raises
 * CodecException on malformed input.
 */
package app.crypto.utf8;

import static org.junit.jupiter.api.Assertions.*;

import app.core.crypto.CodecException;
import java.nio.charset.StandardCharsets;
import java.util.Vector;
import org.junit.jupiter.api.Test;

class CodePointDecoderTest
{
  private final CodePointDecoder decoder = new CodePointDecoder();

  @Test
  void decodesOneToFourByteCharacters() throws Exception
  {
    // Characters of one to four UTF-8 bytes; the emoji is a surrogate pair in Java but must come
    // out as one code point.
    String text = "a\u00e9\u20ac\ud83d\ude00z";
    Vector<Integer> expected = new Vector<>();
    text.codePoints().forEach(expected::add);
    assertEquals(expected, decoder.decode(text.getBytes(StandardCharsets.UTF_8)));
  }

  @Test
  void malformedInputEndsInCodecException()
  {
    // Each of these must be refused: null, a lone continuation byte, a lead byte that UTF-8 never
    // uses, a sequence cut short at the end, and a lead byte followed by a non-continuation byte.
    assertThrows(CodecException.class, () -> decoder.decode(null));
    assertThrows(CodecException.class, () -> decoder.decode(new byte[] {(byte)0x80}));
    assertThrows(CodecException.class, () -> decoder.decode(new byte[] {(byte)0xF8, (byte)0x80}));
    assertThrows(CodecException.class, () -> decoder.decode(new byte[] {'a', (byte)0xE2, (byte)0x82}));
    assertThrows(CodecException.class, () -> decoder.decode(new byte[] {(byte)0xC3, 'a'}));
  }
}
