/*
 * Bridges network-type change notifications from NetworkTypeObserver to a single
 * ExperimentalBandwidthMeter, passing the new type through unchanged.
 */
package media.bandwidth;

import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.upstream.experimental.ExperimentalBandwidthMeter;

import com.google.common.collect.ImmutableList;

public final class BandwidthMeterNetworkListener implements NetworkTypeObserver.Listener {
    public final ExperimentalBandwidthMeter bandwidthMeter;

    public BandwidthMeterNetworkListener(final ExperimentalBandwidthMeter bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override
    public final void onNetworkTypeChanged(int networkType) {
        ImmutableList<Long> list = ExperimentalBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI;
        // The int network type is forwarded as received. The meter is fixed at construction, so
        // one listener serves exactly one meter.
        this.bandwidthMeter.onNetworkTypeChanged(networkType);
    }
}
