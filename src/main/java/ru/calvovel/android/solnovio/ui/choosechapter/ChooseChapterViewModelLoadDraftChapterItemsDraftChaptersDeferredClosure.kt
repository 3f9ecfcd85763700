package ru.calvovel.android.solnovio.ui.choosechapter

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

/**
 * Loads the draft chapters of the view model's book, preferring the cache.
 */
internal class ChooseChapterViewModelLoadDraftChapterItemsDraftChaptersDeferredClosure(
    private val viewModel: ChooseChapterViewModel,
) : suspend (CoroutineScope) -> Any? {

    /**
     * CACHE_OR_NETWORK lets a cached draft list be returned, so chapters added since caching may
     * be missing until the cache is refreshed.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.getDraftChaptersUseCase(viewModel.bookId, RequestDataStrategy.CACHE_OR_NETWORK)
}
