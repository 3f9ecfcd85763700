/*
 * Reads a PDF book's reading position, as a percent, from the repository, with a blocking wrapper
 * for callers outside coroutines.
 */
package ru.calvovel.android.pdfposition.domain

import kotlinx.coroutines.runBlocking
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class GetPdfBookPositionAsPercentUseCase(
    private val pdfBookPositionRepository: PdfBookPositionRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    suspend operator fun invoke(artId: Long): Int {
        return pdfBookPositionRepository.getBookPercent(artId)
    }

    @Deprecated(message = "Использовать только из Java кода.")
    fun invokeJava(artId: Long): Int = runBlocking(coroutineDispatcherProvider.io()) {
        invoke(artId)
    }
}
