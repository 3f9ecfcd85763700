/*
 * Draws a single row with an optional avatar, the phone text and, when the row is clickable, a
 * trailing arrow. Two parameters drive the states. clickableState picks the text color, and
 * onClick together with clickableState decides both the click handler and whether the arrow
 * appears. For example, if clickableState is set but onClick is null, the text uses
 * colorPhoneText, but the row does not react to clicks and shows no arrow. By default the row
 * width is the intrinsic maximum of its children.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImage
import sid.sdk.auth.R

@Composable
fun UserInfoTextPhone(
    textPhone: String,
    modifier: Modifier = Modifier.width(IntrinsicSize.Max),
    colorPhoneText: Color = Color.Black,
    avatarUrl: String? = null,
    clickableState: ClickableState? = null,
    onClick: ((ClickableState) -> Unit)? = null,
) {
    // composed lets remember run inside the modifier, so the interaction source survives
    // recomposition.
    Row(
        modifier = modifier.composed {
            // clickable without a ripple, only when there is something to handle the click
            if (onClick != null && clickableState != null) {
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onClick(clickableState) }
            } else {
                Modifier
            }
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar and the spacer after it appear only when avatarUrl is non-null.
        avatarUrl?.let { url ->
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .width(Dimens.avatarWidth)
                    .height(Dimens.avatarHeight),
                contentScale = ContentScale.FillBounds,
            )

            Spacer(modifier = Modifier.width(Dimens.avatarSpacing))
        }

        // Without a clickableState the text falls back to LightSecondary, whatever colorPhoneText
        // is.
        val textColor = if (clickableState != null) {
            colorPhoneText
        } else {
            Color.LightSecondary
        }

        // A weight of 1 gives the text all the row width left after the avatar and the arrow.
        TextCollection.userInfoPhoneText(
            modifier = Modifier.weight(1f),
            text = textPhone,
            color = textColor,
            textAlign = TextAlign.Center,
        )

        // This uses the same condition as the click modifier, so the arrow shows only when the row
        // handles clicks, and it is tinted with colorPhoneText.
        if (onClick != null && clickableState != null) {
            Image(
                modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                painter = painterResource(R.drawable.ic_sid_arrow_right),
                contentDescription = stringResource(R.string.sid_user_info_image_description),
                colorFilter = ColorFilter.tint(colorPhoneText),
            )
        }
    }
}
