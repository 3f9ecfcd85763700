/*
 * Decodes EBML variable-length sizes by peeking rather than reading, so the input's read position
 * does not move. Each byte peeked is added to the running bytesConsumed count.
 */
package app.extractor.mkv;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public final class EbmlSizeReader {

    public final ParsableByteArray scratch;
    public int bytesConsumed;

    public EbmlSizeReader() {
        scratch = new ParsableByteArray(8);
    }

    /**
     * A zero first byte has no length marker and yields Long.MIN_VALUE. Example: for 0x42 0x80 the
     * loop finds one leading zero, so there is one extra byte. Clearing the marker leaves 0x02,
     * the result is (2 << 8) + 0x80 = 640, and bytesConsumed grows by 2.
     */
    public long readVintSize(ExtractorInput input) throws IOException {
        input.peekFully(scratch.getData(), 0, 1);
        long firstByte = scratch.getData()[0] & 0xFF;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }

        // The position of the first set bit gives the number of extra bytes.
        int mask = 0x80;
        int size = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            size++;
        }
        firstByte &= ~mask;

        // The first byte is non-zero here, so size is at most 7 and offset 1 plus size fits the
        // 8-byte scratch array.
        input.peekFully(scratch.getData(), 1, size);

        for (int i = 0; i < size; i++) {
            firstByte = (firstByte << 8) + (scratch.getData()[i + 1] & 0xFF);
        }
        // bytesConsumed accumulates across calls, and nothing in this class resets it.
        bytesConsumed += 1 + size;
        return firstByte;
    }
}
