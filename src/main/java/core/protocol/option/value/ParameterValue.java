package core.protocol.option.value;

// A value that a parameter hands its caller.
public interface ParameterValue {
}
