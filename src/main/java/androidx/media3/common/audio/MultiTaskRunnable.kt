/*
 * Packs six unrelated Runnable bodies into one class, choosing by kind at run time and casting
 * target to the type each branch needs. Kind 1 is the longest: it drives a Guava thread-service
 * task through start-up, its run body and shut-down, and turns each outcome into a notifyStarted,
 * notifyStopped or notifyFailed call.
 */
package androidx.media3.common.audio

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.google.common.util.concurrent.AbstractExecutionThreadService
import com.google.common.util.concurrent.`AbstractExecutionThreadService$a`
import com.google.common.util.concurrent.j0
import io.sentry.SentryOptions
import io.sentry.android.core.InternalSentrySdk
import java.util.logging.Level
import kotlin.jvm.functions.Function0

// Shared runnable: [kind] selects which action runs on [target].
public class MultiTaskRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        // The audio-noisy callback fires only while the flag on the outer instance is set;
        // otherwise this run does nothing.
        if ((target as AudioBecomingNoisyManager.a_2).`this$0`.d) {
          (target as AudioBecomingNoisyManager.a_2).a.onAudioBecomingNoisy()
        }
      }
      1 -> {
        // Service lifecycle: start up, run, then shut down, reporting failures.
        val task = target as `AbstractExecutionThreadService$a`
        val service = task.`this$0`
        try {
          service.startUp()
          task.notifyStarted()
          // If the service is no longer running after notifyStarted, run is skipped and control
          // goes straight to shut-down.
          if (task.isRunning) {
            try {
              service.run()
            } catch (runError: Throwable) {
              j0.a(runError)
              try {
                service.shutDown()
              } catch (shutDownError: Exception) {
                j0.a(shutDownError)
                AbstractExecutionThreadService.b.a().log(Level.WARNING, "Error while attempting to shut down the service after failure.",
                    shutDownError)
              }
              task.notifyFailed(runError)
              // Returning here keeps notifyStopped from following notifyFailed.
              return
            }
          }
          service.shutDown()
          task.notifyStopped()
        } catch (error: Throwable) {
          j0.a(error)
          task.notifyFailed(error)
        }
      }
      2 -> {
        InternalSentrySdk.b(target as SentryOptions)
      }
      3 -> {
        (target as TextInputLayout).e.requestLayout()
      }
      4 -> {
        (target as Function0<*>).invoke()
      }
      else -> {
        (target as View).requestLayout()
      }
    }
  }
}
