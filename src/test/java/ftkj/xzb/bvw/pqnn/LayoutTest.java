/*
 * Checks Layout's defaults, the pair it hands out, and that clone gives an equal copy whose width
 * and bytes change on their own.
 */
package ftkj.xzb.bvw.pqnn;

import static org.junit.jupiter.api.Assertions.*;

import core.protocol.option.value.PairValue;
import org.junit.jupiter.api.Test;

class LayoutTest {
  @Test
  void defaultsAndPair() {
    // The no-argument constructor equals Layout(4, 0), and a single argument sets the first value
    // while the second stays 0.
    assertEquals(new Layout(4, 0), new Layout());
    assertEquals(new Layout(7, 0), new Layout(7));
    assertNotEquals(new Layout(7, 1), new Layout(7, 2));

    PairValue pair = (PairValue) new Layout(5, 6).toPair();
    assertEquals(5, pair.getFirst());
    assertEquals(6, pair.getSecond());
  }

  @Test
  void cloneIsAnEqualIndependentCopyOfSizeAndBytes() throws Exception {
    Layout layout = new Layout(2, 3);
    layout.setLength(2);
    layout.decode(new byte[] {1, 2});

    Layout copy = (Layout) layout.clone();
    assertEquals(layout, copy);
    // Changing the copy must leave the original's width of 2 and its bytes {1, 2} as they were.
    copy.setWidth(9);
    copy.decode(new byte[] {5, 6});
    assertEquals(2, layout.getWidth());
    assertArrayEquals(new byte[] {1, 2}, layout.toBytes());
    assertArrayEquals(new byte[] {5, 6}, copy.toBytes());
  }
}
