/*
 * Draws one smiley of a rating row. A tap stores this image's index in the currentIndex state
 * shared by the row. Opacity is full when nothing is chosen (-1) or this image is chosen, and half
 * otherwise.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
internal fun FeedbackSmilesImage(
    modifier: Modifier = Modifier,
    index: Int,
    currentIndex: MutableState<Int>,
    imageVector: ImageVector,
) {
    Image(
        imageVector = imageVector,
        contentDescription = null,
        modifier = modifier
            .wrapContentSize()
            .noRippleClickable {
                currentIndex.value = index
            }.graphicsLayer {
                // With currentIndex 2, index 0 gets 0.5 and index 2 gets 1.
                val alphaIndex = if (index != currentIndex.value) {
                    if (currentIndex.value == -1) 1f else 0.5f
                } else {
                    1f
                }
                alpha = alphaIndex
            },
    )
}
