/*
 * Converts audio serial bookmarks between server DTOs, domain models and stored entities, and
 * converts timestamps between epoch milliseconds and the server's text form. Server responses
 * become domain models stamped as synchronized. Domain and entity copy each other field for field.
 * Outgoing requests get their time formatted in UTC by parseTimeToString, which parseTimeToLong
 * reverses.
 */
package ru.calvovel.android.audioserialbookmark.data.mapper

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ru.calvovel.android.audioserialbookmark.domain.models.AudioSerialBookmarkDomain
import ru.calvovel.android.core.models.bookmark.audio.AudioSerialBookmarkEntity
import ru.calvovel.android.network.foundation.models.bookmark.audio.SerialChapterAudioBookmarkRequestDto
import ru.calvovel.android.network.foundation.models.bookmark.audio.SerialChapterAudioBookmarkResponseDto

/**
 * artId comes from the caller. percent is set to 0f rather than read from the response, and the
 * result counts as already synchronized because it came from the server.
 */
internal fun SerialChapterAudioBookmarkResponseDto.mapToDomain(artId: Long): AudioSerialBookmarkDomain {
    val time = parseTimeToLong(this.lastUpdatedAt)
    return AudioSerialBookmarkDomain(
        artId = artId,
        chapterId = chapterId,
        percent = 0f,
        positionInSeconds = positionInSeconds,
        title = title.orEmpty(),
        id = id,
        lastUpdatedAt = time,
        synchronizedWithServer = true
    )
}

/**
 * A null or unparseable string falls back to the current time, so such a bookmark looks freshly
 * updated.
 */
internal fun parseTimeToLong(timeStr: String?): Long {
    if (timeStr == null) {
        return Date().time
    }
    // Parsed in UTC, matching parseTimeToString, which formats in UTC.
    val dateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    dateTime.timeZone = TimeZone.getTimeZone("UTC")
    try {
        // parse(String) stops after the pattern and ignores trailing text such as fractional
        // seconds or a zone suffix. It throws ParseException only if nothing matches.
        val serverDate = dateTime.parse(timeStr)
        return (serverDate ?: Date()).time
    } catch (e: ParseException) {
    }
    return Date().time
}

/**
 * Milliseconds are dropped. 1500 ms formats to second 1 and parses back as 1000, so a round trip
 * can shift a time by up to 999 ms.
 */
internal fun parseTimeToString(time: Long): String {
    // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
    // threads.
    val dateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    dateTime.timeZone = TimeZone.getTimeZone("UTC")
    val date = Date(time)
    return dateTime.format(date)
}

internal fun AudioSerialBookmarkDomain.toDataModel() =
    with(this) {
        AudioSerialBookmarkEntity(
            id = id,
            lastUpdatedAt = lastUpdatedAt,
            artId = artId,
            chapterId = chapterId,
            percent = percent,
            positionInSeconds = positionInSeconds,
            title = title,
            synchronizedWithServer = synchronizedWithServer,
            markToDelete = markToDelete
        )
    }

internal fun AudioSerialBookmarkEntity.toDomainModel() =
    with(this) {
        AudioSerialBookmarkDomain(
            id = id,
            lastUpdatedAt = lastUpdatedAt,
            artId = artId,
            chapterId = chapterId,
            percent = percent,
            positionInSeconds = positionInSeconds,
            title = title,
            synchronizedWithServer = synchronizedWithServer,
            markToDelete = markToDelete
        )
    }

/**
 * The request carries only id, time, position, title and percent. artId, chapterId and the sync
 * and delete flags stay local.
 */
internal fun AudioSerialBookmarkDomain.toRequestDto() =
    with(this) {
        SerialChapterAudioBookmarkRequestDto(
            id = id,
            lastUpdatedAt = parseTimeToString(lastUpdatedAt),
            positionInSeconds = positionInSeconds,
            title = title,
            percent = percent
        )
    }
