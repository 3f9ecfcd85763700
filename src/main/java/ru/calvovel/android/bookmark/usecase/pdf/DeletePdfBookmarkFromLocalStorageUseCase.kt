/*
 * Forwards an art id to the repository's deleteRemoved in one suspending call, adding no checks.
 */
package ru.calvovel.android.bookmark.usecase.pdf

import ru.calvovel.android.bookmark.repository.PdfBookmarkRepository

class DeletePdfBookmarkFromLocalStorageUseCase(
    private val pdfBookmarkRepository: PdfBookmarkRepository
) {
    suspend operator fun invoke(artId: Long) {
        pdfBookmarkRepository.deleteRemoved(artId)
    }
}
