/*
 * Shows a full-screen white flash that fades from opaque to transparent over 300 ms, then reports
 * completion through flashDone. Nothing is drawn while visibleState is false. The Animatable is
 * remembered inside that branch, so each time the state turns true again a fresh fade starts from
 * full opacity.
 */
package xyz.dramenia.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer

@Composable
internal fun FeedbackTakeDialogFlashBox(
    visibleState: MutableState<Boolean>,
    flashDone: () -> Unit
) {
    if (visibleState.value) {
        val alpha = remember { Animatable(1f) }

        LaunchedEffect(Unit) {
            alpha.animateTo(
                targetValue = 0f,
                animationSpec = tween(300),
            )
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    this.alpha = alpha.value
                }
                .background(Color.White),
        )

        // Reading alpha.value here makes the composable recompose as the fade runs. Once the value
        // is exactly 0, flashDone runs once while this branch stays in composition.
        if (alpha.value == 0f) {
            LaunchedEffect(Unit) {
                flashDone()
            }
        }
    }
}
