/*
 * Draws a hand icon, tinted from the current feedback config, that bobs up and down without end.
 */
package xyz.dramenia.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun HandPointer() {
    val config = LocalFeedbackConfig.current
    val infiniteTransition = rememberInfiniteTransition("HandPointer")
    // Moves linearly from -16 to 16 over 600 ms and back again, so one full up-and-down cycle
    // takes 1200 ms. The float is turned back into dp at the offset below.
    val offsetY by infiniteTransition.animateFloat(
        initialValue = -16.dp.value,
        targetValue = 16.dp.value,
        animationSpec = infiniteRepeatable(
            animation = tween(600, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "HandPointer"
    )
    // A null content description marks the icon as decorative for accessibility services.
    Image(
        imageVector = feedbackScreenshotTakeIconHand(config.colorSource()),
        contentDescription = null,
        modifier = Modifier
            .wrapContentWidth()
            .offset(y = offsetY.dp)
    )
}
