package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

// Reloads the parent webtoon's book info and, once it is available, remaps the chapter items.
internal class WebtoonChaptersViewModelMapItemsForNewReadingChapterClosure(
    private val viewModel: WebtoonChaptersViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // A null result returns early, leaving bookInfo unchanged and skipping the remap, so
            // chapters are never remapped against missing info.
            bookInfo = detailedCardBookInfoScenario(
                parentWebtoonId,
                RequestDataStrategy.CACHE_OR_NETWORK,
            ) ?: return
            remapChapters()
        }
    }
}
