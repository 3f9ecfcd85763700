/*
 * Refreshes the current book and its webtoon chapters, reading from the cache or the network, and
 * writes both into the view model in one update.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

internal class BookCardViewModelReloadWebtoonDataClosure(
    private val viewModel: BookCardViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // Unlike the full reload, a null result does not stop this run: updateBook then gets a
            // null book with the chapters.
            val newBookData = getBookData(
                currentBookId(),
                RequestDataStrategy.CACHE_OR_NETWORK,
            )

            val webtoonChaptersSortingOrderDomain = getWebtoonChaptersUseCase(
                currentBookId(), order = gatheredBookDataMap[currentBookId()]?.webtoonChapterSortingOrder
            )
            updateBook(book = newBookData?.book, webtoonChapters = webtoonChaptersSortingOrderDomain)
            trySendWebtoonAnalyticEvent()
        }
    }
}
