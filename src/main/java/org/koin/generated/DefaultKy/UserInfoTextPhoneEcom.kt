/*
 * Renders a phone-number row: an optional image loaded from imageUrl, centred text that takes the
 * remaining width, and an optional right arrow. Whether the row looks active depends on
 * clickAction: without it, the text uses the inactive colour and no arrow is shown. The click
 * modifier receives both onClick and clickAction.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import sid.sdk.auth.R

@Composable
@UiComposable
public fun UserInfoTextPhoneEcom(
  textPhone: String,
  modifier: Modifier = Modifier,
  color: Color = Color.Black,
  imageUrl: String? = null,
  showArrow: Boolean = true,
  clickAction: ClickAction? = null,
  onClick: Function1<ClickAction, Unit>? = null
) {
 // Max intrinsic width sizes the row to its widest content instead of the full available width.
 Row(
  modifier = modifier
.width(IntrinsicSize.Max)
.composed { ClickableWithoutIndicatorModifier(onClick, clickAction) }
,
  horizontalArrangement = Arrangement.Start,
  verticalAlignment = Alignment.CenterVertically
 ){
  if (imageUrl != null) {
   AsyncImage(
    model = imageUrl,
    contentDescription = null,
    modifier = Modifier
.width(width = Dimens.phoneImageWidth)
.height(height = Dimens.phoneImageHeight)
,
    contentScale = ContentScale.FillBounds
   )
   Spacer(modifier = Modifier
.size(size = Dimens.phoneImageSpacing)
   )
  }
  // Weight 1 gives the text all the width left after the image, spacer and arrow.
  userInfoPhoneEcomText(
   text = textPhone,
   modifier = Modifier
.weight(weight = 1.0f),
   color = if (clickAction != null) {
    color
   } else {
    Color.inactiveText
   },
   textAlign = TextAlign.Center,
   maxLines = Dimens.phoneMaxLines
  )
  // All three conditions are needed; for example, a clickAction with a null onClick shows no
  // arrow. The arrow is tinted with color, never with the inactive colour.
  if (onClick != null && clickAction != null && showArrow) {
   Image(
    painter = painterResource(id = R.drawable.ic_sid_arrow_right),
    contentDescription = stringResource(id = R.string.sid_user_info_image_description),
    modifier = Modifier
.size(size = Dimens.arrowIconSize)
,
    colorFilter = ColorFilter.tint(color = color)
   )
  }
 }
}
