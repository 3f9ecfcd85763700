/*
 * Runs after a page load and applies its results to the presenter and reader view. It first posts
 * removed-page handling to the UI. It then reports which book edges the loaded pages reach and
 * refreshes the bookmark icon. When the current page is the book's last and the reader moved
 * forward, it fires last-page analytics, may show the upsale, saves the book position off the main
 * dispatcher and may send a read event. It finally brings the presenter's isLastPage flag in line
 * with the direction and the current page, sharing lastPageTracked, wasLastPage and isLastPage on
 * the presenter.
 */
package ru.calvovel.android.reader.ui.presenters

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.calvovel.android.reader.generated.ReaderPage
import ru.calvovel.android.utils.Utils

internal class ReaderPresenterOnLoadPageClosure3x1(
    private val pagesWereAdded: Boolean,
    private val twoPagesBook: Boolean,
    private val presenter: ReaderPresenter,
    private val isForwardDirection: Boolean,
    private val removedCount: AtomicReference<Int?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Removed-page handling is posted only when pages were added and the book is not two-page.
        if (pagesWereAdded && !twoPagesBook) {
            Utils.runUi(RemovedPagesRunnable(presenter, removedCount, isForwardDirection))
        }
        val (firstPage, lastPage) = presenter.getFirstAndLastPage(presenter.pages)
        // The first flag needs both ends loaded; because && binds tighter than ||, the second is
        // true when either end is reached.
        presenter.readerView?.onRenderFinished(
            firstPage != null && firstPage.isFirstPage && lastPage != null && lastPage.isLastPage,
            lastPage != null && lastPage.isLastPage || firstPage != null
                    && firstPage.isFirstPage
        )


        val nextPage: ReaderPage?
        val currentPage = presenter.reader?.currentPage
        // The branches differ only in the next page checked for quotes; on the last page none is
        // passed.
        if (presenter.pages.isNotEmpty()) {
            if (currentPage != null && currentPage.isFirstPage) {
                nextPage = presenter.reader?.nextPage
                presenter.readerView?.bookmarkIconUpdate(
                    presenter.hasQuoteOnPages(currentPage, nextPage),
                    presenter.bitmapBuilder.readerStyle
                )
            } else if (currentPage != null && currentPage.isLastPage) {
                nextPage = null
                presenter.readerView?.bookmarkIconUpdate(
                    presenter.hasQuoteOnPages(currentPage, null),
                    presenter.bitmapBuilder.readerStyle
                )
            } else {
                nextPage = presenter.reader?.nextPage
                presenter.readerView?.bookmarkIconUpdate(
                    presenter.hasQuoteOnPages(currentPage, nextPage),
                    presenter.bitmapBuilder.readerStyle
                )
            }
        }

        // With no pages loaded, the last-page and isLastPage handling below is skipped.
        if (presenter.pages.isEmpty()) {
            return
        }

        val actualPage = presenter.reader?.currentPage
        if (actualPage != null && actualPage.isLastPage && isForwardDirection) {
            // lastPageTracked stops this analytics event from firing again while the flag stays
            // true.
            if (!presenter.lastPageTracked) {
                presenter.upsaleAnalytics.trackReaderOpenLastPage()
                presenter.lastPageTracked = true
            }
            val showUpsale = (!presenter.configurationProvider.appConfiguration.isReadFree
                    && presenter.bitmapBuilder.readerStyle?.animationType != 1)
            // The old isLastPage is saved before it is set true further down, so wasLastPage holds
            // the value from before this load.
            presenter.wasLastPage = presenter.isLastPage
            if (showUpsale) {
                presenter.showUpsale(false)
            }
            // This suspends until the position update finishes on bgDispatcher, so the pages-left
            // update runs only afterwards.
            withContext(presenter.bgDispatcher) {
                presenter.readerSyncHelper.updateBookPosition(presenter.book)
            }

            presenter.readerView?.updatePagesLeft(-1)

            presenter.isLastPage = true

            // A read event is sent only when bookDomain exists and its completeStatusWithSyncState
            // is not 1.
            presenter.bookDomain?.takeIf {
                it.completeStatusWithSyncState != 1
            }?.let {
                presenter.trackReadEvent()
            }

        } else {
            presenter.readerView?.hideUpSale()
        }

        // Moving backward always clears the flag. Otherwise it is cleared only when the current
        // page, read again here, is not last, so a forward move onto the last page keeps the true
        // set above.
        if (presenter.isLastPage && !isForwardDirection) {
            presenter.isLastPage = false
        } else {
            presenter.reader?.currentPage?.takeIf { !it.isLastPage }?.let {
                presenter.isLastPage = false
            }
        }
    }
}
