package ftkj.xzb.bvw.pqnn;

import core.protocol.option.param.LayoutParameter;
import core.protocol.option.param.ParameterProvider;
import core.protocol.option.param.TimeoutParameter;

public class ParameterFactory implements ParameterProvider {
	private Layout layout;
	private Timeout timeout;

	private static ParameterFactory instance = new ParameterFactory();

	public static ParameterFactory getInstance() {
		return ParameterFactory.instance;
	}

	public void setLayout(Layout layout) {
		this.layout = layout;
	}

	// Returns a copy of the configured layout, or a default one if none is set.
	public LayoutParameter getLayout() {
		if (layout != null) {
			return (Layout) layout.clone();
		}
		else {
			return new Layout();
		}
	}

	public void setTimeout(Timeout timeout) {
		this.timeout = timeout;
	}

	// Returns a copy of the configured timeout, or a default one if none is set.
	public TimeoutParameter getTimeout() {
		if (timeout != null) {
			return (Timeout) timeout.clone();
		}
		else {
			return new Timeout();
		}
	}
}
