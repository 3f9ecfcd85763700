package ru.calvovel.android.solnovio.ui.choosechapter

import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

/**
 * Loads the detailed book card info of the view model's book, preferring the cache.
 */
internal class ChooseChapterViewModelLoadDraftChapterItemsBookInfoDeferredClosure(
    private val viewModel: ChooseChapterViewModel,
) : suspend (CoroutineScope) -> DetailedBookDomain? {

    /**
     * The scope receiver goes unused; the result is typed Any? so this class fits the suspend
     * CoroutineScope block type, and callers must cast it back.
     */
    override suspend fun invoke(scope: CoroutineScope): DetailedBookDomain? =
        viewModel.getDetailedCardBookInfoUseCase(viewModel.bookId, RequestDataStrategy.CACHE_OR_NETWORK)
}
