/*
 * Two readiness events for downloads analytics: content, then genres.
 */
package ru.calvovel.android.analytics.frame

enum class DownloadsEvents {
    CONTENT_READY,
    GENRES_READY,
}
