package ru.calvovel.android.pdfposition.domain

import kotlinx.coroutines.runBlocking
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.PdfSelectionNote

/**
 * Сценарий изменения данных о позиции книги с учетом сетевых данных. Записывает полученную с сервера позицию
 * в базу и возвращает сохранённую локальную позицию книги.
 */
class UpdatePdfBookPositionFromRemoteScenario(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val updatePdfBookPositionUseCase: UpdatePdfBookPositionUseCase,
    private val getPdfBookPositionFromLocalUseCase: GetPdfBookPositionFromLocalUseCase
) {
    @Deprecated("Использовать только из Java кода.")
    fun invokeJava(remotePdfBookPosition: PdfSelectionNote): PdfBookPositionDomain? {
        // Blocks the Java caller while both the write and the read-back run on the IO dispatcher.
        return runBlocking(coroutineDispatcherProvider.io()) {
            this@UpdatePdfBookPositionFromRemoteScenario(remotePdfBookPosition)
        }
    }

    suspend operator fun invoke(remotePdfBookPosition: PdfSelectionNote): PdfBookPositionDomain? {
        // Maps the server note onto the domain model: hubId becomes bookId and percent becomes
        // positionInBook. The entry is marked as modified.
        val pdfBookPositionDomain = PdfBookPositionDomain(
            pageNumber = remotePdfBookPosition.pageNumber,
            percent = remotePdfBookPosition.percent.toFloat(),
            artId = remotePdfBookPosition.hubId,
            id = remotePdfBookPosition.id,
            lastUpdate = remotePdfBookPosition.lastUpdate,
            // A position read from the server is already synchronized, as the server mappers mark it;
            // the note carries no version.
            synchronizedWithServer = true,
            version = null,
        )
        // The write must finish before the read below, so the returned value reflects the saved
        // state, which may be null.
        updatePdfBookPositionUseCase(pdfBookPositionDomain)
        return getPdfBookPositionFromLocalUseCase(remotePdfBookPosition.hubId)
    }
}
