/*
 * Soft-deletes a PDF selection note by setting its deleted flag and saving it again rather than
 * removing it.
 */
package ru.calvovel.android.bookmark.usecase.pdf

import kotlinx.coroutines.runBlocking
import ru.calvovel.android.bookmark.repository.PdfBookmarkRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.PdfSelectionNote

class MarkPdfBookmarkToDeleteUseCase(
    private val pdfBookmarkRepository: PdfBookmarkRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {

    suspend operator fun invoke(pdfBookmarkDomain: PdfSelectionNote) {
        // Changes the caller's own object, so the caller's instance keeps the deleted flag after
        // this call.
        pdfBookmarkDomain.isDeleted = true
        pdfBookmarkRepository.createOrUpdateBookmark(pdfBookmarkDomain)
    }

    @Deprecated(message = "Использовать только из Java кода.")
    fun invokeJava(pdfBookmarkDomain: PdfSelectionNote) {
        // Blocks until the save completes on the IO dispatcher.
        runBlocking(coroutineDispatcherProvider.io()) {
            invoke(pdfBookmarkDomain)
        }
    }
}
