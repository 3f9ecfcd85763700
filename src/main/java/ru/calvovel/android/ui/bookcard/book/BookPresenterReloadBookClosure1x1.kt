/*
 * Suspend step that refreshes the presenter's table of contents for its bookId, then re-renders
 * the given book if one was passed.
 */
package ru.calvovel.android.ui.bookcard.book

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.models.BookMainInfo

class BookPresenterReloadBookClosure1x1(
    private val presenter: BookPresenter,
    private val current: BookMainInfo?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cleared before loading, so a failed load leaves tocItems empty rather than stale.
        presenter.tocItems.clear()
        val items = withContext(Dispatchers.IO) { presenter.bookRepository.loadToc(presenter.bookId) }
        presenter.tocItems.addAll(items)
        current?.let { presenter.handleBook(it) }
    }
}
