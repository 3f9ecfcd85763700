/*
 * Calls updateLocalSyncedStatus on the bookmark repository with a bookmark list, then, if a
 * position is given, on the position repository.
 */
package ru.calvovel.android.bookmark.usecase.pdf

import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain
import ru.calvovel.android.bookmark.repository.PdfBookmarkRepository
import ru.calvovel.android.pdfposition.domain.PdfBookPositionDomain
import ru.calvovel.android.pdfposition.domain.PdfBookPositionRepository

class UpdateSyncedPdfBookmarkListWithPositionUseCase(
    private val pdfBookmarkRepository: PdfBookmarkRepository,
    private val pdfBookPositionRepository: PdfBookPositionRepository,
) {
    suspend operator fun invoke(
        pdfBookmarkList: List<PdfBookmarkDomain>,
        pdfBookPositionDomain: PdfBookPositionDomain?
    ) {
        // Runs first, so if it throws, the position update below never happens.
        pdfBookmarkRepository.updateLocalSyncedStatus(pdfBookmarkList)
        // A null position skips the second repository; otherwise only its id is passed.
        pdfBookPositionDomain?.let {
            pdfBookPositionRepository.updateLocalSyncedStatus(it.id)
        }
    }
}
