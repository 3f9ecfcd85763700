/*
 * Evicts bandwidth samples by age, checking the sample at the head of the deque against an
 * injected clock.
 */
package media.bandwidth;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

public final class TimeWindowSampleEviction implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    public final long maxSampleAgeMs;
    public final Clock clock;

    public TimeWindowSampleEviction(final long maxSampleAgeMs, final Clock clock) {
        this.maxSampleAgeMs = maxSampleAgeMs;
        this.clock = clock;
    }

    @Override
    public final boolean shouldEvictSample(final Deque samples) {
        // isEmpty is tested first, so peek has a sample to return. The comparison is strict: with
        // timeAddedMs 1000 and maxSampleAgeMs 5000 it returns false at elapsedRealtime 6000 and
        // true at 6001.
        return !samples.isEmpty() && Util.castNonNull((SlidingWeightedAverageBandwidthStatistic.Sample)samples.peek()).timeAddedMs + this.maxSampleAgeMs < this.clock.elapsedRealtime();
    }
}
