/*
 * Reinitialises the view with the rendered pages and the counts added before and after them, using
 * 0 when unset. It then reports render completion from the two ends of the page list.
 */
package ru.calvovel.android.reader.ui.presenters

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class ReaderPresenterUpdatePagesUpdateNotVisiblePageUiJobClosure1x1(
    private val presenter: ReaderPresenter,
    private val addedPrevPages: AtomicReference<Int?>,
    private val addedNextPages: AtomicReference<Int?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(presenter) {
            readerView?.pagesReInit(
                getMappedRenderedPages(),
                addedPrevPages.get() ?: 0,
                addedNextPages.get() ?: 0
            )
            readerView?.onRenderFinished(
                allPagesRendered = pages.first()?.isFirstPage == true && pages.last()?.isLastPage == true,
                edgePageRendered = pages.last()?.isLastPage == true || pages.first()?.isFirstPage == true
            )
        }
    }
}
