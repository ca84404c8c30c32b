/*
 * Checks CbcCipher both through an instance built on a key and IV and through its static encrypt
 * and decrypt. It covers round trips at sizes around the 8-byte block, ciphertext that changes
 * with the key or IV, refused keys, fresh random keys and IVs, and how IVs of the wrong length are
 * cut or filled.
 */
package app.crypto.cbc;

import static org.junit.jupiter.api.Assertions.*;

import app.core.crypto.CodecException;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class CbcCipherTest
{
  private final byte[] key = CbcCipher.generateKey();
  private final byte[] iv = CbcCipher.randomIv();

  @Test
  void roundTripsAnyPlaintextInWholePaddedBlocks() throws Exception
  {
    CbcCipher cipher = new CbcCipher(key, iv);
    // Sizes 0, 7, 8 and 9 straddle the 8-byte block, so even empty input and an exact block must
    // grow; every ciphertext is then a whole number of blocks and longer than its input.
    for(int size : new int[] {0, 1, 7, 8, 9, 100})
    {
      byte[] data = new byte[size];
      Arrays.fill(data, (byte)size);
      byte[] encrypted = cipher.encode(data);
      assertEquals(0, encrypted.length % 8);
      assertTrue(encrypted.length > size);
      assertArrayEquals(data, cipher.decode(encrypted));
      assertArrayEquals(data, CbcCipher.decrypt(CbcCipher.encrypt(data, key, iv), key, iv));
    }
  }

  @Test
  void anotherIvOrKeyGivesAnotherCiphertext() throws Exception
  {
    byte[] data = "the same plaintext".getBytes();
    byte[] encrypted = CbcCipher.encrypt(data, key, iv);
    assertFalse(Arrays.equals(encrypted, CbcCipher.encrypt(data, key, CbcCipher.randomIv())));
    assertFalse(Arrays.equals(encrypted, CbcCipher.encrypt(data, CbcCipher.generateKey(), iv)));
  }

  @Test
  void unusableKeysAndEmptyCiphertextEndInCodecException()
  {
    // Zero- and two-byte keys must be refused with CodecException, and so must an empty
    // ciphertext, which holds no block.
    assertThrows(CodecException.class, () -> CbcCipher.encrypt(new byte[3], new byte[0], iv));
    assertThrows(CodecException.class, () -> CbcCipher.encrypt(new byte[3], new byte[2], iv));
    assertThrows(CodecException.class, () -> CbcCipher.decrypt(new byte[0], key, iv));
  }

  @Test
  void keysAndIvsAreFreshAndDefaultsRoundTrip() throws Exception
  {
    assertEquals(16, key.length);
    assertFalse(Arrays.equals(key, CbcCipher.generateKey()));
    assertEquals(8, iv.length);
    assertFalse(Arrays.equals(iv, CbcCipher.randomIv()));

    // The no-argument constructor makes its own key and IV, and its output must still round-trip.
    CbcCipher cipher = new CbcCipher();
    byte[] data = "made its own key and IV".getBytes();
    assertArrayEquals(data, cipher.decode(cipher.encode(data)));
  }

  @Test
  void longIvIsCutAndShortIvIsFilledUp() throws Exception
  {
    byte[] data = new byte[16];
    // Only the first 8 IV bytes count, so a 12-byte IV that differs only at index 10 must encrypt
    // exactly like iv.
    byte[] longIv = Arrays.copyOf(iv, 12);
    longIv[10] = 1;
    assertArrayEquals(CbcCipher.encrypt(data, key, iv), CbcCipher.encrypt(data, key, longIv));

    // only the first block depends on the IV: the short IV's own bytes decrypt alike, the filled ones not
    byte[] shortIv = {1, 2, 3};
    byte[] decrypted = CbcCipher.decrypt(CbcCipher.encrypt(data, key, shortIv), key, shortIv);
    assertArrayEquals(new byte[3], Arrays.copyOfRange(decrypted, 0, 3));
    assertFalse(Arrays.equals(new byte[5], Arrays.copyOfRange(decrypted, 3, 8)));
    assertArrayEquals(new byte[8], Arrays.copyOfRange(decrypted, 8, 16));
  }
}
