/*
 * Wraps the Material3 Switch with reader palette colors. The thumb is onAccent in every state, and
 * the track and border are accent when checked and grayLight when unchecked. The checked state is
 * held by the caller, so the switch moves only when the value from onCheckedChange is passed back
 * in as checked.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

@Composable
fun SettingsSwitch(
    checked: Boolean,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit,
) {
    val readerColors = LocalLitresReaderColors.current
    // Each disabled color equals its enabled counterpart, so enabled = false only blocks toggling
    // and does not dim the switch.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            // TODO поправить цвета переключателя
            checkedThumbColor = readerColors.onAccent,
            checkedTrackColor = readerColors.accent,
            checkedBorderColor = readerColors.accent,

            uncheckedThumbColor = readerColors.onAccent,
            uncheckedTrackColor = readerColors.grayLight,
            uncheckedBorderColor = readerColors.grayLight,
            disabledCheckedThumbColor = readerColors.onAccent,
            disabledCheckedTrackColor = readerColors.accent,
            disabledCheckedBorderColor = readerColors.accent,
            disabledUncheckedThumbColor = readerColors.onAccent,
            disabledUncheckedTrackColor = readerColors.grayLight,
            disabledUncheckedBorderColor = readerColors.grayLight,
        )
    )
}
