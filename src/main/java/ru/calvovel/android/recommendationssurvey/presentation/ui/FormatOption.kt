/*
 * Draws one selectable format choice as a rounded chip. The chip shows a custom checkbox for the
 * selection state, an emoji and a title from a string resource, and it passes taps to the caller's
 * callback. Selection is driven only by isSelected, which the chip and the checkbox both read; the
 * checkbox changes its fill, border and check icon to match.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.buttonPrimaryBackground
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.components.OptionChip

/**
 * Composable функция для отображения опции выбора формата
 */
@Composable
fun FormatOption(
    modifier: Modifier = Modifier,
    emoji: String,
    titleRes: Int,
    isSelected: Boolean,
    onclick: () -> Unit
) {
    val shape = RoundedCornerShape(16.dp)
    // Arguments are passed by position, so their order must match OptionChip's parameter list. The
    // first lambda supplies the checkbox and the last one supplies the chip's text content.
    OptionChip(
        modifier,
        isSelected,
        onclick,
        {
            RoundedCheckbox(Modifier, isSelected)
        },
        shape,
        {
            Text(text = emoji)
            // titleRes must be a valid string resource ID, or stringResource throws when it
            // resolves the ID.
            Text(text = stringResource(titleRes))
        }
    )
}

/**
 * Rounded square checkbox: filled with a check mark when checked, outlined otherwise.
 */
@Composable
fun RoundedCheckbox(modifier: Modifier, isChecked: Boolean) {
    val cornerRadius = 8.dp
    // Clip comes before background so the fill follows the 8dp corners, and the border reuses the
    // same shape so the outline matches. When checked, the box is filled and has no border; when
    // unchecked, it is transparent with a 1.5dp gray outline.
    Box(
        modifier = modifier
            .size(24.dp)
            .clip(RoundedCornerShape(cornerRadius))
            .background(
                if (isChecked) MaterialTheme.colorScheme.buttonPrimaryBackground else Color.Transparent
            )
            .border(
                width = if (isChecked) 0.dp else 1.5.dp,
                color = if (isChecked) Color.Transparent else MaterialTheme.colorScheme.contentGray4,
                shape = RoundedCornerShape(cornerRadius)
            ),
        contentAlignment = Alignment.Center
    ) {
        if (isChecked) {
            // contentDescription is null, so accessibility services skip this icon.
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
        }
    }
}
