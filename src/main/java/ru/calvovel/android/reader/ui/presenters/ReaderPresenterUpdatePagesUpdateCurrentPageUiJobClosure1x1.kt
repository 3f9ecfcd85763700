/*
 * Refreshes the visible page UI. It hides loading, sets up ad views and reports reading progress,
 * storing the returned job in the shared title-job reference that the cleanup closure cancels. It
 * then pushes the rendered pages and updates the bookmark icon.
 */
package ru.calvovel.android.reader.ui.presenters

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ReaderPresenterUpdatePagesUpdateCurrentPageUiJobClosure1x1(
    private val presenter: ReaderPresenter,
    private val updateTitleJob: AtomicReference<Job?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(presenter) {
            readerView?.updateLoading(false)
            initAdsViews()
            updateTitleJob.set(
                positionUpdated(
                    userChanged = false,
                    progressPerc = if (reader?.currentPage?.isLastPage == true) {
                        100
                    } else {
                        reader?.getPercentOfReadingForPointer(getCurrentBookPosition()?.pointer) ?: 0
                    }
                )
            )
            readerView?.setPages(getMappedRenderedPages())
            readerView?.bookmarkIconUpdate(
                hasQuoteOnPages(
                    reader?.currentPage,
                    if (reader?.currentPage?.isLastPage != true) {
                        reader?.nextPage
                    } else {
                        null
                    }
                ),
                bitmapBuilder.readerStyle
            )
        }
    }
}
