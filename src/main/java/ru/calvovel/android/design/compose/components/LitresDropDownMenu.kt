/*
 * Renders a read-only text field that opens a list of strings and reports the tapped entry through
 * a callback. One overload keeps its own open/closed flag and draws the field and menu itself. The
 * other hands a shared MutableState flag, the options and an error line to
 * LitresDropDownMenuBoxContent. In both, the shown menu state is the flag ANDed with the enabled
 * argument, and open requests are ignored while disabled. The selected value is never changed
 * here: the caller holds it and passes the new one back after the click callback.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LitresDropDownMenu(
    items: List<String>,
    selectedItem: String,
    expanded: Boolean = false,
    hint: AnnotatedString? = null,
    enabled: Boolean = true,
    onClick: (item: String) -> Unit,
    icon: (@Composable () -> Unit)? = null,
) {
    // Seeded from expanded only on first composition. remember has no key, so a different expanded
    // argument later neither opens nor closes the menu.
    var expandedState by remember {
        mutableStateOf(
            expanded
        )
    }
    Box(
        modifier = Modifier
            .testTag("LITRES_DROP_DOWN_MENU_ROOT_TAG")
    ) {
        // If the field is disabled while open, expandedState stays true, since the open-change
        // callback ignores it and no dismiss arrives. Re-enabling then shows the menu open again.
        ExposedDropdownMenuBox(
            modifier = Modifier.testTag("LITRES_DROP_DOWN_MENU_BOX_TAG"),
            expanded = expandedState && enabled,
            onExpandedChange = {
                // Disabled menu never opens
                if (enabled) {
                    expandedState = it
                }
            },
        ) {
            // The text changes only through selectedItem from the caller, so typing is blocked by
            // readOnly and a no-op onValueChange. A given icon replaces the default arrow, which
            // follows expandedState alone.
            LitresTextField(
                value = selectedItem,
                label = hint?.let { { Text(text = it) } },
                onValueChange = {},
                readOnly = true,
                enabled = enabled,
                trailingIcon = icon ?: { ExposedDropdownMenuDefaults.TrailingIcon(expandedState) },
                modifier = Modifier
                    .menuAnchor()
                    .testTag(ComponentsTestTags.LITRES_DROPDOWN_MENU_LITRES_TEXT_FIELD_TAG),
            )

            // Uses expandedState together with enabled, so the menu closes while the field is
            // disabled.
            ExposedDropdownMenu(
                expanded = expandedState && enabled,
                onDismissRequest = { expandedState = false },
                modifier = Modifier
                    .exposedDropdownSize()
                    .testTag(ComponentsTestTags.EXPOSED_DROPDOWN_MENU_COMMON_LIST_TAG),
            ) {
                // An empty list gives an open menu with no rows. Each click closes the menu before
                // reporting the item. Duplicate strings get the same tag and content description,
                // so tests and accessibility tell them apart only by position.
                items.forEach { item ->
                    DropdownMenuItem(
                        text = { Text(text = item) },
                        onClick = {
                            expandedState = false
                            onClick(item)
                        },
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                        modifier = Modifier
                            .testTag(ComponentsTestTags.EXPOSED_DROPDOWN_MENU_COMMON_ITEM_TAG)
                            .semantics { contentDescription = item },
                    )
                }
            }
        }
    }
}

/**
 * Form drop-down: a read-only design-system field showing [value] that opens the [items] list;
 * [errorMessage] is shown under the field, a chosen item goes to [onValueChange].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LitresDropDownMenu(
    items: List<String>,
    value: String,
    errorMessage: AnnotatedString? = null,
    onValueChange: (String) -> Unit,
    isEnabled: Boolean = true,
    label: (@Composable () -> Unit)? = null,
) {
    // Kept as a MutableState object rather than a delegated var, so the content composable
    // receives the same holder and can both read and set it.
    val expanded = remember { mutableStateOf(false) }
    Box(modifier = Modifier.testTag(ComponentsTestTags.LITRES_DROP_DOWN_MENU_ROOT_TAG)) {
        ExposedDropdownMenuBox(
            modifier = Modifier.testTag(ComponentsTestTags.LITRES_DROPDOWN_MENU_BOX_TAG),
            expanded = expanded.value && isEnabled,
            onExpandedChange = { if (isEnabled) expanded.value = it },
        ) {
            LitresDropDownMenuBoxContent(
                value = value,
                enabled = isEnabled,
                label = label,
                supportingText = errorMessage,
                expanded = expanded,
                options = items,
                onOptionSelected = onValueChange,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun LitresDropDownMenuPreview() {
    // Holds the selection the way a caller would: onClick writes the choice back, and the field
    // shows it on recomposition.
    val items = listOf("Первый", "Второй", "Третий")
    var selectedItem by remember {
        mutableStateOf(items[0])
    }
    PreviewLitresTheme {
        LitresDropDownMenu(
            items = items,
            selectedItem = selectedItem,
            expanded = false,
            onClick = { item ->
                selectedItem = item
            },
        )
    }
}
