package androidx.media3.common

import android.os.Bundle
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.g2_2
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import io.sentry.protocol.SentryId
import io.sentry.util.LazyEvaluator
import io.sentry.util.StringUtils
import ru.calvovel.android.belverex.cancel.presentation.adapter.BelverexCancelInterviewAdapter

/**
 * Each callback casts `value` to its own type. `invoke` sends track selection parameters for
 * `kind` 0 and the playback suppression reason for any other kind.
 */
internal class ReasonSelectionHandler(
  private val value: Any?,
  private val kind: Int,
) : ListenerSet.Event<Any>,
  LazyEvaluator.Evaluator<String>,
  AnalyticsEventLogger,
  BelverexCancelInterviewAdapter.ReasonListener {

  /**
   * Stores `value` with `kind` 2; evaluate later casts `value` to String, so it must not be null
   * there.
   */
  constructor(id: SentryId?, value: String?) : this(
    value = value,
    kind = 2,
  )

  override fun evaluate(): String {
    // All hyphens are removed after normalizing, so a normalized 36-character UUID such as
    // 8-4-4-4-12 becomes 32 characters.
    return StringUtils.normalizeUUID(value as String).replace("-", "",)
  }

  override fun invoke(listener: Any) {
    when (kind) {
      0 -> {
        listener as Player.Listener
        listener.onTrackSelectionParametersChanged((value as SimpleBasePlayer.State).trackSelectionParameters,)
      }
      else -> {
        listener as Player.Listener
        listener.onPlaybackSuppressionReasonChanged((value as g2_2).n)
      }
    }
  }

  /**
   * The event name and optional bundle are passed on unchanged.
   */
  override fun logEvent(eventName: String, bundle: Bundle?) {
    (value as AnalyticsDeferredProxy).b.logEvent(eventName, bundle)
  }

  override fun onReasonSelected(reason: String, isSelected: Boolean) {
    val selectedReasons = (value as BelverexCancelInterviewAdapter).selectedReasons
    // The callback runs only when a reason is selected; deselecting just removes it from the
    // selection.
    if (isSelected) {
      selectedReasons.add(reason)
      value.reasonSelectedCallback.invoke(reason)
    } else {
      selectedReasons.remove(reason)
    }
  }
}
