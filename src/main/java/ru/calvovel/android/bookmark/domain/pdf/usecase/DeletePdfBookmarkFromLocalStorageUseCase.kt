/*
 * Calls deleteRemoved for one art id; since no list is given, the repository chooses which entries
 * to remove.
 */
package ru.calvovel.android.bookmark.domain.pdf.usecase

import ru.calvovel.android.bookmark.domain.pdf.PdfBookmarkRepository

class DeletePdfBookmarkFromLocalStorageUseCase(
    private val pdfBookmarkRepository: PdfBookmarkRepository
) {
    suspend operator fun invoke(artId: Long) {
        pdfBookmarkRepository.deleteRemoved(artId)
    }
}
