/*
 * Draws a 4 dp tall, full-width rounded track in the background colour, with a rounded filled bar
 * on top whose width follows progress on a 0 to 100 scale.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentGray5

/**
 * Полоса загрузки
 */
@Composable
fun RoundedProgressBar(
    modifier: Modifier = Modifier,
    progress: Float,
    background: Color = MaterialTheme.colorScheme.contentGray5,
    color: Color = MaterialTheme.colorScheme.contentGray2
) {
    // Clipping before background makes the track's fill follow the 8 dp rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(background)
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(progress.coerceIn(1f, 100f) / 100f)
                .clip(RoundedCornerShape(8.dp))
                .background(color)
        )
    }
}
