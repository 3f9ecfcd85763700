/*
 * Returns the repository's not-deleted bookmarks for one art id, across pages, in whatever order
 * the repository gives them.
 */
package ru.calvovel.android.bookmark.domain.pdf.usecase

import ru.calvovel.android.bookmark.domain.pdf.PdfBookmarkRepository
import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain

class GetActualPdfBookmarkListFromLocalUseCase(
    private val pdfBookmarkRepository: PdfBookmarkRepository
) {
    suspend operator fun invoke(artId: Long): List<PdfBookmarkDomain> =
        pdfBookmarkRepository.getAllNotDeletedBookmarks(artId)
}
