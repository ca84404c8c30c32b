/*
 * Joins the arguments with spaces into UTF-8 bytes, zips them and encrypts the result under a
 * freshly generated key, then decrypts and unzips to get the text back and lists its code points.
 * The second half reads the layout and timeout from ParameterFactory's provider and prints their
 * numbers.
 */
import app.crypto.cbc.CbcCipher;
import app.crypto.cbc.SaltedCipher;
import app.crypto.utf8.CodePointDecoder;
import app.crypto.zip.ZipCodec;
import core.protocol.option.param.ParameterProvider;
import core.protocol.option.value.LongValue;
import core.protocol.option.value.PairValue;
import ftkj.xzb.bvw.pqnn.ParameterFactory;

import java.nio.charset.StandardCharsets;

// Round-trips a text through ZipCodec and SaltedCipher, prints its code points and the default parameters.
public class Example
{
  public static void main(String[] args) throws Exception
  {
    byte[] data = String.join(" ", args).getBytes(StandardCharsets.UTF_8);
    ZipCodec zip = new ZipCodec();
    SaltedCipher cipher = new SaltedCipher(CbcCipher.generateKey());
    // Decoding runs in the reverse order of encoding: the cipher is undone first, then the zip.
    byte[] back = zip.decode(cipher.decode(cipher.encode(zip.encode(data))));
    System.out.println("round trip: " + new String(back, StandardCharsets.UTF_8));
    System.out.println("code points: " + new CodePointDecoder().decode(back));

    ParameterProvider provider = ParameterFactory.getInstance();
    PairValue pair = (PairValue) provider.getLayout().toPair();
    System.out.println("layout: " + pair.getFirst() + " " + pair.getSecond());
    System.out.println("timeout: " + ((LongValue) provider.getTimeout().toValue()).getValue());
  }
}
