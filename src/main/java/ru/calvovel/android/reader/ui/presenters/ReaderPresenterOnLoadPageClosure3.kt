/*
 * After a page load in one direction, loads pages, decides whether the reading window has crossed
 * a book edge, and trims the presenter's page cache. It then switches to uiScope's context and
 * runs ReaderPresenterOnLoadPageClosure3x1 with the load result, the edge flag and the eviction
 * count. The presenter's pages and reader are shared state that this code reads and changes.
 * Eviction finishes before the UI step starts, so that step sees the final removal count.
 */
package ru.calvovel.android.reader.ui.presenters

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.calvovel.android.reader.ui.VerticalEndlessRecyclerOnScrollListener

internal class ReaderPresenterOnLoadPageClosure3(
    private val presenter: ReaderPresenter,
    private val isForwardDirection: Boolean
) : suspend (CoroutineScope) -> Unit {

    @Suppress("LongMethod")
    override suspend fun invoke(scope: CoroutineScope) {
        with(presenter) {
            // Counts the pages evicted below. It starts at 0 and is passed by reference to the UI
            // step.
            val totalRemovedPages = AtomicReference<Int?>(0)
            val isPageLoaded = loadSomePages(isForwardDirection)

            // Because && binds tighter than ||, this is true when the current page is last and the
            // previous page is first, or the current page is first and the next page is last.
            val isReadPageChanged = reader?.currentPage?.isLastPage == true
                    && reader?.prevPage?.isFirstPage == true
                    || (reader?.currentPage?.isFirstPage == true) && reader?.nextPage?.isLastPage == true

            // Set only when a load happened. Forward, it needs the current page to be last while
            // the previous page is not first. Backward, it needs the current page to be first
            // while the next page is not last.
            var isBookRead = isPageLoaded && (reader?.currentPage?.isLastPage == true
                    && isForwardDirection
                    && reader?.prevPage?.isFirstPage?.not() == true
                    || !isForwardDirection && reader?.currentPage?.isFirstPage == true
                    && reader?.nextPage?.isLastPage?.not() == true)

            val (firstPage, lastPage) = getFirstAndLastPage(pages)
            // Set only in vertical mode after a load. It needs the cached window to reach the
            // start edge while going backward, or the end edge while going forward, without the
            // opposite edge also being cached.
            var isBookReset = isVertical() && isPageLoaded && (firstPage?.isFirstPage == true &&
                    !isForwardDirection && lastPage?.isLastPage?.not() == true
                    || lastPage?.isLastPage == true && isForwardDirection &&
                    firstPage?.isFirstPage?.not() == true)

            // Evict edge pages until the cache fits the visible window
            while (pages.count() > (if (isVertical()) VerticalEndlessRecyclerOnScrollListener.TOP_PAGES_COUNT_VERTICAL else 3)
                || isBookRead || isBookReset
            ) {
                // Evicts from the edge chosen by the direction.
                removeEdgePageFromCache(isForwardDirection)
                totalRemovedPages.set((totalRemovedPages.get() ?: 0) + 1)
                // Clearing both flags allows at most one forced eviction. For example, with limit
                // 3, 4 cached pages and isBookRead true, one removal leaves 3 pages and the loop
                // stops. With 3 pages, it still removes one and leaves 2.
                isBookRead = false
                isBookReset = false
            }

            withContext(
                uiScope.coroutineContext,
                ReaderPresenterOnLoadPageClosure3x1(
                    isPageLoaded,
                    isReadPageChanged,
                    presenter,
                    isForwardDirection,
                    totalRemovedPages
                )
            )
        }
    }
}
