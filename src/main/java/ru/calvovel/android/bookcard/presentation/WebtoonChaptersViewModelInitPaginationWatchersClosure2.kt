/*
 * Collects pagination state for the view model's lifetime and hands each emission to
 * ContentStateCollector, which turns it into loading and error UI.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope

internal class WebtoonChaptersViewModelInitPaginationWatchersClosure2(
    private val model: WebtoonChaptersViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.observePaginationState().collect(WebtoonChaptersViewModel.ContentStateCollector(model))
    }
}
