/*
 * Returns the bookmarks the repository reports as deleted for one art id, via
 * getDeletedSelectionsForBook; the list is passed through unchanged.
 */
package ru.calvovel.android.bookmark.domain.pdf.usecase

import ru.calvovel.android.bookmark.domain.pdf.PdfBookmarkRepository
import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain

class GetAllMarkedToDeletePdfBookmarkListUseCase(
    private val pdfBookmarkRepository: PdfBookmarkRepository
) {
    suspend operator fun invoke(artId: Long): List<PdfBookmarkDomain> =
        pdfBookmarkRepository.getDeletedSelectionsForBook(artId)
}
