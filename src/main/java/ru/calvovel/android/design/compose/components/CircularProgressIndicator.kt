/*
 * Wraps the Material 3 indeterminate circular progress indicator in LitRes grays picked from the
 * current color scheme, and adds a themed preview. Callers can set only the modifier, stroke cap
 * and stroke width.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.material3.CircularProgressIndicator as MaterialCircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.isLight
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme

/**
 * LitRes compose circular progress indicator.
 */
@Composable
public fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    strokeCap: StrokeCap = StrokeCap.Round,
    strokeWidth: Dp = 6.dp,
) {
    // Both colors follow colorScheme.isLight. Light schemes draw a SatGray40 arc over a SatGray10
    // track, and dark schemes draw SatGray80 over SatGray40.
    MaterialCircularProgressIndicator(
        modifier = modifier,
        color = if (MaterialTheme.colorScheme.isLight) LitresColors.SatGray40 else LitresColors.SatGray80,
        strokeWidth = strokeWidth,
        trackColor = if (MaterialTheme.colorScheme.isLight) LitresColors.SatGray10 else LitresColors.SatGray40,
        strokeCap = strokeCap,
    )
}

@Preview(showBackground = true)
@Composable
public fun LitresProgressIndicatorPreview() {
    PreviewLitresTheme {
        CircularProgressIndicator()
    }
}
