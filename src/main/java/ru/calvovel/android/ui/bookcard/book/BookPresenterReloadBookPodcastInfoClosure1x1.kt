package ru.calvovel.android.ui.bookcard.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.network.response.PodcastInfo

class BookPresenterReloadBookPodcastInfoClosure1x1(
    private val presenter: BookPresenter
) : suspend (CoroutineScope) -> PodcastInfo? {
    /**
     * The podcast's price and episode counts, or null when they could not be loaded.
     */
    override suspend fun invoke(scope: CoroutineScope): PodcastInfo? =
        presenter.bookRepository.loadPodcastResponse(presenter.bookId)
}
