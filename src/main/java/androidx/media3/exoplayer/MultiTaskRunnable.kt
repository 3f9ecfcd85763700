/*
 * Runs one of five deferred tasks chosen by target2 against the single captured target. The tasks
 * are setting a fresh audio session id, cancelling a pending pre-cache task, running a session
 * service's deferred task, scrolling a subscription list to the top, and showing draft comments.
 * Any value above 3 takes the last branch.
 */
package androidx.media3.exoplayer

import androidx.media3.common.util.Util
import androidx.media3.exoplayer.source.preload.PreCacheHelper
import androidx.media3.session.MediaSessionService
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.belverex.fragments.subscription.BelverexFragment
import ru.calvovel.android.databinding.FragmentSubscriptionBinding
import ru.calvovel.android.reader.ui.ReaderViewActivity
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonState

class MultiTaskRunnable(val target: Any, val target2: Int) : Runnable {

    override fun run() {
        when (target2) {
            0 -> {
                val player = target as ExoPlayerImpl
                // Generates the id from the application context and stores it through the
                // background state setter.
                player.audioSessionIdState.setStateInBackground(Util.generateAudioSessionIdV21(player.applicationContext))
            }
            1 -> {
                val pendingTask = (target as PreCacheHelper).pendingTask
                // Passing false does not interrupt a task that is already running; a null pending
                // task is skipped.
                pendingTask?.cancel(false)
            }
            2 -> MediaSessionService.runDeferredTask(target as MediaSessionService)
            3 -> {
                val binding: FragmentSubscriptionBinding? = (target as BelverexFragment).binding
                // binding!! throws if the view binding is null, while a null list only skips the
                // scroll.
                val recyclerView: RecyclerView? = binding!!.subscriptionList
                recyclerView?.smoothScrollToPosition(0)
            }
            else -> {
                val activity = target as ReaderViewActivity
                // Only the Visible state opens draft comments; any other state, or null, does
                // nothing.
                val visible = activity.draftCommentsViewModel().state.value as? DraftCommentsButtonState.Visible
                if (visible != null) {
                    activity.showDraftComments(visible)
                }
            }
        }
    }
}
