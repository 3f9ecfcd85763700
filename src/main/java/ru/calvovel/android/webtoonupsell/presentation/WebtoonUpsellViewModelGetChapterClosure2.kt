/*
 * Suspending function object that loads one chapter's book info by id through the view model's
 * book use case, using the cache-or-network request strategy.
 */
package ru.calvovel.android.webtoonupsell.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class WebtoonUpsellViewModelGetChapterClosure2(
    private val viewModel: WebtoonUpsellViewModel,
    private val chapterId: Long,
) : suspend (CoroutineScope) -> BookInfoDomain? {

    override suspend fun invoke(scope: CoroutineScope): BookInfoDomain? {
        // A null from the use case is passed straight back, so callers must handle a missing
        // chapter.
        return viewModel.getBookUseCase(chapterId, RequestDataStrategy.CACHE_OR_NETWORK)
    }
}
