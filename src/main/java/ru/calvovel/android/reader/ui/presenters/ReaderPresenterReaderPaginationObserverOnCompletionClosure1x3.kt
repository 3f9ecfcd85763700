/*
 * Rebuilds the presenter's shared anchorIndexMap from the reader's table-of-contents entries; the
 * CoroutineScope argument is not used.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope

internal class ReaderPresenterReaderPaginationObserverOnCompletionClosure1x3(
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit {
    // Maps every table-of-contents pointer to its nearest page number
    override suspend fun invoke(scope: CoroutineScope) {
        // Clearing first drops entries from an earlier pass, so with no reader or no entries the
        // map ends empty.
        presenter.anchorIndexMap.clear()
        for (i in 0 until (presenter.reader?.tocObjects?.size ?: 0)) {
            // Null entries or pointers are skipped, and a pointer seen twice keeps the page found
            // last.
            val tocPointer = presenter.reader?.tocObjects?.get(i)?.pointer ?: continue
            presenter.anchorIndexMap[tocPointer] =
                presenter.getNearestPageNum(tocPointer)
        }
    }
}
