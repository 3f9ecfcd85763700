/*
 * Bridges one captured target to four callback types: a player-listener event, an analytics
 * logger, a fragment-result listener and a spinner value listener. Each method casts the target to
 * the type it needs, so only the method matching the target's actual type can be used.
 */
package androidx.media3.exoplayer

import android.os.Bundle

import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet

import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger

import ru.calvovel.android.bookcard.presentation.reviews.comment.WriteCommentFragment
import ru.calvovel.android.profile.presentation.SettingSpinnerView
import ru.calvovel.android.profile.presentation.profile.ProfileFragment

class EventForwarder(val target: Any) : ListenerSet.Event<Player.Listener>, AnalyticsEventLogger, FragmentResultListener,
    SettingSpinnerView.OnValueChangeListener {

    // androidx.media3.common.util.ListenerSet.Event
    override fun invoke(listener: Player.Listener) {
        // Passes the playback info's current error, which may be null, to each listener.
        listener.onPlayerErrorChanged((target as PlaybackInfo).playbackError)
    }

    // com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
    override fun logEvent(str: String, bundle: Bundle?) {
        val analyticsDeferredProxy = target as AnalyticsDeferredProxy
        // Forwards through the proxy to the logger it holds at call time.
        analyticsDeferredProxy.analyticsEventLogger.logEvent(str, bundle)
    }

    // androidx.fragment.app.FragmentResultListener
    override fun onFragmentResult(str: String, bundle: Bundle) {
        // The success flag takes precedence; only when it is absent or false is an error id looked
        // for. A missing user id reads as 0.
        if (bundle.getBoolean("BlockUserReviewsDialog.BLOCK_USER_REVIEWS_SUCCEED", false)) {
            (target as WriteCommentFragment).viewModel.removeUserReviews(bundle.getLong("BlockUserReviewsDialog.BLOCK_USER_REVIEWS_USER_ID"))
        } else {
            val errorId = bundle.getInt("BlockUserReviewsDialog.BLOCK_USER_REVIEWS_ERROR_MESSAGE", -1)
            // -1 is the default for a missing key, so no snackbar appears when neither success nor
            // an error id is present.
            if (errorId != -1) {
                (target as WriteCommentFragment).showSnack(errorId)
            }
        }
    }

    // ru.calvovel.android.profile.presentation.SettingSpinnerView.OnValueChangeListener
    override fun onNewValue(i: Int) {
        (target as ProfileFragment).darkThemeManager.value.currentSettings = i
    }
}
