/*
 * Passes each page index the view model emits to its state processing, together with the view
 * model's status read fresh at that emission rather than once up front.
 */
package ru.calvovel.android.firstsessiononboarding.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class FirstSessionOnboardingViewModelCollectOnboardingStateClosure(
    private val viewModel: FirstSessionOnboardingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.currentPageIndex.collect { pageIndex ->
            viewModel.processState(viewModel.status, pageIndex)
        }
    }
}
