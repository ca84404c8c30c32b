package app.core.crypto;

/**
 * Thrown when a codec cannot encode or decode its data.
 */
public class CodecException extends Exception
{
  public CodecException(String message)
  {
    super(message);
  }

  public CodecException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public CodecException(Throwable cause)
  {
    super(cause);
  }
}
