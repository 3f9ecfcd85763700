/*
 * Passes one bookmark unchanged to the repository's createOrUpdateBookmark; the repository decides
 * whether to insert or replace and how to treat the sync flag.
 */
package ru.calvovel.android.bookmark.domain.pdf.usecase

import ru.calvovel.android.bookmark.domain.pdf.PdfBookmarkRepository
import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain

class CreateOrUpdatePdfBookmarkUseCase(
    private val pdfBookmarkRepository: PdfBookmarkRepository
) {
    suspend operator fun invoke(pdfBookmarkDomain: PdfBookmarkDomain) {
        pdfBookmarkRepository.createOrUpdateBookmark(pdfBookmarkDomain)
    }
}
