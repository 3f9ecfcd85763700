/*
 * Collects the view model's global event flow and passes each event to handleGlobalEvent through
 * GlobalEventCollector; the call suspends until the flow ends or the coroutine is cancelled.
 */
package ru.calvovel.android.ui.fragments.viewmodels

import kotlinx.coroutines.CoroutineScope

internal class UserProfileReviewViewModelEnableGlobalListenersClosure(
    private val viewModel: UserProfileReviewViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.globalListenersHolder.eventFlow.collect(GlobalEventCollector(viewModel))
    }
}
