// Stand-in for the obfuscated cipher library's key generator; Bouncy Castle's CipherKeyGenerator does the work.
package a.b.a;

import org.bouncycastle.crypto.CipherKeyGenerator;

public class n
{
  private CipherKeyGenerator generator = new CipherKeyGenerator();

  public void a(q params)
  {
    generator.init(params);
  }

  public byte[] a()
  {
    return(generator.generateKey());
  }
}
