/*
 * Suspend closure that, when invoked, collects the model's artListRepository state into a
 * StateCollector built on that model, suspending until collection ends.
 */
package ru.calvovel.android.shared.homepage.ui.holders.genre

import kotlinx.coroutines.CoroutineScope

internal class GenreHolderViewModelSubscribeStateClosure(
    private val model: GenreHolderViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.artListRepository.state.collect(StateCollector(model))
    }
}
