/*
 * Collects the paginated chapter list for the view model's lifetime and hands each emission to
 * ChaptersListCollector, which caches and renders it.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope

internal class WebtoonChaptersViewModelInitPaginationWatchersClosure(
    private val model: WebtoonChaptersViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.observePaginationItems().collect(WebtoonChaptersViewModel.ChaptersListCollector(model))
    }
}
