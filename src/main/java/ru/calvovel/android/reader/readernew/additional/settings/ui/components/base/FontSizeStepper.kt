/*
 * Draws a full-width row with the current font size as text, followed by two equal-width rounded
 * icon buttons that call the decrement and increment callbacks. The size comes in as a State and
 * is read only inside SizeIndicator, so a size change redraws the text.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

@Composable
fun FontSizeStepper(
    size: State<Int>,
    onIncrement: () -> Unit,
    onDecrement: () -> Unit,
    stepSize: Dp = 8.dp,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The end padding of stepSize is the only gap between the number and the decrement button.
        SizeIndicator(
            size, Modifier.padding(end = stepSize)
        )
        // Both buttons use weight 1f, so they split the width left after the number and the 4dp
        // spacer equally.
        StepperIcon(
            Modifier.weight(1f), onDecrement, R.drawable.ic_reader_settings_dec
        )

        Spacer(modifier = Modifier.width(4.dp))

        StepperIcon(
            Modifier.weight(1f), onIncrement, R.drawable.ic_reader_settings_inc
        )
    }
}

@Composable
private fun SizeIndicator(size: State<Int>, modifier: Modifier) {
    // The OpenType "tnum" feature gives every digit the same width, so the text keeps its width as
    // the value changes and the buttons beside it stay put.
    Text(
        text = "${size.value}",
        modifier = modifier,
        color = LocalLitresReaderColors.current.secondary,
        style = LitresTextStyles.bodyL.copy(fontFeatureSettings = "tnum"),
    )
}

@Composable
private fun StepperIcon(
    modifier: Modifier,
    onClick: () -> Unit,
    iconRes: Int
) {
    val colors = LocalLitresReaderColors.current
    // Modifier order matters here. Clip comes before background so the fill is rounded, and
    // clickable comes before the 14dp padding so the whole 44dp-high box responds to taps while
    // the glyph sits inset.
    Icon(
        imageVector = ImageVector.vectorResource(iconRes),
        contentDescription = null,
        modifier = modifier
            .height(44.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(colors.background)
            .clickable(
                onClickLabel = null,
                role = Role.Button,
                onClick = onClick
            )
            .padding(14.dp),
        tint = colors.secondary
    )
}
