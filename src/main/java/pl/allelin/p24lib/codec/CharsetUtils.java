/*
 * Converts between strings and byte arrays in a named charset, with UTF-8 shortcuts. Null input
 * gives null, and an unsupported charset name becomes an IllegalStateException holding the charset
 * and the original exception text.
 */
package pl.allelin.p24lib.codec;

import java.io.UnsupportedEncodingException;

public class CharsetUtils {
  private static IllegalStateException wrapEncodingError(String encoding, UnsupportedEncodingException ex) {
    return new IllegalStateException(encoding + ": " + ex);
  }

  public static String bytesToUtf8(byte[] b) {
    return bytesToString(b, "UTF-8");
  }

  public static String bytesToString(byte[] b, String encoding) {
    try {
      return b == null ? null : new String(b, encoding);
    } catch (UnsupportedEncodingException ex) {
      throw wrapEncodingError(encoding, ex);
    }
  }

  public static byte[] stringToUtf8(String s) {
    return stringToBytes(s, "UTF-8");
  }

  public static byte[] stringToBytes(String s, String encoding) {
    try {
      return s == null ? null : s.getBytes(encoding);
    } catch (UnsupportedEncodingException ex) {
      throw wrapEncodingError(encoding, ex);
    }
  }
}
