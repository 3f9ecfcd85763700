/*
 * Packs two values for one of two callbacks. As a Consumer it reports a prepare IOException to a
 * PreCacheHelper.Listener. As a ListenerSet event it passes PlayerInfo's j, with an integer
 * reason, to a Player.Listener's onTimelineChanged.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.PlayerInfo;

import java.io.IOException;
import java.io.Serializable;

public final class PrepareErrorOrTimelineCallback implements Consumer, ListenerSet.Event {

    public final Object a;
    public final Serializable b;

    /**
     * The Serializable argument lands in b and the Object in a, the reverse of the parameter
     * order.
     */
    public PrepareErrorOrTimelineCallback(Serializable serializable, Object obj) {
        this.a = obj;
        this.b = serializable;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        PreCacheHelper.a_2 preCacheTask = (PreCacheHelper.a_2) this.a;
        IOException error = (IOException) this.b;
        ((PreCacheHelper.Listener) obj).onPrepareError(preCacheTask.this$0.a, error);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onTimelineChanged(((PlayerInfo) this.a).j, ((Integer) this.b).intValue());
    }
}
