/*
 * Maps a book's kind to a fixed analytics title, checking podcast episode first, then podcast,
 * then audio.
 */
@file:JvmName("SearchAnalyticsWrapperKt")

package ru.calvovel.search.analytics

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

fun BookInfoDomain.generateSearchItemTitle() = when {
    isPodcastEpisode -> "podcast_episode"
    isPodcast -> "podcast"
    isAnyAudio -> "audiobook"
    else -> "text_book"
}
