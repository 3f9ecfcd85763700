/*
 * Turns an upstream flow into a flow of SocialAuthViewModel.UiState by collecting it through
 * MapToUiStateCollector, which calls the view model's mapToUiState.
 */
package ru.calvovel.android.auth.presentation.social

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MapToUiStateFlow(
    private val upstream: Flow<Any>,
    private val model: SocialAuthViewModel,
) : Flow<SocialAuthViewModel.UiState> {

    /**
     * Nothing runs until this is collected, and each call builds a fresh collector.
     */
    override suspend fun collect(collector: FlowCollector<SocialAuthViewModel.UiState>) {
        upstream.collect(
            MapToUiStateCollector(
                model = model,
                collector = collector
            )
        )
    }
}
