package ru.calvovel.android.ui.bookcard.book

import kotlinx.coroutines.CoroutineScope

class BookPresenterReloadBookPodcastInfoClosure1x1(
    private val presenter: BookPresenter
) : suspend (CoroutineScope) -> Any? {
    /**
     * The result is returned untyped, so the caller must cast the podcast response.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        presenter.bookRepository.loadPodcastResponse(presenter.bookId)
}
