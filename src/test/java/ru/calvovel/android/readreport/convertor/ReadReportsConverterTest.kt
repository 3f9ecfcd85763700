package ru.calvovel.android.readreport.convertor

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.calvovel.android.readreport.model.ReadReportArtType
import ru.calvovel.android.readreport.model.ReadReportDomain
import ru.calvovel.android.readreport.model.ReadReportOwnerShipType

class ReadReportsConverterTest {

    private fun report(artType: ReadReportArtType, ownership: ReadReportOwnerShipType) = ReadReportDomain(
        bookId = 7L,
        consumptionQuantity = 120L,
        promille = 350,
        artType = artType,
        eventsCount = 3L,
        ownershipType = ownership,
        readAt = 1_000L,
        isDraft = false,
        chapterIndex = null
    )

    @Test
    fun storedReportReadsBackWithItsArtAndOwnershipTypes() {
        val pairs = listOf(
            ReadReportArtType.FB3 to ReadReportOwnerShipType.IS_FRAGMENT,
            ReadReportArtType.AUDIO to ReadReportOwnerShipType.IS_MINE,
            ReadReportArtType.PDF_WEBTOON to ReadReportOwnerShipType.IS_SUBSCR
        )
        pairs.forEach { (artType, ownership) ->
            val original = report(artType, ownership)
            assertEquals(original, original.mapToDbEntity().mapToDomain())
        }
        assertEquals(2, report(ReadReportArtType.PDF_WEBTOON, ReadReportOwnerShipType.IS_MINE).mapToDbEntity().artType)
    }

    @Test(expected = IllegalArgumentException::class)
    fun unknownStoredArtTypeIsRejected() {
        report(ReadReportArtType.AUDIO, ReadReportOwnerShipType.IS_MINE).mapToDbEntity().copy(artType = 9).mapToDomain()
    }
}
