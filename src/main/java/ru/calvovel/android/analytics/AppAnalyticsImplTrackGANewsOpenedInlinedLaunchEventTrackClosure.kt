/*
 * When invoked, tracks an Open_news event under the category "Catalog", with the news text as the
 * label and a map of the item's type, text, spam pack id and ticket id; any Throwable raised here
 * is caught.
 */
package ru.calvovel.android.analytics

import androidx.compose.ui.graphics.RecordExceptionShortcut

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.core.models.room.News

class AppAnalyticsImplTrackGANewsOpenedInlinedLaunchEventTrackClosure(
    private val launcher: AppAnalyticsImpl,
    private val analytics: AppAnalyticsImpl,
    private val news: News
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Every value is turned into a String with toString, so a null field would appear as
            // "null".
            val params = buildMap<String, String> {
                put("type", news.type.toString())
                put("content", news.text.toString())
                put("spampack", news.spamPackId.toString())
                put("ticket_id", news.ticketId.toString())
            }
            // The news text is sent both as the label and under the "content" key.
            analytics.trackEvent(
                "Catalog",
                "Open_news",
                news.text,
                params
            )
        } catch (e: Throwable) {
            // Failures are reported as non-fatal errors instead of being rethrown
            RecordExceptionShortcut.d(launcher, e, "Error sending analytics", "non_fatal_priority", "error").recordException(e)
        }
    }
}
