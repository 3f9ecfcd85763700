/*
 * Maps each value emitted upstream to a UI state through the view model and passes the result to
 * the downstream collector.
 */
package ru.calvovel.android.auth.presentation.social

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.auth.core.models.states.SocialAuthState

internal class MapToUiStateCollector<T>(
    private val collector: FlowCollector<SocialAuthViewModel.UiState>,
    private val model: SocialAuthViewModel,
) : FlowCollector<T> {
    /**
     * Every value must be a SocialAuthState, otherwise the cast throws and collection fails.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            model.mapToUiState(
                state = value as SocialAuthState
            )
        )
    }
}
