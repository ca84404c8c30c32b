// Stand-in for the obfuscated cipher library's block cipher interface, which cannot be had under this name.
package a.b.a;

import a.b.a.b.h;

public interface l
{
  // initialises the cipher for encryption (true) or decryption (false) with a key
  void a(boolean forEncryption, h key);

  // the block size in bytes
  int b();

  // processes one block of in at inOff into out at outOff, returning its size
  int a(byte[] in, int inOff, byte[] out, int outOff);
}
