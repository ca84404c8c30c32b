// Stand-in for the obfuscated cipher library's key parameter; Bouncy Castle's KeyParameter does the work.
package a.b.a.b;

import org.bouncycastle.crypto.params.KeyParameter;

public class h extends KeyParameter
{
  public h(byte[] key)
  {
    super(key);
  }
}
