/*
 * Reads EBML varints in two steps, the first byte and then the rest. The length comes from the
 * highest set bit of the first byte, matched against lengthMasks. The state field lets a call that
 * throws while reading the remaining bytes resume on the next call without rereading the first
 * byte.
 */
package app.extractor.mkv;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public final class EbmlVarintReader {

    /**
     * 0 means no first byte is held. 1 means buffer[0] and varintLength are already set from an
     * earlier call.
     */
    public int state;
    public int varintLength;
    public final byte[] buffer = new byte[8];

    /**
     * Entry i is the marker bit for a varint that is i + 1 bytes long.
     */
    public static final long[] lengthMasks = {
            0x80L,
            0x40L,
            0x20L,
            0x10L,
            0x08L,
            0x04L,
            0x02L,
            0x01L
    };

    /**
     * Example with bytes 0x40 0x7F and length 2: masking clears the 0x40 marker and gives 0x7F =
     * 127, while without masking the result is 0x407F = 16511.
     */
    public static long decodeVarint(byte[] buffer, int length, boolean maskBits) {
        long result = buffer[0] & 0xFFL;
        if (maskBits) {
            result &= ~lengthMasks[length - 1];
        }
        for (int i = 1; i < length; i++) {
            result = (result << 8) | (buffer[i] & 0xFFL);
        }
        return result;
    }

    // Returns -1 at end of input and -2 when the varint is longer than allowed.
    public final long readVarint(
            ExtractorInput input,
            boolean allowEndOfInput,
            boolean maskBits,
            int maxAllowedVarintLength) throws IOException {

        if (state == 0) {
            if (!input.readFully(this.buffer, 0, 1, allowEndOfInput)) {
                return -1;
            }

            int firstByte = this.buffer[0] & 0xFF;

            // A first byte of 0 matches no mask, so detectedLength stays -1 and the check below
            // throws.
            int detectedLength = -1;
            for (int i = 0; i < 8; i++) {
                long mask = lengthMasks[i];
                if ((firstByte & mask) != 0L) {
                    detectedLength = i + 1;
                    break;
                }
            }
            this.varintLength = detectedLength;

            if (varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            state = 1;
        }
        // Returning -2 resets state, but the first byte has already been consumed from the input
        // by then.
        if (varintLength > maxAllowedVarintLength) {
            state = 0;
            return -2;
        }
        if (varintLength != 1) {
            input.readFully(this.buffer, 1, varintLength - 1);
        }
        state = 0;
        return decodeVarint(this.buffer, varintLength, maskBits);
    }

}
