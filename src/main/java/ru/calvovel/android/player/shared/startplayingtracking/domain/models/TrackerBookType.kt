/*
 * Book types whose toString returns the lowercase name, so AUDIO_BOOK prints audio_book.
 */
package ru.calvovel.android.player.shared.startplayingtracking.domain.models

enum class TrackerBookType {
    FRAGMENT, AUDIO_BOOK, PODCAST;

    override fun toString(): String {
        return name.lowercase()
    }
}
