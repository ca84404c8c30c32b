/*
 * Checks when Packet counts as equal, and how it copies setLength bytes in on decode and out again
 * on encode and toBytes.
 */
package ftkj.xzb.bvw.fcsi;

import static org.junit.jupiter.api.Assertions.*;

import core.protocol.codec.CodecException;
import org.junit.jupiter.api.Test;

class PacketTest {
  @Test
  void equalByKeyTagAndCode() {
    // Packets differ when the second or third constructor value differs, and a Packet is not equal
    // to a String.
    assertEquals(new Packet("k", "t", 1), new Packet("k", "t", 1));
    assertNotEquals(new Packet("k", "t", 1), new Packet("k", "t", 2));
    assertNotEquals(new Packet("k", "t", 1), new Packet("k", "u", 1));
    assertNotEquals(new Packet("k", "t", 1), "k");
  }

  @Test
  void carriesTheBytesItDecodes() throws Exception {
    Packet packet = new Packet("k", "t", 1);
    packet.setLength(3);
    // With length 3, decoding from offset 1 takes bytes 1, 2 and 3, skips both 9s, and returns 3
    // as the count read.
    assertEquals(3, packet.decode(new byte[] {9, 1, 2, 3, 9}, 1));
    byte[] out = new byte[5];
    assertEquals(3, packet.encode(out, 2));
    assertArrayEquals(new byte[] {0, 0, 1, 2, 3}, out);
    assertArrayEquals(new byte[] {1, 2, 3}, packet.toBytes());
  }

  @Test
  void decodePastTheEndEndsInCodecException() {
    Packet packet = new Packet("k", "t", 1);
    packet.setLength(3);
    // Offset 2 plus length 3 needs five bytes, but the buffer holds only four.
    assertThrows(CodecException.class, () -> packet.decode(new byte[4], 2));
  }
}
