/*
 * Draws a small rounded badge showing a number as decimal text. A dark inner box sits inside a
 * ring of semi-transparent accent-content color, and the text uses that same color at full
 * opacity.
 */
package ru.calvovel.android.slider.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.backgroundDark
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
internal fun OrderLabel(modifier: Modifier = Modifier, number: Long) {
    // The outer box is 24dp tall with 2dp padding, which leaves 20dp inside. That matches the
    // inner box's height, so a 2dp translucent ring shows on every side. Clip comes before
    // background so the fill gets the rounded corners.
    Box(
        modifier
            .height(24.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(MaterialTheme.colorScheme.contentOnAccent.copy(alpha = 0.7f))
            .padding(2.dp)
    ) {
        // The 4dp corner radius is the outer 6dp minus the 2dp padding, which keeps the ring the
        // same width around the curves.
        Box(
            Modifier
                .clip(RoundedCornerShape(4.dp))
                .height(20.dp)
                .align(Alignment.Center)
                .background(MaterialTheme.colorScheme.backgroundDark)
                .padding(horizontal = 6.dp, vertical = 2.dp)
        ) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = number.toString(),
                color = MaterialTheme.colorScheme.contentOnAccent,
                fontWeight = FontWeight.Bold,
                style = LitresTextStyles.capture,
            )
        }
    }
}
