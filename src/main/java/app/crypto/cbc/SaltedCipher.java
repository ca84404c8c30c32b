package app.crypto.cbc;

import app.core.crypto.CodecException;
import app.core.crypto.Codec;

/**
 * This class encrypts and decrypts byte arrays using the
 * CbcCipher algorithm.  Ensures also that each
 * encrypted copy of a unique plaintext produces a different ciphertext
 * by prepending the message plaintext with a random
 * salt of 8 bytes (64 bits)
 */

public class SaltedCipher extends Codec
{
  private byte[] key=null;
  private static String message = unmask("", new int[] {70, 19, 42, 60, 105});

  // reverses the XOR masking of a constant string with a repeating five-value key
  private static String unmask(String masked, int[] maskKey)
  {
    char[] chars = masked.toCharArray();
    for(int i=0; i < chars.length; ++i)
      chars[i] = (char)(chars[i] ^ maskKey[i % 5]);
    return(new String(chars).intern());
  }

  public SaltedCipher(byte[] key)
  {
    setKey(key);
  }

  public void setKey(byte[] key)
  {
    this.key = key;
  }

  public byte[] encode(byte data[]) throws CodecException
  {
    return(encrypt(data, key));
  }

  public byte[] decode(byte data[]) throws CodecException
  {
    return(decrypt(data, key));
  }

  /**
   * Convenience method for the SaltedCipher class.
   * Generates a random 8 byte (64 bit) salt value, and uses it to append to the beginning of a
   * copy of the data, then encrypts the resulting data using CbcCipher.
   *
   * @param data The data to encrypt
   * @param key The key to pass to the CbcCipher
   * @return the encrypted data
   * @throws CodecException any errors that occur during encryption
   */
  public static byte[] encrypt(byte data[], byte[] key) throws CodecException
  {
    byte[] salt = CbcCipher.randomIv();
    byte[] toEncrypt = new byte[salt.length + data.length];
    System.arraycopy(salt, 0, toEncrypt, 0, salt.length);
    System.arraycopy(data, 0, toEncrypt, salt.length, data.length);
    return(CbcCipher.encrypt(toEncrypt, key, CbcCipher.randomIv()));
  }

  /**
   * Convenience method for the SaltedCipher class.
   * Generates a random 8 byte (64 bit) salt value, and uses it to decrypt the data using CbcCipher,
   * and discards the salt, which should be PREPENDED to the byte array to be decrypted.
   *
   * @param data The data to decrypt
   * @param key The key to pass to the CbcCipher
   * @return the decrypted data
   * @throws CodecException any errors that occur during decryption
   */
  public static byte[] decrypt(byte data[], byte[] key) throws CodecException
  {
    byte[] salt = null;
    byte[] decrypted = null;
    byte[] ret = null;

    if(data.length < 8)
      throw new CodecException(message);

    salt = CbcCipher.randomIv();
    decrypted = CbcCipher.decrypt(data, key, salt);
    ret = new byte[decrypted.length - salt.length];

    System.arraycopy(decrypted, salt.length, ret, 0, ret.length);

    return(ret);
  }
}
