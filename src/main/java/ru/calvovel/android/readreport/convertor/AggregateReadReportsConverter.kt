/*
 * Maps read-report values onto the aggregate database enums and turns stored aggregate rows into
 * the network request bodies for text, audio and PDF/webtoon content. The two enum mappers
 * translate domain art and ownership types into the aggregate entity's enums, with one branch per
 * constant. Adding a constant to either domain enum therefore stops these when expressions from
 * compiling until a branch is added. The three extension functions read the same entity fields,
 * mark a report as trial only when its ownership is FRAGMENT, format the read time through
 * formatDate from the sibling converter, and scale per-mille to percent.
 */
package ru.calvovel.android.readreport.convertor

import ru.calvovel.android.core.models.room.ReadReportDbAggregateEntity
import ru.calvovel.android.network.foundation.models.readreport.AggregateReadReportAudioRequestDto
import ru.calvovel.android.network.foundation.models.readreport.AggregateReadReportPdfWebtoonRequestDto
import ru.calvovel.android.network.foundation.models.readreport.AggregateReadReportTextRequestDto
import ru.calvovel.android.network.foundation.models.readreport.ChapterStatisticDto
import ru.calvovel.android.readreport.model.ReadReportArtType
import ru.calvovel.android.readreport.model.ReadReportOwnerShipType

/**
 * FB3 is the only domain name that changes here, becoming TEXT; the other two keep their names.
 */
fun mapDomainArtTypeToAggregateArtType(
        artType: ReadReportArtType
): ReadReportDbAggregateEntity.AggregateReadReportArtType {
    return when (artType) {
        ReadReportArtType.FB3 -> ReadReportDbAggregateEntity.AggregateReadReportArtType.TEXT
        ReadReportArtType.AUDIO -> ReadReportDbAggregateEntity.AggregateReadReportArtType.AUDIO
        ReadReportArtType.PDF_WEBTOON -> ReadReportDbAggregateEntity.AggregateReadReportArtType.PDF_WEBTOON
    }
}

/**
 * The parameter holds an ownership value despite its name; IS_SUBSCR becomes SUBSCRIPTION_BOOK and
 * IS_MINE becomes MY_BOOK.
 */
fun mapOwnerShipToAggregateOwnerShip(
        artType: ReadReportOwnerShipType
): ReadReportDbAggregateEntity.AggregateReadReportOwnershipType {
    return when (artType) {
        ReadReportOwnerShipType.IS_FRAGMENT -> ReadReportDbAggregateEntity.AggregateReadReportOwnershipType.FRAGMENT
        ReadReportOwnerShipType.IS_SUBSCR -> ReadReportDbAggregateEntity.AggregateReadReportOwnershipType.SUBSCRIPTION_BOOK
        ReadReportOwnerShipType.IS_MINE -> ReadReportDbAggregateEntity.AggregateReadReportOwnershipType.MY_BOOK
        ReadReportOwnerShipType.IS_UNKNOWN -> ReadReportDbAggregateEntity.AggregateReadReportOwnershipType.UNKNOWN
    }
}

// Convert from ReadReportDbAggregateEntity to AggregateReadReportTextRequestDto

fun ReadReportDbAggregateEntity.mapToAggregateReadReportTextRequestDto(): AggregateReadReportTextRequestDto {
    return with(this) {
        // Per-mille becomes percent by dividing by 10, so 1000 gives 100. A null chapterIndex
        // leaves chapterStatistics null; otherwise it is wrapped as a one-element list.
        AggregateReadReportTextRequestDto(
                uuid = uuid,
                bookId = bookId,
                isTrial = ownershipType == ReadReportDbAggregateEntity.AggregateReadReportOwnershipType.FRAGMENT,
                readAt = formatDate(readAt),
                symbols = consumptionQuantity,
                percent = promille / 10,
                scrollEvents = eventsCount.toInt(),
                chapterStatistics = chapterIndex?.let { listOf(ChapterStatisticDto(it)) }
        )
    }
}

// Convert from ReadReportDbAggregateEntity to AggregateReadReportAudioRequestDto

fun ReadReportDbAggregateEntity.mapToAggregateReadReportAudioRequestDto(): AggregateReadReportAudioRequestDto {
    return with(this) {
        // Built field for field like the text request, including the chapter statistics list.
        AggregateReadReportAudioRequestDto(
                uuid = uuid,
                bookId = bookId,
                isTrial = ownershipType == ReadReportDbAggregateEntity.AggregateReadReportOwnershipType.FRAGMENT,
                readAt = formatDate(readAt),
                symbols = consumptionQuantity,
                percent = promille / 10,
                scrollEvents = eventsCount.toInt(),
                chapterStatistics = chapterIndex?.let { listOf(ChapterStatisticDto(it)) }
        )
    }
}

// Convert from ReadReportDbAggregateEntity to AggregateReadReportPdfWebtoonRequestDto

fun ReadReportDbAggregateEntity.mapToAggregateReadReportPdfWebtoonRequestDto(): AggregateReadReportPdfWebtoonRequestDto {
    return with(this) {
        // Unlike the text and audio requests, no chapter statistics are sent, so chapterIndex is
        // dropped.
        AggregateReadReportPdfWebtoonRequestDto(
                uuid = uuid,
                bookId = bookId,
                isTrial = ownershipType == ReadReportDbAggregateEntity.AggregateReadReportOwnershipType.FRAGMENT,
                readAt = formatDate(readAt),
                symbols = consumptionQuantity,
                percent = promille / 10,
                scrollEvents = eventsCount.toInt()
        )
    }
}
