/*
 * Creates or updates a PDF selection note through the repository, with a suspend entry point for
 * coroutines and a blocking one for Java callers.
 */
package ru.calvovel.android.bookmark.usecase.pdf

import kotlinx.coroutines.runBlocking
import ru.calvovel.android.bookmark.repository.PdfBookmarkRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.PdfSelectionNote

class CreatePdfBookmarkUseCase(
    private val pdfBookmarkRepository: PdfBookmarkRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {

    suspend operator fun invoke(pdfBookmarkDomain: PdfSelectionNote) =
        pdfBookmarkRepository.createOrUpdateBookmark(pdfBookmarkDomain)

    @Deprecated(message = "Использовать только из Java кода.")
    fun invokeJava(pdfBookmarkDomain: PdfSelectionNote) {
        // Blocks the calling thread until the save finishes on the IO dispatcher, so calling this
        // from the main thread stalls it.
        runBlocking(coroutineDispatcherProvider.io()) {
            invoke(pdfBookmarkDomain)
        }
    }
}
