/*
 * Returns, in one suspending call, the list that the repository's
 * getNotDeletedBookmarksByArtAndPage gives for an art id and a page number, passed through
 * unchanged.
 */
package ru.calvovel.android.bookmark.usecase.pdf

import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain
import ru.calvovel.android.bookmark.repository.PdfBookmarkRepository

class GetActualPdfBookmarkListByPageFromLocalUseCase(private val pdfBookmarkRepository: PdfBookmarkRepository) {
    suspend operator fun invoke(artId: Long, page: Int): List<PdfBookmarkDomain> =
        pdfBookmarkRepository.getNotDeletedBookmarksByArtAndPage(artId, page)
}
