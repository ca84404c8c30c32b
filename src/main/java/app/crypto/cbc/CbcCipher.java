package app.crypto.cbc;

import app.core.crypto.CodecException;
import app.core.crypto.Codec;
import app.core.util.random.RandomProvider;
import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.CipherKeyGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.engines.BlowfishEngine;
import org.bouncycastle.crypto.params.KeyParameter;

import java.util.Random;

/**
 * This class encrypts and decrypts byte arrays using a block cipher in CBC mode.
 */
public class CbcCipher extends Codec
{
  private byte key[]=null;
  private byte iv[]=null;
  
  private static String errorPrefix = unmask("", new int[] {79, 69, 112, 36, 108});

  // reverses the XOR masking of a constant string with a repeating five-value key
  private static String unmask(String masked, int[] maskKey)
  {
    char[] chars = masked.toCharArray();
    for(int i=0; i < chars.length; ++i)
      chars[i] = (char)(chars[i] ^ maskKey[i % 5]);
    return(new String(chars).intern());
  }

  public CbcCipher()
  {
    this(null, null);
  }

  public CbcCipher(byte[] c_key, byte[] c_iv)
  {
    setKey(c_key);
    setIv(c_iv);

    return;
  }

  public void setKey(byte[] c_key)
  {
    if(c_key == null)
      key = generateKey();
    else
      key = c_key;

    return;
  }

  public void setIv(byte[] c_iv)
  {
    if(c_iv == null)
    {
      iv = randomIv();
    }
    else if(c_iv.length == 8)
    {
      iv = c_iv;
    }
    else if(c_iv.length > 8)
    {
      iv = new byte[8];
      System.arraycopy(c_iv, 0, iv, 0, 8);
    }
    else
    {
      // pad a short vector with random bytes
      iv = randomIv();
      System.arraycopy(c_iv, 0, iv, 0, c_iv.length);
    }

    return;
  }

  public byte[] encode(byte data[]) throws CodecException
  {
    try
    {
      byte ret[];
      int blockSize=0;
      int numBlocks=0;
      int dataSize=0;
      int i=0, j=0;
      int paddingSize=0;
      BlockCipher cipher=null;

      // allocate crypt object
      cipher = new BlowfishEngine();

      // initialize the object with the key for encryption
      cipher.init(true, new KeyParameter(key));

      // get block size
      blockSize = cipher.getBlockSize();

      // calculate number of data blocks in the input data
      numBlocks = (data.length / blockSize) + 1;

      // calculate size of array which will be able to hold the input data
      // with appended padding
      dataSize = numBlocks * blockSize;

      // calculate size of padding (in bytes)
      paddingSize = dataSize - data.length;

      // allocate an array which will hold the input data with appended padding
      ret = new byte[dataSize];

      // copy the input data to newly allocated array
      System.arraycopy(data, 0, ret, 0, data.length);

      // initialize padding data with 0
      for(i=data.length; i < ret.length; ++i)
        ret[i] = 0;
      // calculate a padding marker
      // this byte will be written as a last byte of array
      // which hold input data with padding
      ret[ret.length - 1] = (byte)paddingSize;

      int offset=0;

      // loop through all blocks in the input data
      for(i=0, offset=0; i < (dataSize / blockSize); ++i, offset+=blockSize)
      {
        if(i==0)
        {
          // for first block XOR with 64-bit initialization vector
          for(j=0; j < blockSize; ++j)
            ret[j] = (byte)(ret[j] ^ iv[j]);
        }
        else
        {
          // for all other blocks XOR with previous encrypted block

          for(j=0; j < blockSize; ++j)
            ret[(i * blockSize) + j]
           = (byte)(ret[(i * blockSize) + j] ^ ret[((i - 1) * blockSize) + j]);
        }

        // swap byte pairs of the block before encryption
        swapBytePairs(ret, i * blockSize, blockSize);

        // encrypt the data
        cipher.processBlock(ret, offset, ret, offset);

        // swap byte pairs of the block after encryption
        swapBytePairs(ret, i * blockSize, blockSize);
      }

      return(ret);
    }
    catch(Exception ex)
    {
      throw new CodecException(errorPrefix + ex.toString(), ex);
    }
  }

