/*
 * Marks a list of PDF bookmarks, and optionally one reading position, as synced in local storage.
 * It makes one call to each repository, bookmarks first, so a failing bookmark update stops the
 * position update.
 */
package ru.calvovel.android.bookmark.domain.pdf.usecase

import ru.calvovel.android.bookmark.domain.pdf.PdfBookmarkRepository
import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain
import ru.calvovel.android.pdfposition.domain.PdfBookPositionDomain
import ru.calvovel.android.pdfposition.domain.PdfBookPositionRepository

class UpdateSyncedPdfBookmarkListWithPositionUseCase(
    val pdfBookmarkRepository: PdfBookmarkRepository,
    val pdfBookPositionRepository: PdfBookPositionRepository
) {
    suspend operator fun invoke(
        pdfBookmarkList: List<PdfBookmarkDomain>,
        pdfBookPositionDomain: PdfBookPositionDomain?
    ) {
        pdfBookmarkRepository.updateLocalSyncedStatus(pdfBookmarkList)
        // A null position skips only the position step; the bookmarks are already marked by then.
        pdfBookPositionDomain?.let { pdfBookPosition ->
            pdfBookPositionRepository.updateLocalSyncedStatus(pdfBookPosition.id)
        }
    }
}
