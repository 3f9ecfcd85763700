/*
 * Feeds the total persons count flow into PersonTotalCountCollector and suspends for as long as
 * that flow keeps emitting.
 */
package ru.calvovel.android.follows.ui.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class FollowViewModelSubscribeOnPersonTotalCountClosure(
    private val viewModel: FollowViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.totalPersonsCountSubscription.invoke().collect(PersonTotalCountCollector(viewModel))
    }
}
