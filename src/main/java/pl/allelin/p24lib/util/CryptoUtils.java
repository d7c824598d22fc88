/*
 * Hashes strings with MD5 into hex, and encrypts or decrypts strings with AES, carrying ciphertext
 * and keys as Base64 text through Base64Codec. With the same key, encryptAes and decryptAes undo
 * each other: UTF-8 text goes in and Base64 text comes out, and back again.
 */
package pl.allelin.p24lib.util;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import pl.allelin.p24lib.codec.Base64Codec;

public class CryptoUtils {
  public CryptoUtils() {}

  public static String md5(String input) {
    try {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      // Null input throws NullPointerException here, and neither catch below handles it.
      byte[] bytes = input.getBytes("UTF-8");
      digest.update(bytes, 0, bytes.length);
      // BigInteger drops leading zeros, so a digest starting with byte 0x0f gives 31 hex digits
      // and the loop pads it back to 32.
      String md5 = (new BigInteger(1, digest.digest())).toString(16);

      while (md5 != null && md5.length() < 32) {
        md5 = "0" + md5;
      }

      return md5;
    } catch (NoSuchAlgorithmException ex) {
      Logger.logException(ex);
      throw new RuntimeException(ex);
    } catch (UnsupportedEncodingException ex) {
      Logger.logException(ex);
      throw new RuntimeException(ex);
    }
  }

  public static String encryptAes(String text, Key key)
      throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
    // Mode 1 is Cipher.ENCRYPT_MODE. With ECB and PKCS5 padding, the output length is the input
    // rounded up to the next multiple of 16 bytes, with a full extra block when the input is
    // already aligned.
    cipher.init(1, key);
    byte[] cipherText = cipher.doFinal(text.getBytes("UTF8"));
    return Base64Codec.encodeToString(cipherText);
  }

  public static Key createKeyFromString(String keyAsString, String keyAlgo) {
    byte[] keyAsBytes = Base64Codec.decodeToBytes(keyAsString);
    return createSecretKey(keyAsBytes, keyAlgo);
  }

  public static Key createSecretKey(byte[] keyBytes, String keyAlgo) {
    // The key bytes are used as given; Cipher.init rejects lengths that AES does not accept with
    // InvalidKeyException.
    Key key = new SecretKeySpec(keyBytes, 0, keyBytes.length, keyAlgo);
    return key;
  }

  public static String decryptAes(String cipherTextAsString, Key key)
      throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
    // Mode 2 is Cipher.DECRYPT_MODE; a wrong key or damaged text usually fails in doFinal with
    // BadPaddingException.
    cipher.init(2, key);
    byte[] cipherText = cipher.doFinal(Base64Codec.decodeToBytes(cipherTextAsString));
    return new String(cipherText, "UTF8");
  }
}
