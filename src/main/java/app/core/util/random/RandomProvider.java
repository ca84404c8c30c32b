package app.core.util.random;

import java.security.SecureRandom;

/**
 * Hands out the one source of random numbers that the codecs share.
 */
public class RandomProvider
{
  private static RandomProvider instance = new RandomProvider();

  private SecureRandom random = new SecureRandom();

  public static RandomProvider getInstance()
  {
    return(instance);
  }

  public SecureRandom getRandom()
  {
    return(random);
  }
}
