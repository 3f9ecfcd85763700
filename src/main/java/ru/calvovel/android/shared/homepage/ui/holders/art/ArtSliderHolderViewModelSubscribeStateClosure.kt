/*
 * Forwards each load state from the pagination repository to StateCollector, which maps it onto
 * the slider's UI state.
 */
package ru.calvovel.android.shared.homepage.ui.holders.art

import kotlinx.coroutines.CoroutineScope

internal class ArtSliderHolderViewModelSubscribeStateClosure(
    private val model: ArtSliderHolderViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.artListPaginationFoundationRepository.state.collect(
            StateCollector(model)
        )
    }
}
