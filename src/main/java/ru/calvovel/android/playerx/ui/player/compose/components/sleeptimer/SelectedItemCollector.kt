/*
 * Stores each emitted string as the picker state's selectedItem, overwriting the previous
 * selection.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer

import kotlinx.coroutines.flow.FlowCollector

internal class SelectedItemCollector(
    private val state: PickerState,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        state.selectedItem = value
    }
}
