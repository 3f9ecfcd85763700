/*
 * Seeks in a FLAC stream by binary search over byte positions. The nested timestamp seeker reads
 * the first sample numbers of two consecutive frames and tells the search whether the target lies
 * before, inside or after the first frame. The outer class only forwards its bounds, duration and
 * search range to BinarySearchSeeker.
 */
package app.media.flac;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.FlacFrameReader;
import androidx.media3.extractor.FlacStreamMetadata;

import java.io.IOException;

public final class FlacBinarySearchSeeker extends BinarySearchSeeker {

    public static final class FlacTimestampSeeker implements BinarySearchSeeker.TimestampSeeker {
        public final int blockSizeHint;
        public final FlacFrameReader.SampleNumberHolder sampleNumberHolder;
        public final FlacStreamMetadata streamMetadata;

        public FlacTimestampSeeker(FlacStreamMetadata streamMetadata, int blockSizeHint) {
            this.streamMetadata = streamMetadata;
            this.blockSizeHint = blockSizeHint;
            this.sampleNumberHolder = new FlacFrameReader.SampleNumberHolder();
        }

        /**
         * Returns the first sample number of the next frame whose header passes the check. If
         * fewer than six bytes remain before one is found, it moves the peek position to the end
         * and returns totalSamples, so the end of the stream counts as lying past the last sample.
         */
        public final long findSampleNumber(ExtractorInput extractorInput) throws IOException {
            // Peek forward byte by byte until a valid frame header is found or the end is near.
            while (extractorInput.getPeekPosition() < extractorInput.getLength() - 6
                    && !FlacFrameReader.checkFrameHeaderFromPeek(extractorInput, this.streamMetadata, this.blockSizeHint, this.sampleNumberHolder)) {
                extractorInput.advancePeekPosition(1);
            }
            if (extractorInput.getPeekPosition() >= extractorInput.getLength() - 6) {
                extractorInput.advancePeekPosition((int) (extractorInput.getLength() - extractorInput.getPeekPosition()));
                return this.streamMetadata.totalSamples;
            }
            return this.sampleNumberHolder.sampleNumber;
        }

        @Override // androidx.media3.extractor.BinarySearchSeeker.TimestampSeeker
        public final BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput extractorInput, long targetSampleNumber) throws IOException {
            long position = extractorInput.getPosition();
            long sampleNumber = findSampleNumber(extractorInput);
            long peekPosition = extractorInput.getPeekPosition();
            // Advances at least six bytes, or the minimum frame size if that is larger, so the
            // second scan starts past the first result.
            extractorInput.advancePeekPosition(Math.max(6, this.streamMetadata.minFrameSize));
            long nextSampleNumber = findSampleNumber(extractorInput);
            long peekPosition2 = extractorInput.getPeekPosition();
            // Suppose the two frames start at samples 4096 and 8192. A target of 5000 is found at
            // the first frame's offset. A target of 9000 is underestimated and gets the second
            // frame's offset. A target of 1000 is overestimated at the position where the probe
            // began.
            return (sampleNumber > targetSampleNumber || nextSampleNumber <= targetSampleNumber) ? nextSampleNumber <= targetSampleNumber ? BinarySearchSeeker.TimestampSearchResult.underestimatedResult(nextSampleNumber, peekPosition2) : BinarySearchSeeker.TimestampSearchResult.overestimatedResult(sampleNumber, position) : BinarySearchSeeker.TimestampSearchResult.targetFoundResult(peekPosition);
        }
    }

    public FlacBinarySearchSeeker(BinarySearchSeeker.SeekTimestampConverter seekTimestampConverter, BinarySearchSeeker.TimestampSeeker timestampSeeker, long durationUs, long floorTimePosition, long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame, int minimumSearchRange) {
        super(seekTimestampConverter, timestampSeeker, durationUs, floorTimePosition, ceilingTimePosition, floorBytePosition, ceilingBytePosition, approxBytesPerFrame, minimumSearchRange);
    }
}
