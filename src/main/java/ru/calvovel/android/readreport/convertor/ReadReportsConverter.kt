/*
 * Converts read reports between the domain model and the Room entity, which stores art and
 * ownership types as integer codes. It also supplies the UTC timestamp formatter used by the
 * aggregate converters. The encoding in mapToDbEntity and the decoding in mapToDomain must use the
 * same numbers, or stored reports come back with a different type.
 */
package ru.calvovel.android.readreport.convertor

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import ru.calvovel.android.core.models.room.ReadReportDbEntity
import ru.calvovel.android.readreport.model.ReadReportArtType
import ru.calvovel.android.readreport.model.ReadReportDomain
import ru.calvovel.android.readreport.model.ReadReportOwnerShipType

/**
 * A new formatter is made on each call, so no formatter state is shared between threads. The US
 * locale keeps the digits ASCII, and the UTC zone makes the literal Z correct, so 0 gives
 * 1970-01-01T00:00:00Z.
 */
internal fun formatDate(dateInMillis: Long): String {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(dateInMillis)
}

fun mapArtTypeToEntity(artType: ReadReportArtType): Int {
    return when (artType) {
        ReadReportArtType.FB3 -> 0
        ReadReportArtType.AUDIO -> 1
        ReadReportArtType.PDF_WEBTOON -> 2
    }
}

/**
 * No id is passed, so the domain id is not carried into the entity built here.
 */
fun ReadReportDomain.mapToDbEntity(): ReadReportDbEntity {
    return with(this) {
        ReadReportDbEntity(
                bookId = bookId,
                consumptionQuantity = consumptionQuantity,
                promille = promille,
                eventsCount = eventsCount,
                artType = mapArtTypeToEntity(artType),
                ownershipType = when (ownershipType) {
                    ReadReportOwnerShipType.IS_UNKNOWN -> 0
                    ReadReportOwnerShipType.IS_FRAGMENT -> 1
                    ReadReportOwnerShipType.IS_MINE -> 2
                    ReadReportOwnerShipType.IS_SUBSCR -> 3
                },
                readAt = readAt,
                isDraft = isDraft,
                chapterIndex = chapterIndex
        )
    }
}

fun ReadReportDbEntity.mapToDomain(): ReadReportDomain {
    return with(this) {
        ReadReportDomain(
                id = id,
                bookId = bookId,
                consumptionQuantity = consumptionQuantity,
                promille = promille,
                artType = when (artType) {
                    // Any code other than 0, 1 or 2 throws IllegalArgumentException, so one bad
                    // row makes the whole conversion fail.
                    0 -> ReadReportArtType.FB3
                    1 -> ReadReportArtType.AUDIO
                    2 -> ReadReportArtType.PDF_WEBTOON
                    else -> throw IllegalArgumentException("Incorrect art type")
                },
                eventsCount = eventsCount,
                ownershipType = when (ownershipType) {
                    // Unlike art type, an ownership code outside 0 to 3 does not throw; it falls
                    // back to IS_MINE.
                    0 -> ReadReportOwnerShipType.IS_UNKNOWN
                    1 -> ReadReportOwnerShipType.IS_FRAGMENT
                    2 -> ReadReportOwnerShipType.IS_MINE
                    3 -> ReadReportOwnerShipType.IS_SUBSCR
                    else -> ReadReportOwnerShipType.IS_MINE
                },
                readAt = readAt,
                isDraft = isDraft,
                chapterIndex = chapterIndex
        )
    }
}
