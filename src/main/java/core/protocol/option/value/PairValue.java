/*
 * Immutable ParameterValue of two ints; for example, Layout(5, 6).toPair() gives first 5 and
 * second 6.
 */
package core.protocol.option.value;

public class PairValue implements ParameterValue {
  private final int first;
  private final int second;

  public PairValue(int first, int second) {
    this.first = first;
    this.second = second;
  }

  public int getFirst() {
    return first;
  }

  public int getSecond() {
    return second;
  }
}
