/*
 * Forwards every load state the repository emits to a StateCollector, which maps it onto the
 * slider's UI state, and suspends while collecting.
 */
package ru.calvovel.android.shared.homepage.ui.holders

import kotlinx.coroutines.CoroutineScope

internal class PromoBlockArtSliderViewHolderViewModelSubscribeStateClosure(
    private val model: PromoBlockArtSliderViewHolderViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) =
        model.artListPaginationRepository.state.collect(StateCollector(model))
}
