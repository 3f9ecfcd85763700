/*
 * Buffered stream over another stream that borrows its byte array from a shared soft pool and
 * returns it on close. Reads are served from buffer between pos and limit; fill refills it when
 * empty, first shifting marked bytes to the front. remaining caps the total bytes pulled from the
 * source, and eof stops further source reads until clearEof.
 */
package app.io;

import com.google.common.collect.w5_2;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.jsoup.helper.Validate;
import org.jsoup.internal.SoftPool;

public final class PooledBufferedInputStream extends FilterInputStream {

    public static final SoftPool<byte[]> bufferPool = new SoftPool<>(new w5_2(1));
    public byte[] buffer;
    public int pos;
    public int limit;
    public int remaining = Integer.MAX_VALUE;
    /**
     * -1 means no mark; otherwise fill keeps the bytes from this index on.
     */
    public int mark = -1;
    public boolean eof = false;


    public PooledBufferedInputStream(InputStream inputStream) {
        super(inputStream);
        // A null source starts at end of data, so fill never reads from it.
        if (inputStream == null) this.eof = true;
    }

    public final void fill() throws IOException {
        if (eof) return;

        byte[] buffer = this.buffer;
        if (buffer == null) {
            byte[] borrowed = bufferPool.borrow();
            this.buffer = borrowed;
            buffer = borrowed;
        }

        // move the unread (or marked) bytes to the start of the buffer
        if (buffer != null && pos != 0) {
            int offset = this.mark;
            if (offset < 0) offset = this.pos;
            // Example: mark 4 and pos = limit = 10 move bytes 4..9 to 0..5, leaving pos 6 and mark
            // 0.
            if (offset > 0) {
                int kept = this.limit - offset;
                if (kept > 0) {
                    System.arraycopy(buffer, offset, buffer, 0, kept);
                }

                this.limit = kept;
                this.pos -= offset;
                int mark = this.mark;
                if (mark >= 0) {
                    this.mark = mark - offset;
                }
            }

        }

        limit = pos;
        int max = Math.min(this.buffer.length - pos, this.remaining);

        // With no space after pos or no budget, fill returns with limit equal to pos, so read
        // returns -1.
        if (max <= 0) return;

        int read = in.read(buffer, this.pos, max);
        int free;
        if (read > 0) {
            limit = this.pos + read;
            remaining -= read;

            // After the first read, more is taken only while the source reports available bytes,
            // so fill blocks at most once.
            while(this.buffer.length - limit > 0 && this.remaining > 0 && in.available() >= 1) {
                int min = Math.min(this.buffer.length - limit, this.remaining);
                if (min <= 0) break;

                free = in.read(this.buffer, limit, min);
                if (free <= 0) break;

                this.limit += free;
                this.remaining -= free;
            }
        }
        if (read == -1) eof = true;
    }


    @Override
    public final int available() throws IOException {
        int i;
        if (buffer != null) i = limit - pos;
        else i = 0;
        if (i > 0) return i;
        if (eof) return 0;
        return in.available();
    }


    public final void clearEof() {
        // A stream built on null keeps eof set for good.
        if (in != null) eof = false;
    }


    @Override
    public final void close() throws IOException {
        if (in != null) super.close();
        // Nulling buffer after release keeps a second close from returning it to the pool twice.
        if (buffer == null) return;
        bufferPool.release(buffer);
        buffer = null;
    }


    @Override
    public final int read() throws IOException {
        if (pos >= limit) {
            fill();
            if (pos >= limit) return -1;
        }
        Validate.notNull(buffer);
        // Masking with 255 yields 0..255, keeping byte 0xFF apart from the -1 end marker.
        return (buffer[pos++] & 255);
    }


    @Override
    public final int read(byte[] bArr, int offset, int length) throws IOException {
        int read;
        Validate.notNull(bArr);
        if (offset < 0 || length < 0 || length > bArr.length - offset) {
            throw new IndexOutOfBoundsException();
        } else if (length == 0) {
            return 0;
        } else {
            int available = limit - pos;
            if (available <= 0) {
                fill();
                available = limit - pos;
            }

            // At most one fill per call: with 3 bytes buffered and length 10, it returns 3 without
            // touching the source.
            read = Math.min(available, length);
            if (read > 0) {
                Validate.notNull(buffer);
                System.arraycopy(buffer, pos, bArr, offset, read);
                pos += read;
                return read;
            }

            return -1;
        }
    }
}
