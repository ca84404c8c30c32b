/*
 * Source from which callers fetch the layout and timeout parameters.
 */
package core.protocol.option.param;

public interface ParameterProvider {
  LayoutParameter getLayout();

  TimeoutParameter getTimeout();
}
