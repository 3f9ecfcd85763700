/*
 * Marks a PDF reading position as synced by passing only its id to the position repository; the
 * bookmark repository takes no part.
 */
package ru.calvovel.android.bookmark.domain.pdf.usecase

import ru.calvovel.android.pdfposition.domain.PdfBookPositionDomain
import ru.calvovel.android.pdfposition.domain.PdfBookPositionRepository

class SetSyncWithServerPdfPositionUseCase(
    private val pdfBookPositionRepository: PdfBookPositionRepository,
) {
    suspend operator fun invoke(pdfBookPositionDomain: PdfBookPositionDomain) {
        pdfBookPositionRepository.updateLocalSyncedStatus(pdfBookPositionDomain.id)
    }
}
