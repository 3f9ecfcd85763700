package ru.calvovel.android.firstsessiononboarding.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Suspending body meant to be launched in a coroutine scope; it runs until the account info flow
 * completes or the scope is cancelled.
 */
internal class FirstSessionOnboardingViewModelCollectAuthEventsClosure(
    private val viewModel: FirstSessionOnboardingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null account maps to null and is dropped by the filter, as are auto users; only known
        // non-auto users reach the collector.
        viewModel.getAccountInfoUseCase()
            .map { it?.isAutoUser() }
            // only users that are known not to be auto users pass through
            .filter { it == false }
            .collect(AuthEventsCollector(viewModel))
    }
}
