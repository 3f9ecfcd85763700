/*
 * Returns, in one suspending call, the bookmark list that the repository's
 * getAllNotDeletedBookmarks gives for an art id, without filtering or sorting it.
 */
package ru.calvovel.android.bookmark.usecase.pdf

import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain
import ru.calvovel.android.bookmark.repository.PdfBookmarkRepository

class GetActualPdfBookmarkListFromLocalUseCase(private val pdfBookmarkRepository: PdfBookmarkRepository) {
    suspend operator fun invoke(artId: Long): List<PdfBookmarkDomain> =
        pdfBookmarkRepository.getAllNotDeletedBookmarks(artId)
}
