/*
 * One class serves as several unrelated callbacks: subtitle cue consumer, listener event, string
 * lookup, fragment result listener, item click listener and task continuation. Each override casts
 * `source` to the type its callback needs, so an instance works only for the callback that matches
 * the object it was built with, and any other call fails with ClassCastException. `kind` is read
 * only by `invoke`, where it picks which listener method receives the event.
 */
package androidx.media3.common

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.media3.session.j3_2
import cloud.galvenor.mobile_sdk.inapp.presentation.view.ParamProvider
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import java.util.TreeMap
import ru.calvovel.android.di.provider.UpsaleItemClickedListener
import ru.calvovel.android.reader.ui.AdsReaderViewActivity
import ru.calvovel.android.ui.dialogs.UpsaleBottomSheetDialog

internal class CallbackDispatcher(
  private val source: Any,
  private val kind: Int,
) : ListenerSet.Event<Any>,
  Consumer<Any>,
  ParamProvider,
  FragmentResultListener,
  UpsaleItemClickedListener,
  Continuation<Any, Any> {

  /**
   * Builds a sample from the cue start time and the encoded cues and adds it to the extractor's
   * list before checking the time limit, so samples skipped below are still kept.
   */
  override fun accept(t: Any) {
    val extractor = source as SubtitleExtractor
    val cuesWithTiming = t as CuesWithTiming
    val sample = SubtitleExtractor.a_2(
      cuesWithTiming.startTimeUs,
      extractor.b.encode(cuesWithTiming.cues, cuesWithTiming.durationUs),
    )
    extractor.d.add(sample)
    val limitTimeUs = extractor.k
    // Samples ending before the set limit are stored but not written out.
    if (limitTimeUs != C.TIME_UNSET && cuesWithTiming.endTimeUs < limitTimeUs) {
      return
    }
    extractor.a(sample)
  }

  /**
   * Looks the key up in the sorted map passed as `source`; an absent key gives null.
   */
  @Suppress("UNCHECKED_CAST")
  override fun get(key: String): String? {
    return (source as TreeMap<String, String>)[key]
  }

  override fun invoke(listener: Any) {
    // `kind` 0 sends loading state, 1 sends device volume, and any other value, such as 2 or -1,
    // is treated as a DRM event for an AnalyticsListener.
    when (kind) {
      0 -> {
        // The same isLoading flag goes to both loading callbacks, so a listener that overrides
        // either one receives it.
        listener as Player.Listener
        listener.onLoadingChanged((source as SimpleBasePlayer.State).isLoading)
        listener.onIsLoadingChanged((source as SimpleBasePlayer.State).isLoading)
      }
      1 -> {
        listener as Player.Listener
        listener.onDeviceVolumeChanged((source as j3_2.c).a.deviceVolume,
          (source as j3_2.c).a.deviceMuted,
        )
      }
      else -> {
        listener as AnalyticsListener
        listener.onDrmKeysRestored((source as AnalyticsListener.EventTime))
      }
    }
  }

  override fun onFragmentResult(requestKey: String, result: Bundle) {
    val activity = source as AdsReaderViewActivity
    // Results for any other request key are ignored.
    if (requestKey != "arg_text_book_synchronized_action") return
    if (result.getBoolean("arg_book_synchronized_go_to_another_clicked")) {
      // The stored result is cleared before navigating, so the same result is not delivered again
      // if the listener is registered anew.
      activity.supportFragmentManager.clearFragmentResult("arg_text_book_synchronized_action",)
      activity.syncTextPositionViewModel.goToAnotherVersion(
        activity.readerPresenter.getCurrentPosition(), true,)
    }
  }

  override fun onItemClicked() {
    (source as UpsaleBottomSheetDialog).dismiss()
  }

  /**
   * The Boolean returned here becomes the result of the continued Task: false when the report
   * could not be enqueued, true otherwise, even if the report file could not be deleted.
   */
  override fun then(task: Task<Any>): Any {
    if (!task.isSuccessful) {
      Logger.getLogger().w("Crashlytics report could not be enqueued to DataTransport", task.getException(),
      )
      return false
    }

    val reportWithSessionId = (task.result as CrashlyticsReportWithSessionId)

    Logger.getLogger().d("Crashlytics report successfully enqueued to DataTransport: " + reportWithSessionId.sessionId)

    val reportFile = reportWithSessionId.reportFile
    // A failed delete is only logged as a warning; the report still counts as sent.
    if (reportFile.delete()) {
      Logger.getLogger().d("Deleted report file: " + reportFile.path)
    } else {
      Logger.getLogger().w("Crashlytics could not delete report file: " + reportFile.path,)
    }

    return true
  }
}
