/*
 * Returns, in one suspending call, the list from the repository's getDeletedSelectionsForBook for
 * an art id; no other repository method is used.
 */
package ru.calvovel.android.bookmark.usecase.pdf

import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain
import ru.calvovel.android.bookmark.repository.PdfBookmarkRepository

class GetAllMarkedToDeletePdfBookmarkListUseCase (private val pdfBookmarkRepository: PdfBookmarkRepository){
    suspend operator fun invoke(artId: Long): List<PdfBookmarkDomain> =
        pdfBookmarkRepository.getDeletedSelectionsForBook(artId)
}
