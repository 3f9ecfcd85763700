/*
 * Draws a profile avatar as a square box of the given size, clipped to rounded corners, that
 * stacks a tinted backdrop, a placeholder and the remote image. Until RemoteImage reports success
 * through its callback, the placeholder is the avatar icon tinted with tintColor, or the given
 * text if there is one. Once the callback sets the remembered flag, recomposition drops the
 * placeholder and only the backdrop and loaded image remain.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import sid.sdk.auth.R

/**
 * size sets both width and height. contentDescription, contentScale, alpha and colorFilter apply
 * only to the remote image, while tintColor drives the backdrop and placeholder.
 */
@Composable
fun ProfileImage(
    link: String,
    modifier: Modifier = Modifier,
    size: Dp = ProfileImageDefaults.SIZE,
    contentDescription: String? = null,
    cornerRadius: Dp = ProfileImageDefaults.CORNER_RADIUS,
    contentScale: ContentScale = ContentScale.Crop,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    tintColor: Color = Color.BaseColor,
    text: String? = null,
) {
    // Set by the remote image callback; while false a placeholder is drawn underneath.
    val loadState: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Clipping here rounds the corners of every child, including the loaded image.
    Box(
        modifier = modifier
            .width(size)
            .height(size)
            .clip(RoundedCornerShape(cornerRadius)),
    ) {
        // The second background paints tintColor at 20% alpha over the avatar colour, so the
        // backdrop is a light wash of the tint.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.UserInfoAvatarBackground)
                .background(tintColor.copy(alpha = 0.2f)),
        )
        // The icon shows only when there is no text and no successful load yet. Once loaded,
        // neither branch runs.
        if (text == null && !loadState.value) {
            Image(
                painter = painterResource(R.drawable.ic_sid_user_avatar),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .align(Alignment.Center),
                colorFilter = ColorFilter.tint(tintColor),
            )
        } else if (text != null && !loadState.value) {
            // The text replaces the icon as the placeholder and is centred with the same tint.
            TextCollection.avatarText(
                text,
                Modifier.align(Alignment.Center),
                tintColor,
            )
        }
        // Composed last so it draws on top, and composed on every pass whatever the load state, so
        // success can flip the flag.
        RemoteImage(
            link,
            contentDescription,
            Modifier
                .width(size)
                .height(size),
            onSuccess = { loadState.value = true },
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
        )
    }
}
