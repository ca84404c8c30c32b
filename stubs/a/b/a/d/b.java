// Stand-in for the obfuscated cipher library's 64-bit block cipher engine; Bouncy Castle's BlowfishEngine does the work.
package a.b.a.d;

import a.b.a.b.h;
import a.b.a.l;
import org.bouncycastle.crypto.engines.BlowfishEngine;

public class b implements l
{
  private BlowfishEngine engine = new BlowfishEngine();

  public void a(boolean forEncryption, h key)
  {
    engine.init(forEncryption, key);
  }

  public int b()
  {
    return(engine.getBlockSize());
  }

  public int a(byte[] in, int inOff, byte[] out, int outOff)
  {
    return(engine.processBlock(in, inOff, out, outOff));
  }
}
