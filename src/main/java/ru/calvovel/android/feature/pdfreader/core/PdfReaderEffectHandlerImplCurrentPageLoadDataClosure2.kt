/*
 * Starts the current-page job after cancelling both the buffer and current-page jobs. When
 * requested, it loads the current page and dispatches it on its own, then hands off to
 * impl.bufferPagesLoadData for the surrounding pages. This puts the current page ahead of any
 * buffer page.
 */
package ru.calvovel.android.feature.pdfreader.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PdfReaderEffectHandlerImplCurrentPageLoadDataClosure2(
    private val impl: PdfReaderEffectHandlerImpl,
    private val effect: PdfReaderEffect.CurrentAndBufferPageLoadData,
    private val dispatch: suspend (PdfReaderMsg) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        impl.bufferPagesJob?.cancel()
        impl.currentPageJob?.cancel()

        impl.currentPageJob = scope.launch {
            // With loadCurrent false, the current page is not loaded and only buffer loading runs.
            if (!effect.loadCurrent) {
                impl.bufferPagesLoadData(effect, dispatch)
                return@launch
            }
            val scopePositive = this
            val currentPageScannerData = impl.loadPageBitmap(effect.document, effect.currentPage)
            impl.logger.i("pdf_reader", "Load current ${effect.currentPage}, jobIsActive = ${scopePositive.isActive}")
            if (scopePositive.isActive.not()) return@launch // если отменилась после загрузки - то не запускаем следующие задачи
            dispatch(
                PdfReaderDomainMsg.DataLoaded(
                    pages = mapOf(effect.currentPage to currentPageScannerData),
                    bookId = effect.bookId,
                    totalPages = effect.totalPages,
                    currentPage = effect.currentPage,
                    bookTitle = effect.bookTitle
                )
            )
            // Buffer loading starts only after the current page has been dispatched.
            impl.bufferPagesLoadData(effect, dispatch)
        }
    }
}
