/*
 * Wraps the view model's draft-chapter use case as a suspend function of a coroutine scope, so the
 * lookup can be passed around and run later.
 */
package ru.calvovel.android.solnovio.ui.choosechapter

import ru.calvovel.android.bookinfo.domain.model.DraftChapterDomain
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

/**
 * Loads the draft chapters of the view model's book, preferring the cache.
 */
internal class ChooseChapterViewModelLoadDraftChapterItemsDraftChaptersDeferredClosure(
    private val viewModel: ChooseChapterViewModel,
) : suspend (CoroutineScope) -> List<DraftChapterDomain> {

    /**
     * The scope argument is unused. The book id and use case are read from the view model on each
     * call, and the use case's list is returned unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): List<DraftChapterDomain> =
        viewModel.getDraftChaptersUseCase(viewModel.bookId, RequestDataStrategy.CACHE_OR_NETWORK)
}
