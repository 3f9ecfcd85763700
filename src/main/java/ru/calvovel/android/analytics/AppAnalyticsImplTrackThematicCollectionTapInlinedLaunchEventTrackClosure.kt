/*
 * Sends one analytics event for the Catalog screen when a collection is picked from a thematic
 * collection. Any throwable from tracking is caught and recorded instead of propagating.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplTrackThematicCollectionTapInlinedLaunchEventTrackClosure(
    private val launchReceiver: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val id: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val screenName = "Catalog"
            val action = "Tap to collection from thematic collection"
            // The collection id becomes the label unchanged, and the action text stays the same
            // for every collection.
            val label = id
            analytics.trackEvent(screenName, action, label)
        } catch (e: Throwable) {
            // Reports the failure as a non-fatal error
            RecordExceptionShortcut.d(launchReceiver, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
