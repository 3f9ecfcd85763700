/*
 * Converts auto bookmarks (saved playback positions) between server DTOs, domain models and stored
 * entities, reusing parseTimeToLong and parseTimeToString for times. A version number and a device
 * name travel with them. episodeNumber is held locally as the entity's chapterNumber, and
 * deviceName reaches the domain only from server responses.
 */
package ru.calvovel.android.audioserialbookmark.data.mapper

import android.os.Build
import ru.calvovel.android.audioserialbookmark.domain.models.AudioSerialAutoBookmarkDomain
import ru.calvovel.android.core.models.bookmark.audio.AudioSerialAutoBookmarkEntity
import ru.calvovel.android.network.foundation.models.bookmark.audio.SerialChapterAudioPositionRequestDto
import ru.calvovel.android.network.foundation.models.bookmark.audio.SerialChapterAudioPositionResponseDto

/**
 * The server supplies no episode number, so it is null here. The bookmark is marked synchronized
 * and not pending deletion.
 */
internal fun SerialChapterAudioPositionResponseDto.mapToDomain(artId: Long): AudioSerialAutoBookmarkDomain {
    val time = parseTimeToLong(this.lastUpdatedAt)
    return AudioSerialAutoBookmarkDomain(
        chapterId = chapterId,
        artId = artId,
        percent = percent,
        positionInSeconds = positionInSeconds,
        id = id,
        lastUpdatedAt = time,
        synchronizedWithServer = true,
        markToDelete = false,
        version = version,
        deviceName = deviceName,
        episodeNumber = null
    )
}

/**
 * A missing version is sent as 0. deviceName is always this device's Build.MANUFACTURER, not the
 * model's own deviceName.
 */
internal fun AudioSerialAutoBookmarkDomain.mapToDto() =
    SerialChapterAudioPositionRequestDto(
        id = id,
        chapterId = chapterId,
        lastUpdatedAt = parseTimeToString(this.lastUpdatedAt),
        positionInSeconds = positionInSeconds,
        version = version ?: 0L,
        deviceName = Build.MANUFACTURER,
        percent = percent
    )

/**
 * episodeNumber is stored under the entity's chapterNumber, and deviceName is not stored at all.
 */
internal fun AudioSerialAutoBookmarkDomain.toDataModel() =
    AudioSerialAutoBookmarkEntity(
        artId = artId,
        id = id,
        lastUpdatedAt = lastUpdatedAt,
        chapterId = chapterId,
        percent = percent,
        positionInSeconds = positionInSeconds,
        synchronizedWithServer = synchronizedWithServer,
        markToDelete = markToDelete,
        version = version,
        chapterNumber = episodeNumber
    )

/**
 * deviceName is always null after loading from storage, because the entity has no such field.
 */
internal fun AudioSerialAutoBookmarkEntity.toDomainModel() =
    AudioSerialAutoBookmarkDomain(
        artId = artId,
        id = id,
        lastUpdatedAt = lastUpdatedAt,
        chapterId = chapterId,
        percent = percent,
        positionInSeconds = positionInSeconds,
        synchronizedWithServer = synchronizedWithServer,
        markToDelete = markToDelete,
        version = version,
        deviceName = null,
        episodeNumber = chapterNumber
    )
