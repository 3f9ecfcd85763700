/*
 * Shows an image loaded from a url inside a shimmer box, and defines two color constants. For each
 * url, a remembered state holds a 1x1 placeholder bitmap and another holds an error flag. A
 * launched effect passes both states to loadImage, which fills them in. The shimmer is active
 * while the placeholder stands and no error is set. On error, the given vector is drawn if there
 * is one; otherwise the bitmap state is drawn.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale

@JvmField
val LightGrayColor = colorFromHex("#FFEDEDED", "hexString", "#FFEDEDED")

@JvmField
val LightBackgroundColor = colorFromHex("#FFF8F8FA", "hexString", "#FFF8F8FA")

@Composable
fun showImage(
    url: String,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    imageModifier: Modifier? = null,
    imageVector: ImageVector? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
    cache: Boolean = true
) {
    val feedbackTheme = LocalFeedbackConfig.current
    // Keyed on the url, so a new url starts again from the placeholder instead of showing the
    // previous image.
    val imageState: MutableState<ImageBitmap> = remember(url) {
        mutableStateOf(ImageBitmap.createPlaceholderBitmap())
    }
    // Also reset for each url, so an error on one url does not carry over to the next.
    val hasLoadedWithError: MutableState<Boolean> = remember(url) { mutableStateOf(false) }
    // Keyed on the url and the error flag, so loading runs again whenever either changes, not only
    // on first composition.
    LaunchedEffect(url, hasLoadedWithError.value) {
        loadImage(hasLoadedWithError, imageState, url, cache)
    }
    val bitmap = imageState.value
    // The shimmer is shown while the 1x1 placeholder is still in place and loading has not failed
    val isPlaceholder: Boolean = bitmap.height == 1 && bitmap.width == 1 && !hasLoadedWithError.value
    ShimmerBox(modifier, isPlaceholder) {
        val contentModifier = imageModifier ?: Modifier
        // If loading failed and no vector was passed, the else branch draws whatever bitmap the
        // state holds, which may still be the placeholder.
        if (hasLoadedWithError.value && imageVector != null) {
            Image(
                imageVector = imageVector,
                contentDescription = contentDescription,
                modifier = contentModifier,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter
            )
        } else {
            Image(
                bitmap = imageState.value,
                contentDescription = contentDescription,
                modifier = contentModifier,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter,
                filterQuality = filterQuality
            )
        }
    }
}
