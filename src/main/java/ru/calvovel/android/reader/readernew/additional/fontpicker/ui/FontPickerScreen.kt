/*
 * Shows the font picker as a vertical list of FontRow entries when the state is Content, and
 * nothing otherwise. When content first appears, the list scrolls to the selected font. Tapping a
 * row first sends a Select action with that font's index through onAction, then calls onClose.
 */
package ru.calvovel.android.reader.readernew.additional.fontpicker.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.reader.readernew.additional.fontpicker.domain.models.FontItemDomain
import ru.calvovel.android.reader.readernew.additional.fontpicker.presentation.FontPickerAction
import ru.calvovel.android.reader.readernew.additional.fontpicker.presentation.FontPickerUiState
import ru.calvovel.android.reader.readernew.additional.fontpicker.ui.components.FontRow

/**
 * Five fonts, indexed 0 to 4 in list order, each with a null typeface.
 */
val fontItems = persistentListOf(
    FontItemDomain(0, "Sans Serif", null),
    FontItemDomain(1, "Serif", null),
    FontItemDomain(2, "Literata", null),
    FontItemDomain(3, "Merriweather", null),
    FontItemDomain(4, "Roboto", null),
)

@Composable
fun FontPickerScreen(
    state: FontPickerUiState,
    onAction: (FontPickerAction) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    val listState = rememberLazyListState()
    // The effect below is keyed on this flag, so it runs again only when the state enters or
    // leaves Content; a new selectedIndex within Content does not trigger a scroll.
    val isContent = state is FontPickerUiState.Content

    // Scroll to the selected font once the content is shown
    LaunchedEffect(isContent) {
        if (state is FontPickerUiState.Content) {
            // This matches each item's own index rather than its position; if no item has the
            // selected index, target is -1 and no scroll happens.
            val target = state.items.indexOfFirst { it.index == state.selectedIndex }
            if (target >= 0) listState.scrollToItem(target)
        }
    }

    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(vertical = 8.dp),
        state = listState
    ) {
        when(state){
            is FontPickerUiState.Content -> {
                items(state.items) { item ->
                    FontRow(
                        item.name,
                        item.typeface,
                        item.index == state.selectedIndex
                    ) {
                        onAction(FontPickerAction.Select(item.index))
                        onClose()
                    }
                }
            }
            else -> {
            }
        }
    }
}
