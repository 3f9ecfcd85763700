package firebase.encoders.impl;

import androidx.annotation.NonNull;

import java.io.OutputStream;

/**
 * An {@link OutputStream} which does not do any work with the bytes it receives, instead
 * maintaining a count of how many bytes its been sent.
 */
public final class ByteCountingOutputStream extends OutputStream {

  /**
   * Running total of bytes written. It is public and mutable, so it can be reset between
   * measurements.
   */
  public long byteCount;

  @Override
  public void write(int oneByte) {
    byteCount++;
  }

  @Override
  public void write(byte[] b) {
    // A null array throws NullPointerException here.
    byteCount += b.length;
  }

  @Override
  public void write(@NonNull byte[] b, int off, int len) {
    // The last test catches int overflow: off = 10 with len = Integer.MAX_VALUE wraps off + len to
    // a negative value.
    if (off < 0 || off > b.length || len < 0 || (off + len) > b.length || (off + len) < 0) {
      throw new IndexOutOfBoundsException();
    }
    byteCount += len;
  }
}
