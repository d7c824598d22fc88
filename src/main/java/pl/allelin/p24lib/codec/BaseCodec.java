/*
 * Base for block-based byte encoders and decoders: subclasses supply encodeBlock, decodeBlock and
 * the alphabet test. This class owns the growing output buffer and its read position. encode and
 * decode reset all state and pass the whole input in one call. A second call with length -1
 * follows, and then the buffered output is copied into an array of exact size. Output state lives
 * in fields and each call resets it.
 */
package pl.allelin.p24lib.codec;

public abstract class BaseCodec {

  private final int unencodedBlockSize;
  private final int encodedBlockSize;
  protected final int chunkSize;
  private final int chunkSeparatorSize;
  protected byte[] buffer;
  protected int pos;
  private int readPos;
  protected int lineLength;
  protected int lineCount;
  protected boolean eof;
  /**
   * 61 is the ASCII code of '=', the padding byte.
   */
  protected final byte pad = 61;

  protected BaseCodec(int unencodedBlockSize, int encodedBlockSize, int chunkSize, int chunkSeparatorSize) {
    this.unencodedBlockSize = unencodedBlockSize;
    this.encodedBlockSize = encodedBlockSize;
    // Chunk size is rounded down to whole encoded blocks, so 75 with blocks of 4 gives 72. It is
    // 0, meaning no chunking, unless both the chunk size and the separator size are positive.
    this.chunkSize = chunkSize > 0 && chunkSeparatorSize > 0 ? chunkSize / encodedBlockSize * encodedBlockSize : 0;
    this.chunkSeparatorSize = chunkSeparatorSize;
  }

  private void ensureBuffer() {
    if (buffer == null) {
      buffer = new byte[defaultBufferSize()];
      pos = 0;
      readPos = 0;
    } else {
      // Growth doubles the buffer and keeps pos and readPos, so bytes already written stay where
      // they are.
      byte[] b = new byte[buffer.length * 2];
      System.arraycopy(buffer, 0, b, 0, buffer.length);
      buffer = b;
    }
  }

  private void reset() {
    buffer = null;
    pos = 0;
    readPos = 0;
    lineLength = 0;
    lineCount = 0;
    eof = false;
  }

  int available() {
    return buffer != null ? pos - readPos : 0;
  }

  protected void ensureCapacity(int size) {
    // Grows at most once per call, by doubling.
    if (buffer == null || buffer.length < pos + size) {
      ensureBuffer();
    }
  }

  abstract void decodeBlock(byte[] input, int offset, int length);

  protected abstract boolean isAlphabet(byte value);

  protected int defaultBufferSize() {
    return 8192;
  }

  abstract void encodeBlock(byte[] input, int offset, int length);

  public byte[] encodeString(String str) {
    return encode(CharsetUtils.stringToUtf8(str));
  }

  int readOutput(byte[] b, int offset, int len) {
    int read;
    if (buffer != null) {
      read = Math.min(available(), len);
      System.arraycopy(buffer, readPos, b, offset, read);
      readPos += read;
      // Once everything written has been read, the buffer is dropped, so the next write starts a
      // fresh one.
      if (readPos >= pos) {
        buffer = null;
      }
    } else {
      // With no buffer, -1 means end of input was reached and 0 means nothing is pending.
      read = eof ? -1 : 0;
    }

    return read;
  }

  public byte[] encode(byte[] input) {
    this.reset();
    // Null or empty input comes back as the same reference, with nothing encoded.
    if (input != null && input.length != 0) {
      this.encodeBlock(input, 0, input.length);
      // The call with length -1 comes after the whole input, so the block method can flush any
      // bytes left over from a partial block.
      this.encodeBlock(input, 0, -1);
      byte[] result = new byte[this.pos];
      this.readOutput(result, 0, result.length);
      return result;
    } else {
      return input;
    }
  }

  public byte[] decode(byte[] input) {
    this.reset();
    if (input != null && input.length != 0) {
      this.decodeBlock(input, 0, input.length);
      this.decodeBlock(input, 0, -1);
      // Sized from the unread bytes, not from pos alone as in encode.
      byte[] result = new byte[this.pos - this.readPos];
      this.readOutput(result, 0, result.length);
      return result;
    } else {
      return input;
    }
  }

  protected boolean containsAlphabet(byte[] arrayOctet) {
    if (arrayOctet == null) {
      return false;
    } else {
      for (byte b : arrayOctet) {
        // Padding counts as alphabet, so an array that holds only '=' returns true.
        if ('=' == b || this.isAlphabet(b)) {
          return true;
        }
      }

      return false;
    }
  }

  public long getEncodedLength(byte[] pArray) {
    // Blocks are rounded up, and chunking adds one separator for each started chunk. With blocks
    // of 3 to 4, chunk 76 and separator 2, 10 bytes give 4 blocks or 16 bytes, plus 2 for one
    // chunk, so 18.
    long len = (long) ((pArray.length + this.unencodedBlockSize - 1) / this.unencodedBlockSize) * this.encodedBlockSize;
    if (this.chunkSize > 0) {
      len += (len + this.chunkSize - 1L) / this.chunkSize * this.chunkSeparatorSize;
    }

    return len;
  }
}
