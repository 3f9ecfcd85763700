package ru.calvovel.android.audiobookmark.data.mapper

import android.os.Build
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain
import ru.calvovel.android.network.foundation.models.bookmark.audio.AudioPositionRequestDto
import ru.calvovel.android.network.foundation.models.bookmark.audio.AudioPositionResponseDto

/**
 * createdAt comes from the server time, not the device clock. markToDelete always starts as false.
 */
internal fun AudioPositionResponseDto.mapToDomain(artId: Long): AudioAutoBookmarkDomain =
    AudioAutoBookmarkDomain(
        chapterIndex = audioFileIndexNumber,
        artId = artId,
        percent = percent,
        positionInSeconds = positionInSeconds,
        id = id,
        createdAt = parseTimeToLong(serverTime),
        synchronizedWithServer = true,
        markToDelete = false,
        version = this.version,
        deviceName = this.deviceName
    )

internal fun AudioAutoBookmarkDomain.mapToDto(): AudioPositionRequestDto =
    AudioPositionRequestDto(
        id = this.id,
        createdAt = parseTimeToString(this.createdAt),
        audioFileIndexNumber = this.chapterIndex,
        positionInSeconds = this.positionInSeconds,
        version = this.version,
        deviceName = Build.MANUFACTURER,
        percent = this.percent.toInt()
    )

/**
 * A null or unparseable string falls back to the current time instead of failing. The parse uses
 * UTC, the same zone the requests are written in.
 */
internal fun parseTimeToLong(timeStr: String?): Long {
    if (timeStr == null) return Date().time
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    format.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        format.parse(timeStr)?.time
    } catch (exc: ParseException) {
        null
    } ?: Date().time
}

internal fun parseTimeToString(time: Long): String {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    // Without this line, the output would depend on the device's time zone; for example, 0L is
    // written as 1970-01-01T00:00:00.
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(Date(time))
}
