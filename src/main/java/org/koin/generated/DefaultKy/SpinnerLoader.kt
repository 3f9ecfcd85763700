/*
 * Draws a tinted spinner image, sized to Dimens.spinnerSize, that rotates continuously through an
 * infinite transition.
 */
package org.koin.generated.DefaultKy

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import sid.sdk.auth.R

object SpinnerLoader {
/**
 * The contentDescription and painter defaults are resource lookups made during composition, so
 * callers may omit them.
 */
@Composable
fun drawLoader(
    modifier: Modifier = Modifier,
    color: Color = Color.BaseColor,
    contentDescription: String = stringResource(R.string.sid_rotate_spinner_default_description),
    painter: Painter = painterResource(id = R.drawable.ic_sid_spinner),
    duration: Int = 1000,
    easing: Easing = LinearEasing,
    repeatMode: RepeatMode = RepeatMode.Restart
) {
    val infiniteTransition = rememberInfiniteTransition(label = "RotateSpinnerTransition")
    // With the defaults, the angle climbs linearly from 0 to 360 over 1000 ms, 0.36 degrees per
    // ms. Restart jumps back to 0, which looks the same as 360, while Reverse would spin backward.
    val rotationAngle = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(duration, easing = easing),
            repeatMode = repeatMode
        ),
        label = stringResource(R.string.sid_rotate_spinner_label_animation)
    )
    val tintedColorFilter = ColorFilter.tint(color = color)

    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier
            .size(Dimens.spinnerSize)
            .graphicsLayer {
                // Reading the animated value inside graphicsLayer defers the read to the draw
                // phase, so each frame updates the layer without recomposing the Image.
                rotationZ = rotationAngle.value
            },
        colorFilter = tintedColorFilter
    )
}
}
