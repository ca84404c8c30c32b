/*
 * Immutable ParameterValue carrying one long, as Timeout.toValue returns it.
 */
package core.protocol.option.value;

public class LongValue implements ParameterValue {
  private final long value;

  public LongValue(long value) {
    this.value = value;
  }

  public long getValue() {
    return value;
  }
}
