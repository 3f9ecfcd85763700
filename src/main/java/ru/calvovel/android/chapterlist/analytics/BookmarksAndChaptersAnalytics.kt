/*
 * Contract for reporting a player screen event with book details and an optional playback
 * position.
 */
package ru.calvovel.android.chapterlist.analytics

interface BookmarksAndChaptersAnalytics {
    fun trackBookmarksAndChaptersEvent(
        event: String,
        bookId: Long,
        bookType: String,
        positionInSeconds: Int?
    )
}
