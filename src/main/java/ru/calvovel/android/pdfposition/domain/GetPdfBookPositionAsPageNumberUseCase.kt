/*
 * Returns the page a book opens at by asking the position repository for the given artId, with a
 * blocking wrapper for Java callers.
 */
package ru.calvovel.android.pdfposition.domain

import kotlinx.coroutines.runBlocking
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

/**  UseCase для получения страницы, с которой открывается книга */
class GetPdfBookPositionAsPageNumberUseCase(
    private val pdfBookPositionRepository: PdfBookPositionRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {
    suspend operator fun invoke(artId: Long): Int {
        return pdfBookPositionRepository.getPageNumberForBook(artId)
    }

    @Deprecated("Использовать только из Java кода.")
    fun invokeJava(artId: Long): Int {
        // Blocks the calling thread until the suspend invoke has run on the io dispatcher and
        // returned its page number.
        return runBlocking(coroutineDispatcherProvider.io()) {
            this@GetPdfBookPositionAsPageNumberUseCase(artId)
        }
    }
}
