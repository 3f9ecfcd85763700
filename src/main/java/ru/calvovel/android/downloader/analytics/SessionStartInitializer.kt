/*
 * Session updater that stamps a start time onto a session copy only when none is set, so the first
 * start wins.
 */
package ru.calvovel.android.downloader.analytics

internal class SessionStartInitializer(
    private val startTime: Long,
) : (Any, BookDownloadAnalyticsTracker.DownloadSession) -> BookDownloadAnalyticsTracker.DownloadSession {
    override fun invoke(
        event: Any,
        session: BookDownloadAnalyticsTracker.DownloadSession,
    ): BookDownloadAnalyticsTracker.DownloadSession {
        return if (session.startTime != null) session else session.copy(startTime = startTime)
    }
}
