/*
 * Sends a login-attempt analytics event whose action is built from socnet and the owner's current
 * actionFrom. Any failure is reported rather than thrown out of the coroutine.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks a login attempt.
 * Errors are reported on behalf of [eventTrackOwner], the instance that launched the tracking.
 */
class AppAnalyticsImplTrackLoginAttemptInlinedLaunchEventTrackClosure(
    private val eventTrackOwner: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val socnet: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val authAction = buildString {
                append("Authorise ")
                // With socnet "vk" and no actionFrom, the action is "Authorise via vk".
                if (socnet != null) {
                    append("via ")
                    append(socnet)
                }

                // The null check keeps StringBuilder from writing the text "null". actionFrom is
                // read when the block runs, not when it was created.
                if (analytics.actionFrom != null) {
                    append(analytics.actionFrom)
                }
            }

            analytics.trackEvent("Account_and_my_books", authAction, "socnet login attempt")
        } catch (e: Throwable) {
            RecordExceptionShortcut.d(eventTrackOwner, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
