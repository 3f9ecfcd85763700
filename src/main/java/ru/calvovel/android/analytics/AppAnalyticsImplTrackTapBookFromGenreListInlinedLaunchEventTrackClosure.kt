package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks a tap on a book in a genre's list; the label is the book id.
 */
class AppAnalyticsImplTrackTapBookFromGenreListInlinedLaunchEventTrackClosure(
    private val launchReceiver: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val id: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            analytics.trackEvent("Catalog", "Tap to book from genre list", id)
        } catch (e: Throwable) {
            RecordExceptionShortcut.d(launchReceiver, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
