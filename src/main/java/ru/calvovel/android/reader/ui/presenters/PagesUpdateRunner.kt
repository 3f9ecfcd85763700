/*
 * Rebuilds the reader's page buffer around the saved position and refreshes the reader view, when
 * the presenter is ready. It resets the bitmap builder and caches, then adds the current page.
 * Next, it fills forward and backward neighbours, in double-page mode as a batch of PAGES_TO_FILL
 * pages per side. Two coroutines on backgroundScope push progress, bookmark and page data to the
 * view. A mainScope job waits for both and then hands all three jobs to a closure that runs under
 * NonCancellable.
 */
package ru.calvovel.android.reader.ui.presenters

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.performance.domain.models.ReadersPerformanceTracingKeys
import ru.calvovel.android.reader.LTReaderStylesContainer
import ru.calvovel.android.reader.generated.FillDirection

/**
 * Rebuilds the rendered pages around the current position and refreshes the reader UI.
 * Returns `null` when the presenter is not ready yet, otherwise the job that waits for the UI updates.
 */
class PagesUpdateRunner(private val presenter: ReaderPresenter) : Function1<Unit, Any?> {

    override fun invoke(unit: Unit): Any? {
        val loadPerformanceTrack = presenter.loadPerformanceTrack
        // The early return comes before any builder or cache is touched, so a not-ready presenter
        // keeps its current pages.
        if (!presenter.isReady) {
            return null
        }

        val height: Int = presenter.height
        val width: Int = presenter.width

        // The builder is reset to the current size and default styles, and the old pages and
        // typefaces are dropped, so the buffer is laid out again from scratch.
        presenter.bitmapBuilder.setPage(null, false)
        presenter.bitmapBuilder.setHeight(height)
        presenter.bitmapBuilder.setWidth(width)
        presenter.bitmapBuilder.setStylesContainer(
            LTReaderStylesContainer.defaultContainer(
                presenter.context,
                presenter.logger
            )
        )
        presenter.bitmapBuilder.setBottomLastPage(0)
        presenter.bitmapBuilder.setLastPage(false)
        presenter.typefaceCacheDelegate?.clearTypefaceCache()
        presenter.renderedPages.clear()

        presenter.wrapper?.goToPointer(presenter.positionSource.currentPosition?.pointer)
        // The current page goes in with the same true flag used below for forward pages; earlier
        // pages use false.
        presenter.addPage(presenter.wrapper?.getCurrentPage(), true)

        val updateTitleJob = AtomicReference<Job?>()
        // This runs on backgroundScope alongside the page filling below, so it can start before
        // the neighbour pages are added.
        val updateCurrentPageUiJob = presenter.backgroundScope.launch {
            presenter.readerView?.updateLoading(false)
            presenter.initAdsViews()

            // The last page always counts as fully read.
            val percent = if (presenter.wrapper?.getCurrentPage()?.isLastPage() == true) {
                100
            } else {
                // With no wrapper or no current pointer the percent is 0; a last page forces 100
                // instead.
                presenter.wrapper?.getPercentOfReadingForPointer(presenter.getCurPos()?.pointer) ?: 0
            }
            // The title job is kept in an AtomicReference so the final closure can read whatever
            // this coroutine stored, or null if it never got this far.
            updateTitleJob.set(presenter.positionUpdated(false, percent))

            presenter.readerView?.setPages(presenter.getMappedRenderedPages())

            presenter.readerView?.let { readerView ->
                val currentPage = presenter.wrapper?.getCurrentPage()
                val nextPage = if (presenter.wrapper?.getCurrentPage()?.isLastPage() != true) {
                    presenter.wrapper?.getNextPage()
                } else {
                    null
                }
                readerView.bookmarkIconUpdate(
                    presenter.hasBookmarkOnPages(currentPage, nextPage),
                    presenter.bitmapBuilder.getReaderStyle()
                )
            }
        }

        val currentPage = presenter.wrapper?.getCurrentPage()

        var addedNextPages = 0
        // Forward filling is skipped only when the current page is known to be the last one; a
        // null current page still tries.
        if (currentPage == null || !currentPage.isLastPage()) {
            presenter.canLoadForward = false
            if (presenter.isDoublePage()) {
                presenter.wrapper?.let { wrapper ->
                    wrapper.getPagesFromPointer(
                        wrapper.getCurrentPage()?.getEndPointer(),
                        ReaderPresenter.PAGES_TO_FILL,
                        FillDirection.FILL_DIRECTION_FORWARD
                    )?.forEach { page ->
                        presenter.addPage(page, true)
                        addedNextPages++
                    }
                }
            } else {
                presenter.addPage(presenter.wrapper?.getNextPage(), true)
                // The count rises by one even if getNextPage returned null.
                addedNextPages++
            }
        }

        var addedPrevPages = 0
        if (currentPage == null || !currentPage.isFirstPage()) {
            if (presenter.isDoublePage()) {
                presenter.wrapper?.let { wrapper ->
                    wrapper.getPagesFromPointer(
                        wrapper.getCurrentPage()?.getStartPointer(),
                        ReaderPresenter.PAGES_TO_FILL,
                        FillDirection.FILL_DIRECTION_BACKWARD
                    )?.forEach { page ->
                        presenter.addPage(page, false)
                        addedPrevPages++
                    }
                }
            } else {
                // The same single-page rule holds backwards: one is counted whether or not a
                // previous page exists.
                addedPrevPages++
                presenter.addPage(presenter.wrapper?.getPrevPage(), false)
            }
        }

        val updateNotVisiblePageUiJob = presenter.backgroundScope.launch {
            presenter.readerView?.pagesReInit(presenter.getMappedRenderedPages(), addedPrevPages, addedNextPages)
            val (firstPage, lastPage) = presenter.getFirstAndLastPage(presenter.renderedPages)
            // If the buffer starts at the first page and ends at the last, both flags are true. If
            // it touches just one end, only the second flag is true.
            presenter.readerView?.onRenderFinished(
                firstPage != null && firstPage.isFirstPage() && lastPage != null && lastPage.isLastPage(),
                firstPage != null && firstPage.isFirstPage() || lastPage != null && lastPage.isLastPage()
            )
        }

        // Both screen-load traces stop once the jobs are launched, without waiting for them to
        // finish.
        loadPerformanceTrack.value.stopScreenLoadTrack(ReadersPerformanceTracingKeys.TEXT_READER_SCREEN_LOAD)
        loadPerformanceTrack.value.stopScreenLoadTrack(ReadersPerformanceTracingKeys.TEXT_READER_SCREEN_LOAD_FROM_SPLASH)
        return presenter.mainScope.launch {
            try {
                updateCurrentPageUiJob.join()
                updateNotVisiblePageUiJob.join()
            } finally {
                // NonCancellable lets the closure run with all three jobs even when the join above
                // was cancelled.
                withContext(
                    NonCancellable,
                    ReaderPresenterUpdatePagesClosure1x3x1(
                        updateCurrentPageUiJob,
                        updateNotVisiblePageUiJob,
                        updateTitleJob
                    )
                )
            }
        }
    }
}
