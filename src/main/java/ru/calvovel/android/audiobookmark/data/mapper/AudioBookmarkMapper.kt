/*
 * Converts audio bookmarks between the server DTOs and the domain model, and turns timestamps
 * between epoch milliseconds and UTC strings.
 */
package ru.calvovel.android.audiobookmark.data.mapper

import ru.calvovel.android.audiobookmark.domain.models.AudioBookmarkDomain
import ru.calvovel.android.network.foundation.models.bookmark.audio.AudioBookmarkRequestDto
import ru.calvovel.android.network.foundation.models.bookmark.audio.AudioBookmarkResponseDto

/**
 * A missing title becomes an empty string, and an unparseable createdAt falls back to the current
 * time; the literals 0f and true fill the third and last constructor slots.
 */
internal fun AudioBookmarkResponseDto.mapToDomain(artId: Long): AudioBookmarkDomain =
    AudioBookmarkDomain(
        this.audioFileIndexNumber,
        artId,
        0f,
        this.positionInSeconds,
        title.orEmpty(),
        this.id,
        parseTimeToLong(this.createdAt),
        true
    )

internal fun AudioBookmarkDomain.toRequestDto(): AudioBookmarkRequestDto =
    AudioBookmarkRequestDto(
        id = this.id,
        createdAt = parseTimeToString(this.createdAt),
        audioFileIndexNumber = this.chapterIndex,
        positionInSeconds = this.positionInSeconds,
        title = this.title,
        percent = this.percent
    )
