package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

// Loads the parent webtoon's book info and, once it is available, the first page of chapters.
internal class WebtoonChaptersViewModelLoadInitialRequiredDataClosure(
    private val viewModel: WebtoonChaptersViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // A null result returns before assigning, so bookInfo keeps its old value and no
            // chapters load; the first page always sees non-null info.
            bookInfo = detailedCardBookInfoScenario(
                parentWebtoonId,
                RequestDataStrategy.CACHE_OR_NETWORK,
            ) ?: return
            loadFirstPage()
        }
    }
}
