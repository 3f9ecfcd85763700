/*
 * Wraps the Material3 RadioButton so settings radios take their colors from the reader palette.
 * They use the accent color when selected and grayLight otherwise. The caller holds the selection
 * and must change the selected value from onClick.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

@Composable
fun SettingsRadioButton(
    selected: Boolean,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val readerColors = LocalLitresReaderColors.current
    // The disabled colors repeat the enabled ones, so enabled = false stops clicks but leaves the
    // look unchanged.
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = RadioButtonDefaults.colors(
            // TODO проверить цвета в ui kit
            selectedColor = readerColors.accent,
            unselectedColor = readerColors.grayLight,
            disabledSelectedColor = readerColors.accent,
            disabledUnselectedColor = readerColors.grayLight,
        )
    )
}
