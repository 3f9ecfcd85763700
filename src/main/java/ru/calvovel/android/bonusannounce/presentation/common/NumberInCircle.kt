/*
 * Draws one number centred in a 24dp circle that has the theme background as fill and a 2dp gray
 * ring, plus a preview showing 1.
 */
package ru.calvovel.android.bonusannounce.presentation.common

import androidx.annotation.IntRange
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
fun NumberInCircle(@IntRange(from = 0, to = 9) number: Int) {
    // clip comes before background, so the fill is cut to the circle. The border takes its own
    // CircleShape, so the ring traces the same outline.
    Box(
        modifier = Modifier
            .size(24.dp)
            .clip(CircleShape)
            .background(color = MaterialTheme.colorScheme.background)
            .border(width = 2.dp, color = MaterialTheme.colorScheme.contentGray2, shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // Centred by the Box's contentAlignment, in bodyL type and the primary content colour.
        Text(
            text = number.toString(),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL
        )
    }
}

@Composable
@Preview(device = "id:Nexus 5")
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
fun NumberInCirclePreview() {
    NumberInCircle(number = 1)
}
