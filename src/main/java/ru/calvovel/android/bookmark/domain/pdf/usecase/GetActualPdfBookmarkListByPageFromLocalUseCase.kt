/*
 * Fetches the repository's not-deleted bookmarks for one art id and page in a single suspend call,
 * with no filtering or sorting of its own.
 */
package ru.calvovel.android.bookmark.domain.pdf.usecase

import ru.calvovel.android.bookmark.domain.pdf.PdfBookmarkRepository
import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain

class GetActualPdfBookmarkListByPageFromLocalUseCase(
    private val pdfBookmarkRepository: PdfBookmarkRepository
) {
    suspend operator fun invoke(artId: Long, page: Int): List<PdfBookmarkDomain> =
        pdfBookmarkRepository.getNotDeletedBookmarksByArtAndPage(artId, page)
}
