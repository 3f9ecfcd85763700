/*
 * Wraps one target as either a player-listener event or a string parameter lookup. For the event,
 * target2 picks the case: 0 reports tracks, and any other value reports the audio session id. get
 * reads from a TreeMap target.
 */
package androidx.media3.exoplayer

import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.session.PlayerInfo

import cloud.galvenor.mobile_sdk.inapp.presentation.view.ParamProvider

import java.util.TreeMap

class ParamAndEventAdapter(val target: Any, val target2: Int) : ListenerSet.Event<Player.Listener>, ParamProvider {

    // androidx.media3.common.util.ListenerSet.Event
    override fun invoke(listener: Player.Listener) {
        val i = target2
        val obj2 = this.target
        when (i) {
            0 -> listener.onTracksChanged((obj2 as PlaybackInfo).trackSelectorResult.tracks)
            else -> listener.onAudioSessionIdChanged((obj2 as PlayerInfo).audioSessionId)
        }
    }

    // cloud.galvenor.mobile_sdk.inapp.presentation.view.ParamProvider
    override fun get(key: String): String? {
        val treeMap = target as TreeMap<*, *>
        // A missing key returns null; a value that is not a String throws ClassCastException.
        return treeMap[key] as String?
    }
}
