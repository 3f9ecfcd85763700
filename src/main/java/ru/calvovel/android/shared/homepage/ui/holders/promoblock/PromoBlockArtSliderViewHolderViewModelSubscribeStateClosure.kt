/*
 * Forwards every repository load state to StateCollector, suspending until the collecting
 * coroutine is cancelled or the state flow completes.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock

import kotlinx.coroutines.CoroutineScope

internal class PromoBlockArtSliderViewHolderViewModelSubscribeStateClosure(
    private val model: PromoBlockArtSliderViewHolderViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.promoBooksListPaginationFoundationRepository.state.collect(StateCollector(model))
    }
}
