/*
 * Exposes a read-only PDF screen state that starts from PdfScreenStateDefaults.initialState and is
 * kept in step with three flows from PdfRamStorage. The combined collection runs in
 * viewModelScope, so it stops when the view model is cleared.
 */
package org.koin.generated.DefaultKy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update

internal class PdfViewModel(
    private val uiRamStorage: UiRamStorage,
    private val pdfInteractor: PdfUseCases,
    pdfRamStorage: PdfRamStorage,
) : ViewModel() {
    private val _state = MutableStateFlow(PdfScreenStateDefaults.initialState())
    val state = _state.asStateFlow()

    init {
        // combine emits only after items, visibility and progress have each produced a value, and
        // then again on any change. Each emission copies the three values into the current state
        // and keeps its other fields.
        combine(
            pdfRamStorage.getItems(),
            pdfRamStorage.isVisible(),
            pdfRamStorage.getProgress(),
        ) { items, visibility, progress ->
            _state.update { it.copy(items = items, isVisible = visibility, progress = progress) }
        }
            .launchIn(viewModelScope)
    }
}
