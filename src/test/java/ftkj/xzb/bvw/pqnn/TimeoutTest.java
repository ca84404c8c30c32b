/*
 * Checks Timeout's 4000 default, how it treats negative and zero values, the LongValue it hands
 * out, and that clone copies millis and bytes independently.
 */
package ftkj.xzb.bvw.pqnn;

import static org.junit.jupiter.api.Assertions.*;

import core.protocol.option.value.LongValue;
import org.junit.jupiter.api.Test;

class TimeoutTest {
  @Test
  void defaultsAndValue() {
    assertEquals(4000L, new Timeout().getMillis());
    // A negative value falls back to the 4000 default, while 0 is kept as 0.
    assertEquals(4000L, new Timeout(-1).getMillis());
    assertEquals(0L, new Timeout(0).getMillis());
    assertEquals(250L, ((LongValue) new Timeout(250).toValue()).getValue());
  }

  @Test
  void cloneIsAnEqualIndependentCopyOfMillisAndBytes() throws Exception {
    Timeout timeout = new Timeout(100);
    timeout.setLength(1);
    timeout.decode(new byte[] {7});

    Timeout copy = (Timeout) timeout.clone();
    assertEquals(timeout, copy);
    copy.setMillis(200);
    copy.decode(new byte[] {8});
    assertEquals(100L, timeout.getMillis());
    assertArrayEquals(new byte[] {7}, timeout.toBytes());
    assertArrayEquals(new byte[] {8}, copy.toBytes());
  }
}
