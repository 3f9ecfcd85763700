/*
 * Suspend block that reports a content language chosen from the popup as a "Catalog" event
 * labelled "clicked", with the chosen language attached as a parameter. A throwable from building
 * the map or sending the event is recorded and not propagated.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut
import kotlinx.coroutines.CoroutineScope

class AppAnalyticsImplTrackContentLanguagePopupInlinedLaunchEventTrackClosure(
    private val host: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val selectedLanguage: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
        // Read-only map with the single key "content language", whose value is the language string
        // exactly as given.
        val parameters = buildMap {
            put("content language", selectedLanguage)
        }
        analytics.trackEvent(
            "Catalog",
            "Select content language from popup",
            "clicked",
            parameters,
        )
    } catch (e: Throwable) {
        RecordExceptionShortcut.d(
            host,
            e,
            "Error sending analytics",
            "non_fatal_priority",
            "error",
        ).recordException(e)
    }
    }
}
