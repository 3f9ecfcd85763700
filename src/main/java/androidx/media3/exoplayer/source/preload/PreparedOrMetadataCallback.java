/*
 * Packs two values for one of two callbacks. As a Consumer it tells a PreCacheHelper.Listener that
 * a MediaItem is prepared. As a ListenerSet event it reports media metadata, with its event time,
 * to an AnalyticsListener.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PreparedOrMetadataCallback implements Consumer, ListenerSet.Event {

    public final Object a;
    public final Object b;

    /**
     * Arguments keep their order here: the first becomes a and the second becomes b, unlike the
     * two Serializable-based callbacks.
     */
    public PreparedOrMetadataCallback(Object first, Object second) {
        this.a = first;
        this.b = second;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        PreCacheHelper.a_2 preCacheTask = (PreCacheHelper.a_2) this.a;
        MediaItem mediaItem = (MediaItem) this.b;
        ((PreCacheHelper.Listener) obj).onPrepared(preCacheTask.this$0.a, mediaItem);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onMediaMetadataChanged((AnalyticsListener.EventTime) this.a, (MediaMetadata) this.b);
    }
}
