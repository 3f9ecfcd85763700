/*
 * Shows an image loaded from link inside a fixed-size, rounded, padded box with a background. An
 * optional fallback painter is drawn underneath until the first successful load. The fallback and
 * the remote image both fill the box's inner area. A remembered flag flips on success and removes
 * the fallback, and each load callback is forwarded to the caller's optional handler.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage

@Composable
fun HotKeyPicture(
    link: String,
    modifier: Modifier = Modifier,
    imageSize: Dp = Dimens.imageSize,
    backgroundColor: Color = Color.BaseColor,
    contentDescription: String? = null,
    cornerRadius: Dp = Dimens.cornerRadius,
    contentScale: ContentScale = ContentScale.Crop,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    fallbackPainter: Painter? = null,
    onLoading: (() -> Unit)? = null,
    onLoadSuccess: (() -> Unit)? = null,
    onError: (() -> Unit)? = null
) {
    // Modifier order matters: size comes first, then clip so the background follows the rounded
    // corners, then padding last so both images sit inset by Dimens.padding.
    Box(
        modifier = modifier
            .size(imageSize)
            .clip(RoundedCornerShape(cornerRadius))
            .background(backgroundColor)
            .padding(Dimens.padding)
    ) {

        // This flag is kept across recompositions and is only ever set to true here, so once an
        // image has loaded the fallback stays hidden even if a later load fails.
        var isShowFallbackImage by remember {
            mutableStateOf(false)
        }

        if (fallbackPainter != null && !isShowFallbackImage) {
            Image(
                fallbackPainter,
                null,
                Modifier.matchParentSize(),
                colorFilter = colorFilter
            )
        }

        // Declared after the fallback so it draws on top of it.
        AsyncImage(
            model = link,
            contentDescription = contentDescription,
            modifier = Modifier.matchParentSize(),
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
            onLoading = {
                onLoading?.let {
                    it()
                }
            },
            onSuccess = {
                isShowFallbackImage = true
                onLoadSuccess?.let {
                    it()
                }
            },
            onError = {
                onError?.let {
                    it()
                }
            }
        )
    }
}
