/*
 * Evicts bandwidth samples by count alone, ignoring their age and contents.
 */
package media.bandwidth;

import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

public final class CountSampleEviction implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    public final long maxSampleCount;

    public CountSampleEviction(final long maxSampleCount) {
        this.maxSampleCount = maxSampleCount;
    }

    @Override
    public final boolean shouldEvictSample(final Deque samples) {
        // At a limit of 10, size 9 gives false and size 10 gives true; a limit of 0 or below gives
        // true even for an empty deque.
        return samples.size() >= this.maxSampleCount;
    }
}
