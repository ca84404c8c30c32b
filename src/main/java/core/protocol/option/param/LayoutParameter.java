/*
 * Byte-encodable, cloneable parameter that hands out its value through toPair.
 */
package core.protocol.option.param;

import core.protocol.message.Encodable;
import core.protocol.option.value.ParameterValue;

public interface LayoutParameter extends Encodable, Cloneable {
  ParameterValue toPair();
}
