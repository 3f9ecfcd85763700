/*
 * After a whole-webtoon purchase, this drops the cached entry for the first chapters page URL
 * built for the current sort order. It then requests that first page again through loadFirstPage.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.foundation.booklist.domain.GetWebtoonChaptersUseCase

internal class WebtoonChaptersViewModelHandleGlobalEventClosure(
    private val model: WebtoonChaptersViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Drop the cached first page before reloading it
        model.dropCacheByUrlUseCase(
            GetWebtoonChaptersUseCase.getWebtoonChaptersUrl(
                model.parentWebtoonId,
                20,
                model.getCurrentSortingType
            )
        )
        model.loadFirstPage()
    }
}
