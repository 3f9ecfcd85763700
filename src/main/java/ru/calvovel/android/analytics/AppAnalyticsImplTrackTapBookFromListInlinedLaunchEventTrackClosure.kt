/*
 * Sends one analytics event for the Catalog screen when a book is tapped in a list. It is a
 * suspend function over a coroutine scope that a caller can launch, and the scope itself is
 * unused.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplTrackTapBookFromListInlinedLaunchEventTrackClosure(
    private val launchReceiver: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val id: String,
    private val listName: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val screenName = "Catalog"
            // The id is built into the action text, while the list name goes in the label, so for
            // id "42" the action reads "Tap to book from 42".
            val action = "Tap to book from $id"
            val label = listName
            analytics.trackEvent(screenName, action, label)
        } catch (e: Throwable) {
            // Reports the failure as a non-fatal error
            RecordExceptionShortcut.d(launchReceiver, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
