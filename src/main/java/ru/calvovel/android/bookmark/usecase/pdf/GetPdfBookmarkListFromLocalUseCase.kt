/*
 * Loads the PDF selection notes stored for an art id, either by suspending or by blocking for Java
 * callers.
 */
package ru.calvovel.android.bookmark.usecase.pdf

import kotlinx.coroutines.runBlocking
import ru.calvovel.android.bookmark.repository.PdfBookmarkRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.PdfSelectionNote

class GetPdfBookmarkListFromLocalUseCase(
    private val pdfBookmarkRepository: PdfBookmarkRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {

    suspend operator fun invoke(artId: Long) : List<PdfSelectionNote> =
         pdfBookmarkRepository.getAllBookmarks(artId)

    @Deprecated(message = "Использовать только из Java кода.")
    fun invokeJava(artId: Long) : List<PdfSelectionNote> {
        // runBlocking returns the list produced inside its block, so the Java caller receives the
        // repository result directly.
        return runBlocking(coroutineDispatcherProvider.io()) {
            invoke(artId)
        }
    }
}
