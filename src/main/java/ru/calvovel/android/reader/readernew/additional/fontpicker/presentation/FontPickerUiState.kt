/*
 * UI state for the font picker: Loading before data arrives, then Content holding the font list
 * and the selected index.
 */
package ru.calvovel.android.reader.readernew.additional.fontpicker.presentation

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.reader.readernew.additional.fontpicker.domain.models.FontItemDomain

@Immutable
sealed interface FontPickerUiState {
    data object Loading: FontPickerUiState
    data class Content(
        val selectedIndex: Int,
        val items: ImmutableList<FontItemDomain>
    ): FontPickerUiState
}