  public byte[] decode(byte data[]) throws CodecException
  {
    try
    {
      BlockCipher cipher=null;
      int offset=0;
      int blockSize=0;
      int i=0, j=0;
      int length=0;
      byte ret[]=null;

      // allocate crypt object
      cipher = new BlowfishEngine();

      // initialize the object with the key for decryption
      cipher.init(false, new KeyParameter(key));

      length = data.length;

      blockSize = cipher.getBlockSize();

      ret = new byte[length];

      System.arraycopy(data, 0, ret, 0, data.length);

      for(i=0, offset=0; i < (length / blockSize); ++i, offset+=blockSize)
      {
        // swap byte pairs of the block before decryption
        swapBytePairs(ret, i * blockSize, blockSize);

        // decrypt the data
        cipher.processBlock(ret, offset, ret, offset);

        // swap byte pairs of the block after decryption
        swapBytePairs(ret, i * blockSize, blockSize);

        if(i==0)
        {
          // for first block XOR with 64-bit initialization vector
          for(j=0; j < blockSize; ++j)
            ret[j] = (byte)(ret[j] ^ iv[j]);
        }
        else
        {
          // for all other blocks XOR with the previous encrypted block
          for(j=0; j < blockSize; ++j)
            ret[(i * blockSize) + j]
          = (byte)(ret[(i * blockSize) + j] ^ data[((i - 1) * blockSize) + j]);
        }
      }

      byte temp[] = new byte[(length - (ret[ret.length - 1] & 255))];
      System.arraycopy(ret, 0, temp, 0, temp.length);
      ret = temp;

      return(ret);
    }
    catch(Exception ex)
    {
      throw new CodecException(errorPrefix + ex.toString(), ex);
    }
  }

  /**
   * Convenience method for the CbcCipher class.
   * Generates an instance of CbcCipher and calls the
   * byte array encode() method implementation for this data.
   *
   * @param data The data to encrypt
   * @param c_key The encryption key used by the cipher algorithm.
   * @param c_iv The initialization vector used by the cipher.
   * @return the encrypted data
   * @throws CodecException any errors that occur during encryption
   */
  public static byte[] encrypt(byte[] data, byte[] c_key, byte[] c_iv) throws CodecException
  {
    return(new CbcCipher(c_key, c_iv).encode(data));
  }

  /**
   * Convenience method for the CbcCipher class.
   * Generates an instance of CbcCipher and calls the
   * byte array decode() method implementation for this data.
   *
   * @param data The data to decrypt
   * @param c_key The encryption key used by the cipher algorithm.
   * @param c_iv The initialization vector used by the cipher.
   * @return the decrypted data
   * @throws CodecException any errors that occur during decryption
   */
  public static byte[] decrypt(byte[] data, byte[] c_key, byte[] c_iv) throws CodecException
  {
    return(new CbcCipher(c_key, c_iv).decode(data));
  }

  private static void swapBytePairs(byte a[], int start, int len)
  {
    byte temp;
    int i=0;

    if(a.length %2 == 0 && len % 2 == 0)
    {
      for(i=start; i < start + len; i+=2)
      {
        temp=a[i + 0];
        a[i + 0] = a[i + 1];
        a[i + 1] = temp;
      }
    }

    return;
  }

  public static byte[] generateKey()
  {
    CipherKeyGenerator keyGen = null;
    KeyGenerationParameters keySpec = null;
    keyGen = new CipherKeyGenerator();
    keySpec = new KeyGenerationParameters(RandomProvider.getInstance().getRandom(), 128);
    keyGen.init(keySpec);
    return(keyGen.generateKey());
  }

  public static byte[] randomIv()
  {
    Random random = RandomProvider.getInstance().getRandom();
    byte ret[]=new byte[8];
    random.nextBytes(ret);
    return(ret);
  }
}
