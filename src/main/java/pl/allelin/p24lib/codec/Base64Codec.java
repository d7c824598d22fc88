/*
 * Encodes bytes to Base64 text and decodes it back using the standard alphabet. bitWork and
 * modulus carry partial 3-byte or 4-character groups between calls, and a negative length marks
 * end of input, when the leftover bits are flushed. Each instance keeps this state, so the static
 * helpers create a new codec for every call.
 */
package pl.allelin.p24lib.codec;

/**
 * Kodowanie Base64 (RFC 2045, bez podzialu na linie) na bazie BaseCodec
 */
public class Base64Codec extends BaseCodec {

  private static final byte[] ENCODE_TABLE = CharsetUtils.stringToUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
  /**
   * 128 entries map an ASCII code to its 6-bit value, and -1 marks a byte outside the alphabet.
   * The static block fills every entry with -1 and then writes the index of each alphabet
   * character.
   */
  private static final byte[] DECODE_TABLE = new byte[128];
  private static final int MASK_6BITS = 0x3f;

  static {
    for (int i = 0; i < DECODE_TABLE.length; i++) {
      DECODE_TABLE[i] = -1;
    }
    for (int i = 0; i < ENCODE_TABLE.length; i++) {
      DECODE_TABLE[ENCODE_TABLE[i]] = (byte) i;
    }
  }

  /**
   * Running bit accumulator. It is never cleared: older bits are shifted out or masked off, and
   * only the low 24 bits are read.
   */
  private int bitWork;
  private int modulus;

  public Base64Codec() {
    super(3, 4, 0, 0);
  }

  public static String encodeToString(byte[] data) {
    return CharsetUtils.bytesToUtf8(new Base64Codec().encode(data));
  }

  public static byte[] decodeToBytes(String data) {
    return new Base64Codec().decode(CharsetUtils.stringToUtf8(data));
  }

  @Override
  void encodeBlock(byte[] input, int offset, int length) {
    if (eof) {
      return;
    }
    // At end of input, 1 leftover byte gives two characters and two pad bytes, and 2 leftover
    // bytes give three characters and one pad byte. For example, "M" (0x4D) gives 19 and 16, which
    // are "TQ", followed by two pads.
    if (length < 0) {
      eof = true;
      if (modulus == 0) {
        return;
      }
      ensureCapacity(4);
      if (modulus == 1) {
        buffer[pos++] = ENCODE_TABLE[(bitWork >> 2) & MASK_6BITS];
        buffer[pos++] = ENCODE_TABLE[(bitWork << 4) & MASK_6BITS];
        buffer[pos++] = pad;
      } else {
        buffer[pos++] = ENCODE_TABLE[(bitWork >> 10) & MASK_6BITS];
        buffer[pos++] = ENCODE_TABLE[(bitWork >> 4) & MASK_6BITS];
        buffer[pos++] = ENCODE_TABLE[(bitWork << 2) & MASK_6BITS];
      }
      buffer[pos++] = pad;
      return;
    }
    for (int i = 0; i < length; i++) {
      ensureCapacity(4);
      // Each third byte completes a 24-bit group that becomes four characters; "Man" is 0x4D616E,
      // which gives "TWFu".
      modulus = (modulus + 1) % 3;
      bitWork = (bitWork << 8) + (input[offset++] & 0xff);
      if (modulus == 0) {
        buffer[pos++] = ENCODE_TABLE[(bitWork >> 18) & MASK_6BITS];
        buffer[pos++] = ENCODE_TABLE[(bitWork >> 12) & MASK_6BITS];
        buffer[pos++] = ENCODE_TABLE[(bitWork >> 6) & MASK_6BITS];
        buffer[pos++] = ENCODE_TABLE[bitWork & MASK_6BITS];
      }
    }
  }

  @Override
  void decodeBlock(byte[] input, int offset, int length) {
    if (eof) {
      return;
    }
    if (length < 0) {
      eof = true;
    }
    for (int i = 0; i < length; i++) {
      ensureCapacity(3);
      byte b = input[offset++];
      // A pad byte ends decoding. Bytes outside the alphabet, such as line breaks, are skipped
      // without changing modulus.
      if (b == pad) {
        eof = true;
        break;
      }
      if (isAlphabet(b)) {
        modulus = (modulus + 1) % 4;
        bitWork = (bitWork << 6) + DECODE_TABLE[b];
        if (modulus == 0) {
          buffer[pos++] = (byte) (bitWork >> 16);
          buffer[pos++] = (byte) (bitWork >> 8);
          buffer[pos++] = (byte) bitWork;
        }
      }
    }
    // Writes out the remaining bits. Two characters hold 12 bits and give one byte ("TQ" gives
    // 1232, and 1232 >> 4 is 0x4D); three characters hold 18 bits and give two bytes.
    if (eof && modulus != 0) {
      ensureCapacity(3);
      if (modulus == 2) {
        buffer[pos++] = (byte) (bitWork >> 4);
      } else if (modulus == 3) {
        buffer[pos++] = (byte) (bitWork >> 10);
        buffer[pos++] = (byte) (bitWork >> 2);
      }
      modulus = 0;
    }
  }

  @Override
  protected boolean isAlphabet(byte value) {
    // Rejecting negative bytes keeps non-ASCII input from being used as an array index.
    return value >= 0 && value < DECODE_TABLE.length && DECODE_TABLE[value] != -1;
  }
}
