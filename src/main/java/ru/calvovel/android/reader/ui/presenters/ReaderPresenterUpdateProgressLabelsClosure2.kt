package ru.calvovel.android.reader.ui.presenters

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.reader.generated.ReaderTocObject

/**
 * Updates the pages-left counter and the progress titles of the reader view.
 * Returns `null` when no reader view is attached.
 */
class ReaderPresenterUpdateProgressLabelsClosure2(
    private val currentPageNum: Int,
    private val presenter: ReaderPresenter,
    private val foundObj: AtomicReference<ReaderTocObject?>
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // Clamps the page so the count left never goes negative. For example, page 120 of 100
        // gives pageNum 100 and pagesLeft 0.
        val pageNum = minOf(currentPageNum, presenter.pagesCount)
        presenter.pagesLeft = presenter.pagesCount - pageNum
        // pagesLeft is updated even when no view is attached; only the title refresh is skipped.
        val readerView = presenter.readerView ?: return null
        readerView.updateProgressTitles(foundObj.get()?.title ?: "", pageNum, presenter.pagesCount)
        return Unit
    }
}
