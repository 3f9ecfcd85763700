/*
 * Provides a selectable chip with a fixed look: a text overload wraps its string in a Text and
 * hands it to a slot overload that configures a Material3 FilterChip. Colours, border and
 * elevation are set from the theme, and only selection switches background and border. Selection
 * state is not kept here; the caller passes `selected` and updates it in `onClick`.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.color.getContentPrimary

/**
 * Convenience overload: forwards every parameter unchanged and supplies a plain Text as the label
 * slot.
 */
@Composable
fun OptionChip(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    trailingContent: (@Composable () -> Unit)? = null,
    shape: Shape = RoundedCornerShape(12.dp)
) = OptionChip(
    modifier = modifier,
    selected = selected,
    onClick = onClick,
    trailingContent = trailingContent,
    shape = shape
) {
    Text(text = text)
}

/**
 * Slot overload that does the actual drawing; `label` can hold any composable, not just text.
 */
@Composable
fun OptionChip(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    trailingContent: (@Composable () -> Unit)? = null,
    shape: Shape = RoundedCornerShape(12.dp),
    label: @Composable () -> Unit
) {
    // The chip takes the default filter colours and replaces four of them: unselected uses the
    // theme background, selected uses the accent background, and the label colour stays the same
    // in both states.
    FilterChip(
        modifier = modifier,
        onClick = onClick,
        label = { label() },
        selected = selected,
        trailingIcon = trailingContent,
        colors = FilterChipDefaults.filterChipColors()
            .copy(
                containerColor = MaterialTheme.colorScheme.background,
                labelColor = MaterialTheme.colorScheme.getContentPrimary(),
                selectedContainerColor = MaterialTheme.colorScheme.getBackgroundAccent(),
                selectedLabelColor = MaterialTheme.colorScheme.getContentPrimary(),
            ),
        shape = shape,
        elevation = SelectableChipElevation(
            elevation = 1.dp,
            pressedElevation = 1.dp,
            focusedElevation = 1.dp,
            hoveredElevation = 1.dp,
            draggedElevation = 1.dp,
            disabledElevation = 1.dp,
        ),
        border = FilterChipDefaults.filterChipBorder(
            enabled = true,
            selected = selected,
            borderColor = MaterialTheme.colorScheme.getContentGray5(),
            selectedBorderColor = MaterialTheme.colorScheme.getAccentBlueContent(),
            borderWidth = 1.dp,
            selectedBorderWidth = 2.dp
        )
    )
}
