/*
 * Exposes font picker state by combining the selected-index flow with the fonts flow into Content,
 * and sends Select actions to the select use case. The state is Loading until both flows have
 * emitted once. After that, each emission from either flow produces a new Content. A selection
 * shows in the UI only when the selected-index flow emits it.
 */
package ru.calvovel.android.reader.readernew.additional.fontpicker.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.calvovel.android.reader.readernew.additional.fontpicker.domain.usecases.GetFontsUseCase
import ru.calvovel.android.reader.readernew.additional.fontpicker.domain.usecases.GetSelectedFontIndexUseCase
import ru.calvovel.android.reader.readernew.additional.fontpicker.domain.usecases.SelectFontUseCase

class FontPickerViewModel(
    getFontsUseCase: GetFontsUseCase,
    private val selectFontUseCase: SelectFontUseCase,
    getSelectedFontIndexUseCase: GetSelectedFontIndexUseCase,
): ViewModel() {

    /**
     * Eagerly starts collecting at construction, so the source flows run for the view model's
     * whole life. The cast widens Content so stateIn infers the sealed type that also fits
     * Loading.
     */
    val state: StateFlow<FontPickerUiState> = getSelectedFontIndexUseCase().combine(
        getFontsUseCase()
    ) { selectedIndex, items ->
        FontPickerUiState.Content(
            selectedIndex = selectedIndex,
            items = items
        ) as FontPickerUiState
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = FontPickerUiState.Loading,
    )

    fun dispatch(action: FontPickerAction) {
        when (action) {
            is FontPickerAction.Select -> viewModelScope.launch {
                // Runs in viewModelScope, so the coroutine is cancelled when the view model is
                // cleared; state is not updated here directly.
                selectFontUseCase(action.index)
            }
        }
    }
}
