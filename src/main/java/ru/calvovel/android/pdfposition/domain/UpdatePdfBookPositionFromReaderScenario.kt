/*
 * Records where the reader is in a PDF book. It stores the read percent, then writes a local
 * position record that is not yet synced. That record is either new or keeps the id, art id and
 * version of the stored one.
 */
package ru.calvovel.android.pdfposition.domain

import ru.calvovel.android.bookcompletestatus.domain.usecase.SetReadPercentUseCase
import ru.calvovel.android.core.models.book.ReaderBookDomain
import ru.calvovel.android.core.utils.getRandId
import ru.calvovel.android.core.utils.time.TimeUtils

class UpdatePdfBookPositionFromReaderScenario(
    private val getPdfBookPositionFromLocalUseCase: GetPdfBookPositionFromLocalUseCase,
    private val updatePdfBookPositionUseCase: UpdatePdfBookPositionUseCase,
    private val setReadPercentUseCase: SetReadPercentUseCase,
    private val timeUtils: TimeUtils
) {
    suspend operator fun invoke(readerBook: ReaderBookDomain) {
        // Integer division for books that are not the user's own, so 40 becomes 8 and 37 becomes
        // 7.
        val positionPercent = if (readerBook.isMine) readerBook.positionPercent else readerBook.positionPercent / PREVIEW_PERCENTAGE
        val artId = readerBook.artId
        setReadPercentUseCase(artId, positionPercent)
        // The read percent stored above keeps a real 0, but the position record gets at least 1.
        val normalizedPosition = if (positionPercent != 0) positionPercent else 1
        val pdfBookPosition = getPdfBookPositionFromLocalUseCase(artId)
        // A missing pointer is saved as page 0.
        val position = readerBook.pointer?.toInt() ?: 0
        // A new record gets a random id and a null version. An existing one keeps its id, art id
        // and version, so only page, time and percent change.
        val model = if (pdfBookPosition == null) {
            PdfBookPositionDomain(
                id = getRandId(),
                artId = artId,
                pageNumber = position,
                lastUpdate = timeUtils.getCurrentDateAndTimeInIsoWithTimeZone(),
                percent = normalizedPosition.toFloat(),
                synchronizedWithServer = false,
                version = null
            )
        } else {
            PdfBookPositionDomain(
                pdfBookPosition.id,
                pdfBookPosition.artId,
                position,
                timeUtils.getCurrentDateAndTimeInIsoWithTimeZone(),
                normalizedPosition.toFloat(),
                false,
                pdfBookPosition.version
            )
        }
        updatePdfBookPositionUseCase(model)
    }

    companion object {
        private const val PREVIEW_PERCENTAGE = 5
    }
}
