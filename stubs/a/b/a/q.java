// Stand-in for the obfuscated cipher library's key generation parameters; Bouncy Castle's KeyGenerationParameters does the work.
package a.b.a;

import java.security.SecureRandom;
import org.bouncycastle.crypto.KeyGenerationParameters;

public class q extends KeyGenerationParameters
{
  public q(SecureRandom random, int strength)
  {
    super(random, strength);
  }
}
