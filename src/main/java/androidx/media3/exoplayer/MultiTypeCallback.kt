/*
 * Implements six callback interfaces over a single target, and each method casts target to a
 * different type, so any one instance serves only the callback whose type matches. Two methods
 * belong to task chains: one returns an already completed task holding the stored fetch response,
 * and the other turns a Crashlytics report send result into true or false after cleaning up the
 * report file.
 */
package androidx.media3.exoplayer

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.J5
import java.io.File
import ru.calvovel.android.reader.readernew.NewAdsReaderViewActivity
import ru.calvovel.android.ui.dialogs.user.NoPasswordDialog
import rx.functions.Action1

// Shared callback: each interface method interprets [target] as its own type.
public class MultiTypeCallback(
  @JvmField val target: Any
) : ListenerSet.Event<Any>, SuccessContinuation<ConfigContainer, ConfigFetchHandler.FetchResponse>,
    Continuation<CrashlyticsReportWithSessionId, Boolean>,
    ActivationBarrierCallback, OnApplyWindowInsetsListener, Action1<String> {
  override fun call(value: String?): Unit =
      NoPasswordDialog.hideAndDismiss((target as NoPasswordDialog))

  override fun invoke(listener: Any): Unit =
      (listener as Player.Listener).onDeviceInfoChanged(target as DeviceInfo)

  override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    // Insets are passed back unchanged, and the reader bridge hears about them only when
    // updateContentSize reports true.
    if ((target as NewAdsReaderViewActivity).updateContentSize()) {
      target.readerBridge.notifyInsetsChanged()
    }
    return insets
  }

  override fun onWaitFinished(): Unit = J5.a(target as J5)

  /**
   * The incoming container is ignored; the next step always gets the response held in target.
   */
  override fun then(container: ConfigContainer?): Task<ConfigFetchHandler.FetchResponse> =
      Tasks.forResult(target as ConfigFetchHandler.FetchResponse)

  override fun then(resultTask: Task<CrashlyticsReportWithSessionId>): Boolean {
    val enqueued: Boolean
    if (resultTask.isSuccessful) {
      val result = resultTask.result
      Logger.getLogger().d("Crashlytics report successfully enqueued to DataTransport: " + result.sessionId)
      val reportFile: File = result.reportFile
      // A failed delete is only logged; the result stays true because the report was already
      // enqueued.
      if (reportFile.delete()) {
        Logger.getLogger().d("Deleted report file: " + reportFile.path)
      } else {
        Logger.getLogger().w("Crashlytics could not delete report file: " + reportFile.path)
      }
      enqueued = true
    } else {
      // On failure the task's exception is logged and false is returned, with the report file left
      // in place.
      Logger.getLogger().w("Crashlytics report could not be enqueued to DataTransport", resultTask.exception)
      enqueued = false
    }
    return enqueued
  }

}
