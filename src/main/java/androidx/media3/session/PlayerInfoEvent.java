/*
 * Listener event that reports one field of a PlayerInfo snapshot. Kind 0 sends info.G as track
 * selection parameters, and every other kind sends info.z as the playback suppression reason.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerInfoEvent implements ListenerSet.Event {
    public final int kind;
    public final PlayerInfo info;

    public PlayerInfoEvent(PlayerInfo playerInfo, int i) {
        this.kind = i;
        this.info = playerInfo;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Player.Listener) obj).onTrackSelectionParametersChanged(this.info.G);
                return;
            default:
                ((Player.Listener) obj).onPlaybackSuppressionReasonChanged(this.info.z);
                return;
        }
    }
}
