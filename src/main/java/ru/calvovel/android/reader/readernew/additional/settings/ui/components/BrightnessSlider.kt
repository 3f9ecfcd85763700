/*
 * Shows a brightness slider limited to brightnessValueRange that reports each new value as a
 * SetBrightness action, without displaying the number. An icon in the slider's content slot asks
 * to toggle system brightness and changes its tint with that flag. Neither control stores state:
 * the caller supplies both values as State and updates them in response to the actions.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import ru.calvovel.android.audio.R
import ru.calvovel.android.reader.readernew.additional.settings.data.brightnessValueRange
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.LabeledSlider
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.LabeledSliderThickness
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

/**
 * Brightness slider with system brightness toggle.
 */
@Composable
fun BrightnessSlider(
    value: State<Int>,
    systemBrightnessEnabled: State<Boolean>,
    onAction: (SettingsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val color = LocalLitresReaderColors.current.accent
    // Remembered against onAction so the slider keeps the same callback across recompositions
    // until the caller supplies a different handler.
    val onValueChange: (Int) -> Unit = remember(onAction) {
        { newValue -> onAction(SettingsAction.SetBrightness(newValue)) }
    }
    LabeledSlider(
        value = value,
        range = brightnessValueRange,
        onValueChange = onValueChange,
        modifier = modifier,
        showValue = false,
        thickness = LabeledSliderThickness.MEDIUM,
        color = color,
        content = {
            SystemBrightnessIcon(systemBrightnessEnabled) {
                // Requests the opposite of the current flag; the new state arrives back through
                // systemBrightnessEnabled rather than being set here.
                onAction(SettingsAction.ToggleSystemBrightness(!systemBrightnessEnabled.value))
            }
        }
    )
}

/**
 * The flag is read inside this composable, so flipping it recomposes only the icon. The tint is
 * secondary while system brightness is on and accent while it is off.
 */
@Composable
private fun SystemBrightnessIcon(
    systemBrightnessEnabled: State<Boolean>,
    onClick: () -> Unit,
) {
    val tintColor = when {
        systemBrightnessEnabled.value -> LocalLitresReaderColors.current.secondary
        else -> LocalLitresReaderColors.current.accent
    }
    // The unbounded ripple has a 20dp radius, so it draws a circle that reaches past the 24dp
    // icon. The interaction source is remembered so it stays the same across recompositions.
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_reader_settings_brightness),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false, radius = 20.dp),
                onClick = onClick
            ),
        tint = tintColor
    )
}
