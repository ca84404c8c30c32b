/*
 * Byte-encodable, cloneable parameter that hands out one value through toValue.
 */
package core.protocol.option.param;

import core.protocol.message.Encodable;
import core.protocol.option.value.ParameterValue;

public interface TimeoutParameter extends Encodable, Cloneable {
  ParameterValue toValue();
}
