/*
 * Draws a read-only text field that anchors an exposed drop down menu, followed by the menu
 * listing the options. One caller-owned MutableState, expanded, drives both the field's trailing
 * arrow icon and the menu's visibility, and it is set to false on dismissal or when an item is
 * chosen.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString

/** Read-only text field anchoring the drop down menu and the menu itself. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.LitresDropDownMenuBoxContent(
    value: String,
    enabled: Boolean,
    label: (@Composable () -> Unit)?,
    supportingText: AnnotatedString?,
    expanded: MutableState<Boolean>,
    options: List<String>,
    onOptionSelected: (String) -> Unit,
) {
    // The field never edits its own text because onValueChange ignores input and readOnly is set,
    // so the shown value changes only when the caller updates it after onOptionSelected.
    LitresTextField(
        modifier = Modifier
            .fillMaxWidth()
            .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable)
            .testTag("LITRES_DROP_DOWN_MENU_LITRES_TEXT_FIELD_TAG"),
        value = value,
        onValueChange = {},
        enabled = enabled,
        readOnly = true,
        label = label,
        trailingIcon = {
            ExposedDropdownMenuDefaults.TrailingIcon(
                expanded = expanded.value && enabled
            )
        },
        supportingText = supportingText,
    )

    // The menu opens only when expanded is true and the field is enabled, the same check the icon
    // uses, so a disabled field keeps the menu shut even if the state stays true.
    ExposedDropdownMenu(
        expanded = expanded.value && enabled,
        onDismissRequest = { expanded.value = false },
        modifier = Modifier.testTag("EXPOSED_DROP_DOWN_MENU_COMMON_LIST_TAG"),
    ) {
        // The same state object is passed down so that choosing an item can close the menu.
        LitresDropDownMenuItemsContent(options, onOptionSelected, expanded)
    }
}
