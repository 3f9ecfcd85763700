/*
 * Session updater that returns a copy with a fixed extra duration added to durationMs, ignoring
 * the event argument.
 */
package ru.calvovel.android.downloader.analytics

internal class SessionDurationExtender(
    private val extraDurationMs: Long,
) : (Any, BookDownloadAnalyticsTracker.DownloadSession) -> BookDownloadAnalyticsTracker.DownloadSession {
    override fun invoke(
        event: Any,
        session: BookDownloadAnalyticsTracker.DownloadSession,
    ): BookDownloadAnalyticsTracker.DownloadSession {
        // A negative extra is clamped to 0, so durationMs never shrinks here.
        return session.copy(durationMs = session.durationMs + extraDurationMs.coerceAtLeast(0L))
    }
}
