/*
 * Merges a book's bookmark and quote flows into a bare change signal with combine, which fires on
 * either update once both have emitted, then collects it with BookmarksCollector, suspending while
 * collection runs.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

internal class ReaderPresenterSubscribeOnBookBookmarksListClosure(
    private val presenter: ReaderPresenter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.subscribeOnBookBookmarksUseCase(presenter.book.hubId)
            .combine(presenter.subscribeOnBookQuotesUseCase(presenter.book.hubId)) { _, _ -> }
            .collect(BookmarksCollector(presenter))
    }
}
