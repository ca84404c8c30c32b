/*
 * Checks that ParameterFactory hands out the default Layout and Timeout when none is set, and
 * otherwise copies that callers can change without affecting the stored ones.
 */
package ftkj.xzb.bvw.pqnn;

import static org.junit.jupiter.api.Assertions.*;

import core.protocol.option.param.ParameterProvider;
import org.junit.jupiter.api.Test;

class ParameterFactoryTest {
  @Test
  void handsOutDefaultsOrCopiesOfWhatIsSet() {
    ParameterFactory factory = ParameterFactory.getInstance();
    ParameterProvider provider = factory;
    // Setting null falls back to the defaults; the test begins and ends this way because
    // getInstance may give other tests the same object.
    factory.setLayout(null);
    factory.setTimeout(null);
    assertEquals(new Layout(), provider.getLayout());
    assertEquals(new Timeout(), provider.getTimeout());

    Layout layout = new Layout(3, 5);
    Timeout timeout = new Timeout(10);
    factory.setLayout(layout);
    factory.setTimeout(timeout);
    Layout layoutCopy = (Layout) provider.getLayout();
    Timeout timeoutCopy = (Timeout) provider.getTimeout();
    assertEquals(layout, layoutCopy);
    assertEquals(timeout, timeoutCopy);
    layoutCopy.setHeight(8);
    timeoutCopy.setMillis(20);
    assertEquals(new Layout(3, 5), provider.getLayout());
    assertEquals(new Timeout(10), provider.getTimeout());

    factory.setLayout(null);
    factory.setTimeout(null);
  }
}
