/*
 * Saves each emitted UI state in the view model's saved state handle under one fixed key and
 * replaces the previous value.
 */
package ru.calvovel.android.stories.ui.compose.item

import kotlinx.coroutines.flow.FlowCollector

public class UiStateCollector(
    private val model: StoryItemViewModel
) : FlowCollector<StoryItemViewModel.UiState> {
    override suspend fun emit(value: StoryItemViewModel.UiState) {
        model.savedStateHandle.set("StoryItemViewModel.UI_STATE_SAVE_KEY", value)
    }
}
