/*
 * Renders an integer settings slider as one row: an optional leading composable, a slider that
 * fills the remaining width, and an optional numeric readout. The caller owns the value as
 * State<Int> and gets changes through onValueChange. The slider only reads that state, so the
 * thumb moves only when the caller updates it.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

@Composable
fun LabeledSlider(
    value: State<Int>,
    range: IntRange,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    showValue: Boolean = true,
    thickness: LabeledSliderThickness = LabeledSliderThickness.SMALL,
    color: Color = LocalLitresReaderColors.current.secondary,
    content: @Composable (() -> Unit)? = null,
) {
    val colors = LocalLitresReaderColors.current

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (content != null) {
            Box(
                contentAlignment = Alignment.Center
            ) {
                content()
            }
        }
        // The slider's float is truncated by toInt, so with range 0..10 a drag to 3.7 reports 3.
        // No steps are set, so the callback can fire repeatedly with the same integer during a
        // drag.
        Slider(
            value = value.value.toFloat(),
            onValueChange = { onValueChange(it.toInt()) },
            modifier = Modifier.weight(1f),
            thumb = { LabeledSliderThumbContent(backgroundColor = color)(it) },
            track = { LabeledSliderTrackContent(colors, color, thickness)(it) },
            valueRange = range.first.toFloat()..range.last.toFloat()
        )
        if (showValue) {
            // The Box takes the size of its larger child, so any value up to three digits keeps
            // the row width fixed and the slider does not shift as the number changes.
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                TextSizeSpacer(
                    Modifier.padding(start = 4.dp)
                )
                Text(
                    text = value.value.toString(),
                    modifier = Modifier.padding(start = 4.dp),
                    color = colors.secondary,
                    textAlign = TextAlign.End,
                    style = LitresTextStyles.bodyL.copy(
                        fontFeatureSettings = "tnum",
                    )
                )
            }
        }

    }
}

// Invisible placeholder that reserves the width of a three-digit value
@Composable
fun TextSizeSpacer(
    modifier: Modifier
) {
    // Alpha 0 hides the text but keeps it in layout, and tabular figures give every digit the same
    // width as in the readout.
    Text(
        text = "000",
        modifier = modifier.alpha(0f),
        style = LitresTextStyles.bodyL.copy(
            fontFeatureSettings = "tnum",
        )
    )
}


val spacing = 14.dp
