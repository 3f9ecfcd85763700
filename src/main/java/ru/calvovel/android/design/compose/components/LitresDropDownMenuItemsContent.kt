/*
 * Adds one menu item per option in list order. Choosing an item first reports the option, then
 * writes false to the shared expanded state, which closes the menu.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** One menu item per option; choosing an option reports it and closes the menu. */
@Composable
internal fun ColumnScope.LitresDropDownMenuItemsContent(
    options: List<String>,
    onOptionSelected: (String) -> Unit,
    expanded: MutableState<Boolean>,
) {
    // An empty list adds no items. Duplicate strings add duplicate items, and each one reports the
    // same value.
    options.forEach { selectionOption ->
        DropdownMenuItem(
            text = { Text(selectionOption) },
            onClick = {
                onOptionSelected(selectionOption)
                expanded.value = false
            },
            modifier = Modifier.testTag("EXPOSED_DROP_DOWN_MENU_COMMON_ITEM_TAG"),
        )
    }
}
