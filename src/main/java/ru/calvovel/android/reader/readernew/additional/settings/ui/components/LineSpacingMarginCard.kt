/*
 * Shows a rounded card with two labeled sliders, one for line spacing and one for side margin,
 * both fed from one shared TypographySettings state. The card derives a separate Int state for
 * each field, so each slider reads only its own value. Slider moves do not change any settings
 * here. They become SettingsAction values passed to onAction, and the caller is expected to send
 * the new typography back through the State.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import kotlin.ranges.IntRange
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.TypographySettings
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.LabeledSlider
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

@Composable
internal fun LineSpacingMarginCard(
    typography: State<TypographySettings>,
    onAction: (SettingsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The remember key is the State object, not its value, so the derivation is built once per
    // State instance. The derivation only notifies readers when lineSpacing itself changes, so a
    // change to sideMargin alone does not recompose readers of this value.
    val lineSpacingValue = remember(typography) {
        derivedStateOf { typography.value.lineSpacing }
    }
    // This mirrors the line spacing derivation, but for sideMargin.
    val marginValue = remember(typography) {
        derivedStateOf { typography.value.sideMargin }
    }
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = LocalLitresReaderColors.current.background
    ) {
        // The derived States are passed down without being read, so the actual reads happen inside
        // the sliders.
        LineSpacingMarginContent(lineSpacingValue, onAction, marginValue)
    }
}

@Composable
internal fun SliderWithLabel(
    label: String,
    icon: ImageVector,
    value: State<Int>,
    range: IntRange,
    onValueChange: (Int) -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 12.dp)
    ) {
        // The label is uppercased here, so callers pass normal-case text. Kotlin's uppercase()
        // uses locale-invariant rules.
        Text(
            text = label.uppercase(),
            modifier = Modifier.padding(bottom = 4.dp),
            color = LocalLitresReaderColors.current.secondary,
            style = LitresTextStyles.capture
        )
        // The icon has a null contentDescription, so accessibility services treat it as
        // decorative. The value State is handed through without being read here.
        LabeledSlider(
            value = value,
            range = range,
            onValueChange = onValueChange,
            content = { Icon(imageVector = icon, contentDescription = null) }
        )
    }
}

/**
 * Line spacing and side margin sliders of the card; each slider sends its own SettingsAction.
 */
@Composable
internal fun LineSpacingMarginContent(
    lineSpacingValue: State<Int>,
    onAction: (SettingsAction) -> Unit,
    marginValue: State<Int>,
) {
    Column(
        modifier = Modifier.padding(vertical = 12.dp)
    ) {
        // Each new slider value is wrapped in SetLineSpacing. This code does no clamping beyond
        // passing TypographySettings.lineSpacingRange to the slider.
        SliderWithLabel(
            label = stringResource(R.string.reader_setting_line_spacing),
            icon = ImageVector.vectorResource(R.drawable.ic_reader_settings_interval_stroke),
            value = lineSpacingValue,
            range = TypographySettings.lineSpacingRange,
            onValueChange = { onAction(SettingsAction.SetLineSpacing(it)) }
        )
        // The same pattern applies to side margins, using sideMarginRange and SetSideMargin.
        SliderWithLabel(
            label = stringResource(R.string.reader_settings_side_margins_title),
            icon = ImageVector.vectorResource(R.drawable.ic_reader_settings_paddings),
            value = marginValue,
            range = TypographySettings.sideMarginRange,
            onValueChange = { onAction(SettingsAction.SetSideMargin(it)) }
        )
    }
}
