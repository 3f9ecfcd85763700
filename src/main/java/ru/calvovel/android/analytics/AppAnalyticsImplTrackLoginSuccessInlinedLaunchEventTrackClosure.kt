/*
 * Sends a login-success analytics event whose action is built from socnet and the owner's current
 * actionFrom. Any failure is reported rather than thrown out of the coroutine.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks a successful login.
 * Errors are reported on behalf of [eventTrackOwner], the instance that launched the tracking.
 */
class AppAnalyticsImplTrackLoginSuccessInlinedLaunchEventTrackClosure(
    private val eventTrackOwner: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val socnet: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val authAction = buildString {
                append("Authorise ")
                if (socnet != null) {
                    append("via ")
                    append(socnet)
                }

                // actionFrom is read when the block runs, and the check keeps StringBuilder from
                // writing "null".
                if (analytics.actionFrom != null) {
                    append(analytics.actionFrom)
                }
            }

            // The label "login success" sets this event apart from the attempt and failure events,
            // which share the same category and action format.
            analytics.trackEvent("Account_and_my_books", authAction, "login success")
        } catch (e: Throwable) {
            RecordExceptionShortcut.d(eventTrackOwner, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
