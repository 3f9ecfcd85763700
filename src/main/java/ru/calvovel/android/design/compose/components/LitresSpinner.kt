/*
 * Draws a round-capped circular progress indicator whose diameter and stroke width both follow a
 * two-value size, using fixed gray colors for the arc and track, plus a preview that shows both
 * sizes side by side.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.components.SpinnerSize.M
import ru.calvovel.android.design.compose.components.SpinnerSize.S
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme

@Composable
fun LitresSpinner(
    modifier: Modifier = Modifier,
    size: SpinnerSize
) {

    // M maps to 32 dp and S to 24 dp; this when has no else branch, so a new SpinnerSize value
    // will not compile here until it is mapped.
    val indicatorSize = when (size) {
        M -> 32.dp
        S -> 24.dp
    }

    CircularProgressIndicator(
        modifier = modifier
            .size(indicatorSize),
        color = LitresColors.SatGray80,
        strokeWidth = when (size) {
            // M uses a 6 dp stroke on a 32 dp circle and S uses 3 dp on 24 dp, so the larger
            // spinner has the relatively heavier ring.
            M -> 6.dp
            S -> 3.dp
        },
        trackColor = LitresColors.SatGray40,
        strokeCap = StrokeCap.Round
    )
}

@Preview(showBackground = true)
@Composable
fun SpinnerPreview() {
    PreviewLitresTheme {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            LitresSpinner(
                size = M
            )

            LitresSpinner(
                size = M
            )

            // The row adds 16 dp on each side of this 32 dp spacer, so the M pair and the S pair
            // end up 64 dp apart.
            Spacer(modifier = Modifier.width(32.dp))

            LitresSpinner(
                size = S
            )

            LitresSpinner(
                size = S
            )
        }
    }
}
