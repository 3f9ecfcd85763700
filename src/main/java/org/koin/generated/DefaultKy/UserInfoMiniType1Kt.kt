/*
 * Draws a compact user card: an avatar, a gap, and a column with the name and, when the data has a
 * value, an action text for it, followed by a trailing spacer. Colours, trailing spacing and
 * underlining come from the data object, and the parameters serve as fallbacks. Both the whole
 * card and the action text send clicks to the same onClick callback, together with the data.
 */
package org.koin.generated.DefaultKy

import zaltafen.sdk.ui.utils.extensions.isDeviceScreenScaleWasChanged
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun UserInfoMiniType1(
    data: UserInfoData2,
    // Styling, which can be overridden by the data object values
    size: Dp,
    modifier: Modifier,
    defaultColor: Color,

    textColor: Color,
    onClick: ((UserInfoData2, ClickType?) -> Unit)?
) {
    // --- Extract data from the 'data' object ---
    val userName = data.title
    val initials = data.initials
    val iconUrl = data.iconUrl
    val iconDescription = data.description
    val phoneNumberText = data.value
    val clickType = data.click

    // Styling from the data object, with fallbacks to parameters
    val actionableSpacingResolved = data.space?.dp ?: size
    // Null counts as false, so the action text is underlined only when the data explicitly asks
    // for it.
    val isClickable = data.isShowClickable ?: false
    val avatarBackgroundColorLight = UserInfoData2.resolveColor(data.avatarBackgroundColorLight, data.avatarBackgroundColorDark)
    val avatarTextColorLight = UserInfoData2.resolveColor(data.avatarTextColorLight, data.avatarTextColorDark)
    val phoneNumberColorLight = UserInfoData2.resolveColor(data.phoneNumberColorLight, data.phoneNumberColorDark)

    // --- Click and Interaction Handling ---
    val resolvedModifier = modifier.composed {
        // A click anywhere on the card passes the data's own click type. Setting indication to
        // null removes the ripple. The remember inside composed keeps one interaction source per
        // use of the modifier across recompositions.
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) {
            onClick?.invoke(data, clickType)
        }
    }

    // --- UI Implementation ---
    Column(
        modifier = resolvedModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Null initials are passed as an empty string.
            ProfileImageEcom(
                imageText = initials ?: "",
                modifier = Modifier,
                imageSize = Dimens.avatarSize,
                defaultColor = defaultColor,
                avatarBackgroundColor = avatarBackgroundColorLight,
                avatarTextColor = avatarTextColorLight,
                imageUrl = iconUrl
            )
            // The gap after the avatar is larger when the device screen scale flag is set.
            Spacer(
                Modifier.size(
                    if (isDeviceScreenScaleWasChanged) Dimens.spacerLarge
                    else Dimens.spacerSmall
                )
            )
            // Weight 1 gives this column all the leftover width, which keeps the trailing spacer
            // at the end of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // A null title is replaced by a fixed fallback label.
                TextCollection.userInfoDataEcomBlockText(
                    inputText = userName ?: "Пользователь",
                    textColor = textColor
                )
                // When there is no value, neither the spacer nor the action text is drawn.
                phoneNumberText?.let { phone ->
                    Spacer(Modifier.size(Dimens.spacerMedium))
                    val resolvedPhoneColor = phoneNumberColorLight ?: defaultColor
                    // The listener is keyed on onClick and data, so it is rebuilt only when either
                    // one changes. Unlike the card click, it forwards whatever type the action
                    // text passes.
                    val finalClickListener = remember(onClick, data) {
                        { type: ClickType? -> onClick?.invoke(data, type) }
                    }
                    ActionText.showAction(
                        text = phone,
                        color = resolvedPhoneColor,
                        description = iconDescription,
                        isUnderlined = isClickable,
                        actionType = clickType,
                        clickListener = finalClickListener,
                    )
                }
            }
            Spacer(Modifier.size(actionableSpacingResolved))
        }
    }
}
