/*
 * Checks that SaltedCipher, used as an instance or through its static methods, encrypts the same
 * text differently each time, yet decrypts either output with the key.
 */
package app.crypto.cbc;

import static org.junit.jupiter.api.Assertions.*;

import app.core.crypto.CodecException;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class SaltedCipherTest
{
  private final byte[] key = CbcCipher.generateKey();

  @Test
  void sameTextEncryptsDifferentlyAndDecryptsBack() throws Exception
  {
    byte[] data = "salted text".getBytes();
    SaltedCipher cipher = new SaltedCipher(key);
    byte[] first = cipher.encode(data);
    byte[] second = SaltedCipher.encrypt(data, key);
    assertFalse(Arrays.equals(first, second));
    assertArrayEquals(data, SaltedCipher.decrypt(first, key));
    assertArrayEquals(data, cipher.decode(second));
  }

  @Test
  void fewerThanEightBytesEndInCodecException()
  {
    // Seven bytes, one under eight, must raise CodecException rather than some other exception.
    assertThrows(CodecException.class, () -> SaltedCipher.decrypt(new byte[7], key));
  }
}
