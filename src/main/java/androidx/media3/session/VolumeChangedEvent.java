/*
 * Listener event that gives every Player.Listener the same volume, captured when the event was
 * built.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class VolumeChangedEvent implements ListenerSet.Event {
    public final float volume;

    public VolumeChangedEvent(float volume) {
        this.volume = volume;
    }

    @Override
    public final void invoke(Object obj) {
        float volume = this.volume;
        ((Player.Listener) obj).onVolumeChanged(volume);
    }
}
