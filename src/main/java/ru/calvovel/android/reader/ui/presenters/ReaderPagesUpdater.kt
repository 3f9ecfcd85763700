/*
 * Resets the renderer to the current view size, clears the caches, moves the reader wrapper to the
 * book's saved pointer, then renders the page there and its neighbours. Rendering runs in the
 * caller's thread, and the UI follow-up runs in coroutines. Forward pages are counted in
 * prevRendered and backward pages in nextRendered. Both counters go to a background job, and the
 * returned UI-scope job receives that job, the visible-page job and their shared job reference.
 */
package ru.calvovel.android.reader.ui.presenters

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.calvovel.android.performance.domain.models.ReadersPerformanceTracingKeys
import ru.calvovel.android.reader.LTReaderStylesContainer
import ru.calvovel.android.reader.generated.FillDirection
import ru.calvovel.android.reader.generated.ReaderPage

/**
 * Заново рендерит текущую страницу и соседние с ней страницы
 */
class ReaderPagesUpdater(private val presenter: ReaderPresenter) : (Unit) -> Job? {

    /**
     * Returns null and changes no state when the presenter is not ready to update; otherwise
     * returns the job launched on the UI scope.
     */
    override fun invoke(p1: Unit): Job? {
        val perfTrack = presenter.readersLoadPerformanceTrack
        with(presenter) {
            with(ReaderPresenter) {
                if (isReadyToUpdate.not()) return null
                val width = viewWidth
                val height = viewHeight
                // The page is reset to null, the bottom of the last page to 0 and the last-page
                // flag to false before the new height, width and default styles are applied.
                bitmapBuilder.apply {
                    setPage(null, false)
                    setHeight(height)
                    setWidth(width)
                    setStylesContainer(LTReaderStylesContainer.defaultContainer(context, typefaceSettingKey))
                    setBottomLastPage(0)
                    setLastPage(false)
                }
                typefaceCacheRenderDelegate?.clearTypefaceCache()
                pageCache.clear()
                // Moving the wrapper before rendering makes currentPage below refer to the saved
                // position.
                readerWrapper?.goToPointer(readerBook.currentPosition?.pointer)
                renderPage(readerWrapper?.currentPage, true)
                // The same reference goes to the visible-page closure and to the final UI closure,
                // so both work with one Job slot.
                val uiJobRef = AtomicReference<Job?>()
                val visibleUiUpdateJob: Job
                visibleUiUpdateJob = backgroundScope.launch(
                    block = ReaderPresenterUpdatePagesUpdateCurrentPageUiJobClosure1x1(presenter, uiJobRef)
                )
                var currentPage: ReaderPage? = null
                val prevRendered = AtomicReference<Int?>(0)
                // The assignment also captures the page for the first-page check below; forward
                // rendering is skipped when the current page is the book's last.
                if (readerWrapper?.getCurrentPage().also { currentPage = it }?.isLastPage != true) {
                    isBackfilling = false
                    // In two-page mode, pagesPerUpdate pages are requested starting at the current
                    // page's end pointer; otherwise only the next page is rendered.
                    if (isTwoPageMode()) {
                        readerWrapper?.let { wrapper ->
                            wrapper.getPagesFromPointer(wrapper.currentPage?.endPointer, pagesPerUpdate, FillDirection.FILL_DIRECTION_FORWARD)
                                ?.forEach {
                                    renderPage(it, true)
                                    prevRendered.set((prevRendered.get() ?: 0) + 1)
                                }
                        }
                    } else {
                        renderPage(readerWrapper?.getNextPage(), true)
                        prevRendered.set((prevRendered.get() ?: 0) + 1)
                    }
                }
                val nextRendered = AtomicReference<Int?>(0)
                if (currentPage?.isFirstPage != true) {
                    if (isTwoPageMode()) {
                        readerWrapper?.let { wrapper ->
                            wrapper.getPagesFromPointer(wrapper.currentPage?.startPointer, pagesPerUpdate, FillDirection.FILL_DIRECTION_BACKWARD)
                                ?.forEach {
                                    renderPage(it, false)
                                    nextRendered.set((nextRendered.get() ?: 0) + 1)
                                }
                        }
                    } else {
                        // In single-page mode each counter grows by one even when the wrapper
                        // returns no page, so an update in the middle of a book gives prev 1 and
                        // next 1.
                        nextRendered.set((nextRendered.get() ?: 0) + 1)
                        renderPage(readerWrapper?.getPrevPage(), false)
                    }
                }
                val backgroundUiUpdateJob = backgroundScope.launch(
                    block = ReaderPresenterUpdatePagesUpdateNotVisiblePageUiJobClosure1x1(presenter, nextRendered, prevRendered)
                )
                // Both screen-load traces are stopped on every update that gets past the readiness
                // check.
                perfTrack.value.stopScreenLoadTrack(ReadersPerformanceTracingKeys.TEXT_READER_SCREEN_LOAD)
                perfTrack.value.stopScreenLoadTrack(ReadersPerformanceTracingKeys.TEXT_READER_SCREEN_LOAD_FROM_SPLASH)
                return uiScope.launch(
                    block = ReaderPresenterUpdatePagesClosure1x3(visibleUiUpdateJob, backgroundUiUpdateJob, uiJobRef)
                )
            }
        }
    }

}
