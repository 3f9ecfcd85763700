/*
 * Draws the row at a list position as a FontRow, selected when its index equals the Content
 * state's selectedIndex; tapping sends Select, then calls onClose.
 */
package ru.calvovel.android.reader.readernew.additional.fontpicker.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.calvovel.android.reader.readernew.additional.fontpicker.domain.models.FontItemDomain
import ru.calvovel.android.reader.readernew.additional.fontpicker.presentation.FontPickerAction
import ru.calvovel.android.reader.readernew.additional.fontpicker.presentation.FontPickerUiState
import ru.calvovel.android.reader.readernew.additional.fontpicker.ui.components.FontRow

class FontPickerScreenFontPickerScreenLambdaInlinedItemsDefaultClosure1x0x4(
    private val items: List<FontItemDomain>,
    private val uiState: FontPickerUiState,
    private val onAction: (FontPickerAction) -> Unit,
    private val onClose: () -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The argument is a position in items, not the font's own index.
        val item = items[index]
        // uiState must be Content, or the cast throws; the click lambda is rebuilt only when
        // onAction, item or onClose changes.
        FontRow(
            item.name,
            item.typeface,
            item.index == (uiState as FontPickerUiState.Content).selectedIndex,
            remember(
                /* key1 = */ onAction,
                /* key2 = */ item,
                /* key3 = */ onClose
            ) { {
                onAction(FontPickerAction.Select(item.index))
                onClose()
            } }
        )
    }
}
