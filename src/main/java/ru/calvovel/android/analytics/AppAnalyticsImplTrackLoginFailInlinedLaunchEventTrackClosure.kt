/*
 * Sends a failed-login analytics event whose action is built from the "socnet" entry of params and
 * the owner's current actionFrom. Any failure is reported rather than thrown out of the coroutine.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks a failed login.
 * Errors are reported on behalf of [eventTrackOwner], the instance that launched the tracking.
 */
class AppAnalyticsImplTrackLoginFailInlinedLaunchEventTrackClosure(
    private val eventTrackOwner: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val params: Map<*, *>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val authAction = buildString {
                append("Authorise ")
                // A missing key gives null and drops the "via" part. A value that is not a String
                // makes the cast throw, and the catch below reports it.
                val socnet = params["socnet"] as String?
                if (socnet != null) {
                    append("via ")
                    append(socnet)
                }

                // The null check keeps StringBuilder from writing the text "null".
                if (analytics.actionFrom != null) {
                    append(analytics.actionFrom)
                }
            }

            analytics.trackEvent("Account_and_my_books", authAction, "failure")
        } catch (e: Throwable) {
            RecordExceptionShortcut.d(eventTrackOwner, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
