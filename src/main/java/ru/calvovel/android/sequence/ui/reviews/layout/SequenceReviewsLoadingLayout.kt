package ru.calvovel.android.sequence.ui.reviews.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.shimmerBrush

    /**
     * Composable function that displays a loading layout for sequence reviews.
     *
     * This layout is shown while the reviews are being loaded and provides visual feedback
     * to the user about the ongoing loading process. It consists of several placeholder
     * boxes that indicate where the content will be displayed once loaded.
     *
     * @param onAppBarExpandedStateChange A callback function that is invoked when the
     *                                     app bar's expanded state changes. Takes a Boolean
     *                                     parameter indicating whether the app bar is
     *                                     expanded or collapsed.
     */
    @Composable
    fun SequenceReviewsLoadingLayout(onAppBarExpandedStateChange: (isExpanded: Boolean) -> Unit) {
        // The drag handling matches the error layout, so the app bar reacts the same way whether
        // reviews are loading or failed to load.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .pointerInput(Unit) {
                    // The pointerInput key is Unit, so the gesture detector is not restarted on
                    // recomposition and keeps the first callback it received; a new callback
                    // passed later is not picked up.
                    detectVerticalDragGestures(
                        onVerticalDrag = { _, dragAmount ->
                            onAppBarExpandedStateChange.invoke(dragAmount > 0)
                        }
                    )
                },
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            LitresSpacer(8.dp)
            // One 56 dp placeholder followed by eight 120 dp ones, each separated by 8 dp from
            // spacedBy plus the leading 8 dp spacer: 8 + 56 + 8 × 120 + 9 × 8 = 1096 dp in total,
            // taller than most screens, so the shimmer fills the view.
            LoadingBox(height = 56.dp)
            repeat(8) {
                LoadingBox(height = 120.dp)
            }
        }
    }

/**
 * Composable function that displays a loading box with a specified height.
 *
 * This box is used as a placeholder while the content is being loaded, providing visual feedback
 * to the user about the loading state. The box features a shimmer effect and rounded corners.
 *
 * @param height The height of the loading box, specified in [Dp] (density-independent pixels).
 */
@Composable
fun LoadingBox(height: Dp) {
    // The shimmer brush is passed true on every call, so every placeholder always shimmers.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(
                brush = shimmerBrush(true),
                shape = RoundedCornerShape(16.dp)
            )
    )
}
