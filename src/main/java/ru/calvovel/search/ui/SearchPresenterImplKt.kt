/*
 * Derives a fixed type label for a book from its flags, which are checked in priority order.
 */
@file:JvmName("SearchPresenterImplKt")

package ru.calvovel.search.ui

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

internal fun BookInfoDomain.generateSearchItemTitle(): String {
    // Order matters: a book with both isPodcastEpisode and isAnyAudio set yields
    // "podcast_episode", and a book with no flag set yields "text_book".
    return when {
        isPodcastEpisode -> {
            "podcast_episode"
        }

        isPodcast -> {
            "podcast"
        }

        isAnyAudio -> {
            "audiobook"
        }

        else -> {
            "text_book"
        }
    }
}
