/*
 * Suspend lambda that collects the view model's do-not-recommend event flow into a
 * DoNotRecommendEventCollector, suspending until that flow completes or is cancelled.
 */
package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.CoroutineScope

internal class HomepageViewModelSubscribeToDoNotRecommendBookEventClosure(private val viewModel: HomepageViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.subscribingToDoNotRecommendBookEventUseCase().collect(DoNotRecommendEventCollector(viewModel))
    }
}
