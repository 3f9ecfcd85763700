/*
 * Reads player data back from a MediaItem's metadata extras: book and parent podcast ids, and a
 * nested chapter bundle with its gap flags. Each accessor gives null or false when extras or the
 * bundle are absent.
 */
package ru.calvovel.android.player.shared.playerx

import androidx.media3.common.MediaItem

import ru.calvovel.android.player.shared.domain.models.PlayerChapter

internal const val PLAYER_CHAPTER = "chapter"

/**
 * A missing key reads as 0, so the takeIf maps 0 or negative ids to null.
 */
val MediaItem.bookId: Long?
    get() = mediaMetadata.extras?.getLong("_id")
        ?.takeIf { it > 0 }

val MediaItem.chapter: PlayerChapter?
    get() {
        mediaMetadata.extras?.getBundle(PLAYER_CHAPTER)?.let {
            return with(PlayerChapter) { it.playerChapterFromBundle() }
        }

        return null
    }

val MediaItem.podcastParentId: Long?
    get() = mediaMetadata.extras?.getLong("parent_podcast_id")?.takeIf { it > 0 }

fun MediaItem.hasEpisodeGapAfter(): Boolean {
    mediaMetadata.extras?.getBundle(PLAYER_CHAPTER)?.let {
        return it.getBoolean("hasGapAfter")
    }

    return false
}

fun MediaItem.hasEpisodeGapBefore(): Boolean {
    mediaMetadata.extras?.getBundle(PLAYER_CHAPTER)?.let {
        return it.getBoolean("hasGapBefore")
    }

    return false
}

val MediaItem.isPodcastStub
    get() = chapter?.isPodcastStub == true
