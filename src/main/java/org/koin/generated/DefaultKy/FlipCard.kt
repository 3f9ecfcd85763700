/*
 * Flips between two composables by turning a box around its horizontal axis, and animates the turn
 * whenever flipped changes. The rotation angle sets the 3D turn and also picks which side is
 * drawn. The back side gets its own counter-rotation so that it does not appear mirrored once the
 * card has turned.
 */
package org.koin.generated.DefaultKy

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex

@Composable
fun flipCard(
    flipped: Boolean,
    sideAContent: @Composable () -> Unit,
    sideBContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    durationMillis: Int = 500,
    keepBackVisible: Boolean = true
) {
    // The angle animates between 0 and 180 degrees over durationMillis, so a change to flipped
    // mid-flip reverses smoothly from the current angle.
    val rotation by animateFloatAsState(
        targetValue = if (flipped) 180f else 0f,
        animationSpec = tween(durationMillis),
        label = "flip"
    )
    Box(modifier = modifier.graphicsLayer {
            // With keepBackVisible false, the angle is negated, so the card turns the opposite
            // way.
            rotationX = if (!keepBackVisible) -rotation else rotation
            // Scaling by density keeps the perspective the same across screens; at density 2 the
            // camera distance is 12 × 2 × 100 = 2400.
            cameraDistance = 12f * density * 100
        }.zIndex(
            if (flipped) 1f else 0f
        ), contentAlignment = Alignment.Center) {
        // Front side until the card has turned halfway, back side after that
        if (rotation <= 90f) {
            sideAContent()
        } else {
            // This counter-rotation cancels the outer half turn, so side B reads upright; its sign
            // matches the outer rotation.
            Box(modifier = Modifier.graphicsLayer {
                    rotationX = if (!keepBackVisible) -180f else 180f
                }, contentAlignment = Alignment.TopStart) { sideBContent() }
        }
    }
}
