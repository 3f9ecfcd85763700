/*
 * Wraps one of four fixed actions as a Runnable so it can be queued and run later. actionKind
 * picks the branch, and actionTarget is cast to the type that branch expects. A kind and target
 * that don't match fail with a ClassCastException only when run() executes.
 */
package ru.calvovel.android.reader.readernew

import android.view.View
import ru.ok.tracer.lite.crash.report.TracerCrashReportLite
import ru.ok.tracer.lite.upload.TracerDropHolder
import xyz.dramenia.ui.ActivityTracker

/** Runs one of several small actions on [actionTarget], selected by [actionKind]. */
class ReaderDeferredAction(
    val actionTarget: Any,
    val actionKind: Int,
) : Runnable {
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun run() {
        // Any value other than 0, 1 or 2, including negatives, falls through to the else branch.
        when (actionKind) {
            0 -> (actionTarget as NewAdsReaderViewActivity).appNavigator.restartApp()
            1 -> (actionTarget as View).isClickable = true
            2 -> {
                // Reports the non-fatals dropped by the rate limit and resets the counter
                val crashReport = actionTarget as TracerCrashReportLite
                val droppedCount = crashReport.i.getAndSet(0)
                // The reason string depends only on the rate-limit flag: interval-based when it is
                // enabled, session-based otherwise.
                val reason = if (crashReport.b.nonFatalRateLimitEnabled) {
                    "max_non_fatals_per_interval_reached"
                } else {
                    "max_non_fatals_per_session_reached"
                }
                TracerDropHolder.get(crashReport.a).drop("non_fatal", reason, droppedCount)
            }
            else -> ActivityTracker.dispatchPendingResume(actionTarget as ActivityTracker)
        }
    }
}
