/*
 * Holds the mutable state for reading EBML-encoded Matroska data: an eight-byte scratch buffer, a
 * stack of element headers, a varint reader and size fields. It also has a helper that decodes
 * fixed-width big-endian integers through that buffer.
 */
package app.extractor.mkv;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.mkv.MatroskaExtractor;

import java.io.IOException;
import java.util.ArrayDeque;

public final class EbmlReader {

    public MatroskaExtractor.a_2 extractorReader;
    public int elementIdLength;
    public long elementSize;
    public int elementSizeLength;

    public final byte[] buffer = new byte[8];

    public final ArrayDeque<ElementHeader> elementStack = new ArrayDeque<>();

    public final EbmlVarintReader varintReader = new EbmlVarintReader();

    /**
     * Immutable pair of an element ID and the size of its data, the entry type kept on
     * elementStack.
     */
    public static final class ElementHeader {
        public final int elementId;
        public final long elementDataSize;

        public ElementHeader(int elementId, long elementDataSize) {
            this.elementId = elementId;
            this.elementDataSize = elementDataSize;
        }
    }

    // Reads an unsigned big-endian integer of the given byte length.
    public final long readBytesAsLong(ExtractorInput input, int bytesCount) throws IOException {
        // bytesCount must be between 0 and 8, the buffer length, and a count of 0 returns 0. For
        // example, bytes 0x01 0x02 with a count of 2 give (1 << 8) | 2 = 258.
        input.readFully(this.buffer, 0, bytesCount);
        long result = 0;

        for (int i = 0; i < bytesCount; i++) {
            result = (result << 8) | (this.buffer[i] & 0xFF);
        }
        return result;
    }
}
