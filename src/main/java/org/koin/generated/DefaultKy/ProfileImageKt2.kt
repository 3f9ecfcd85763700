/*
 * Draws a square, rounded profile avatar with a placeholder under a remotely loaded image. The
 * outer Box fixes the size and clips to the corner radius. Inside it, a full-size background layer
 * comes first, then either a default avatar icon or the userInformation text, and finally the
 * async image. The image's success listener is built from the remembered isImageLoaded state, and
 * the placeholder branches draw only while that state is false.
 */
package org.koin.generated.DefaultKy

import zaltafen.sdk.ui.utils.extensions.isDeviceScreenScaleWasChanged
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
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

@Composable
internal fun ProfileImageEcom(
  link: String,
  modifier: Modifier = Modifier,
  size: Dp = Dimens.defaultSize,
  contentDescription: String? = null,
  cornerRadius: Dp = Dimens.defaultCornerRadius,
  contentScale: ContentScale = ContentScale.Crop,
  alpha: Float = 1f,
  colorFilter: ColorFilter? = null,
  fallbackTintColor: Color = Color.BaseColor,
  backgroundColor: Color? = null,
  tintColor: Color? = null,
  userInformation: String? = null
){
  // Becomes true once the remote image has been loaded; hides the placeholder content.
  val isImageLoaded = remember { mutableStateOf(false) }
  Box(
    modifier = modifier
      .width(size)
      .height(size)
      .clip(RoundedCornerShape(cornerRadius))
  ){
    // Without an explicit backgroundColor, the fallback tint is used at alpha 0.2, so an opaque
    // tint becomes a faint overlay.
    val resolvedBackgroundColor = backgroundColor?:(fallbackTintColor.copy(alpha = 0.2f))
    // The two background modifiers stack, so resolvedBackgroundColor is painted over
    // Color.UserInfoAvatarBackground.
    Box(Modifier.fillMaxWidth().fillMaxHeight().background(Color.UserInfoAvatarBackground).background(resolvedBackgroundColor))
    // After loading, neither branch matches, so no placeholder is drawn; with no userInformation
    // the icon is shown instead of text.
    when{
      userInformation == null && !isImageLoaded.value -> {
        val painter = painterResource(R.drawable.ic_sid_user_avatar)
        val tint = tintColor?:(fallbackTintColor)
        // The icon keeps Dimens.iconSize and stays centred regardless of the avatar size.
        Image(painter,null,Modifier.size(Dimens.iconSize).align(Alignment.Center),colorFilter = ColorFilter.tint(tint))
      }
      userInformation != null && !isImageLoaded.value -> {
        val textColor = tintColor?:(fallbackTintColor)
        // The text uses the same tint fallback as the icon, with its size value chosen by whether
        // the device screen scale was changed.
        TextCollection.profileImageEcomText(userInformation,Modifier.align(Alignment.Center),textColor,when{
          isDeviceScreenScaleWasChanged -> Dimens.textColorScaled
          else -> Dimens.textColorDefault
        })
      }
    }
    val imageQuality = Modifier.width(size).height(size)
    // Keyed on the state object, so recompositions reuse one listener instance for the same
    // isImageLoaded.
    val onImageLoaded = remember(isImageLoaded) { ImageLoadedListenerAlt(isImageLoaded) }
    // Drawn last, so the loaded image sits above the background and any placeholder.
    InfoCardText.AsyncImage(
      link,
      contentDescription,
      imageQuality,
      onSuccess = onImageLoaded,
      contentScale = contentScale,
      alpha = alpha,
      colorFilter = colorFilter
    )
  }
}
