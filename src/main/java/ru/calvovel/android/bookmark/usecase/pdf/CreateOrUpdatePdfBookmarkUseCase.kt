/*
 * Passes a PDF bookmark to the repository's createOrUpdateBookmark in one suspending call, so
 * callers can invoke the use case like a function.
 */
package ru.calvovel.android.bookmark.usecase.pdf

import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain
import ru.calvovel.android.bookmark.repository.PdfBookmarkRepository

class CreateOrUpdatePdfBookmarkUseCase(private val pdfBookmarkRepository: PdfBookmarkRepository) {
    suspend operator fun invoke(pdfBookmarkDomain: PdfBookmarkDomain) {
        pdfBookmarkRepository.createOrUpdateBookmark(pdfBookmarkDomain)
    }
}
