package ru.calvovel.android.reader.ui.presenters

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope

class ReaderPresenterUpdatePagesUpdateNotVisiblePageUiJobClosure1x1(
    private val presenter: ReaderPresenter,
    private val addedPrevPages: AtomicInteger,
    private val addedNextPages: AtomicInteger
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(presenter) {
            readerView?.pagesReInit(
                pageBitmaps,
                pageTexts,
                addedPrevPages.get(),
                addedNextPages.get()
            )
            // isFirst holds only when the loaded window spans the whole book, while
            // removeFallbacks needs just one end.
            readerView?.onRenderFinished(
                isFirst = pages.first()?.isFirstPage == true && pages.last()?.isLastPage == true,
                removeFallbacks = pages.last()?.isLastPage == true || pages.first()?.isFirstPage == true
            )
        }
    }
}
