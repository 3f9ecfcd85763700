/*
 * Names two readiness events, one for content and one for genres.
 */
package ru.calvovel.android.commons.frame

enum class DownloadsEvents {
    CONTENT_READY,
    GENRES_READY
}
