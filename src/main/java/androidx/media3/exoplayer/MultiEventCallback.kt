/*
 * Serves as a player-listener event, a scope callback, a runtime-manager callback and a spinner
 * listener around one captured target. Two of these methods branch on target2: the player event
 * uses 0 and 1 for commands and errors and any other value for playback parameters. The scope
 * callback uses 3 for a propagation context and any other value for copying breadcrumbs. A value
 * meant for one method falls into the other's default branch, so the target must match the method
 * actually called.
 */
package androidx.media3.exoplayer

import android.content.Context

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.source.preload.PreCacheCompletion
import androidx.media3.session.PlayerInfo

import io.sentry.IScope
import io.sentry.PropagationContext
import io.sentry.ScopeCallback
import io.sentry.android.core.ContextInfoLoader
import io.sentry.util.runtime.IRuntimeManager

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import ru.calvovel.android.profile.presentation.SettingSpinnerView
import ru.calvovel.android.profile.presentation.profile.ProfileFragment

class MultiEventCallback(val target: Any, val target2: Int) : ListenerSet.Event<Player.Listener>, ScopeCallback,
    IRuntimeManager.IRuntimeManagerCallback<Any?>, SettingSpinnerView.OnValueChangeListener {

    // androidx.media3.common.util.ListenerSet.Event
    override fun invoke(listener: Player.Listener) {
        when (target2) {
            // Reads the player's current available commands at dispatch time, not when this event
            // was created.
            0 -> listener.onAvailableCommandsChanged((target as ExoPlayerImpl).availableCommands)
            1 -> listener.onPlayerErrorChanged(target as PlaybackException)
            else -> listener.onPlaybackParametersChanged((target as PlayerInfo).playbackParameters)
        }
    }

    // ru.calvovel.android.profile.presentation.SettingSpinnerView.OnValueChangeListener
    override fun onNewValue(pos: Int) {
        val profileFragment = target as ProfileFragment
        // Prepares the fragment before asking the language manager to switch, passing the spinner
        // position as the language index.
        profileFragment.prepareLanguageChange()
        profileFragment.languageManager.changeInterfaceLanguage(pos)
    }

    // io.sentry.util.runtime.IRuntimeManager.IRuntimeManagerCallback
    override fun run(): Any? {
        // Loads context info from the captured context each time the callback runs.
        return ContextInfoLoader.load(target as Context)
    }

    // io.sentry.ScopeCallback
    @Suppress("UNCHECKED_CAST")
    override fun run(iScope: IScope) {
        when (target2) {
            3 -> {
                val context = target as PropagationContext
                // Wraps the scope and the captured context in PreCacheCompletion and hands it to
                // withPropagationContext.
                iScope.withPropagationContext(PreCacheCompletion(iScope, context))
            }
            else -> {
                val ref = target as Ref.ObjectRef<Any?>
                // Copies the breadcrumbs into a new list, so the ref holds a snapshot that later
                // breadcrumb additions do not change.
                ref.element = ArrayList(iScope.breadcrumbs)
            }
        }
    }
}
