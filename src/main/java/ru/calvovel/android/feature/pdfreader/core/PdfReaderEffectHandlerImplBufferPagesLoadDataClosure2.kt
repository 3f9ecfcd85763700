/*
 * Launches a background job that loads the buffer pages one at a time, nearest to the current page
 * first, and dispatches each page as its own DataLoaded message. The job is stored in
 * impl.bufferPagesJob, and each call cancels the previous job before starting a new one.
 */
package ru.calvovel.android.feature.pdfreader.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import java.util.concurrent.CancellationException

class PdfReaderEffectHandlerImplBufferPagesLoadDataClosure2(
    private val impl: PdfReaderEffectHandlerImpl,
    private val effect: PdfReaderEffect.CurrentAndBufferPageLoadData,
    private val dispatch: suspend (PdfReaderMsg) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cancel the earlier buffer loop first so it stops dispatching pages for an older
        // position.
        impl.bufferPagesJob?.cancel()
        impl.bufferPagesJob = scope.launch {
            // Template holding the book metadata with an empty page map; each loop step copies it
            // with a single-entry map.
            val pagesData = PdfReaderDomainMsg.DataLoaded(
                pages = emptyMap(),
                bookId = effect.bookId,
                totalPages = effect.totalPages,
                currentPage = effect.currentPage,
                bookTitle = effect.bookTitle,
            )

            var jobCounter = 0

            // Pages nearest to the current one are loaded first
            val sortedPageList = impl.sortByDistance(effect.listBufferPageForLoad, effect.currentPage)

            try {
                sortedPageList.forEach { pageNumber ->
                    dispatch(
                        pagesData.copy(
                            pages = mapOf(pageNumber to impl.loadPageBitmap(effect.document, pageNumber))
                        )
                    )
                    jobCounter += 1
                    // A cancel that arrives while a page is loading is only observed at a
                    // suspension point, so yielding between pages lets the loop stop promptly.
                    yield()
                }
            } catch (e: CancellationException) {
                impl.logger.i("pdf_reader", "BufferPageLoadData cancelled. Loaded $jobCounter/${sortedPageList.size}")
                // Rethrow so the coroutine still completes as cancelled after the progress is
                // logged.
                throw e
            }
        }
    }
}
