/*
 * Keeps the event-setting table for tile events, exposed through getTilesEventsMap. It also maps a
 * book to the string art type sent as "type" in tile click events.
 */
@file:JvmName("TileAnalyticsImplKt")

package ru.calvovel.android.tiles.analytics

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.android.analytic.base.utils.litresAndYandexEvents
import ru.calvovel.android.analytic.base.utils.onlyLitresEvents
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

private val tilesEvents: Map<String, EventSetting> = mapOf(
    "tile_click_item" to onlyLitresEvents,
    "similar_arts_button_click" to litresAndYandexEvents,
)

internal fun getTilesEventsMap(): Map<String, EventSetting> = tilesEvents

/**
 * Checks run in order, so a book flagged as both audio and podcast reports "audiobook". An episode
 * is matched before a podcast, and anything unflagged reports "text_book".
 */
internal fun BookInfoDomain.getArtType(): String {
    return when {
        this.isAudio -> "audiobook"
        this.isPodcastEpisode -> "podcast_episode"
        this.isPodcast -> "podcast"
        else -> "text_book"
    }
}
