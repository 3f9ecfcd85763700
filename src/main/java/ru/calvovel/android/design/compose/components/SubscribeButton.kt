/*
 * Draws a full-width Material 3 button for subscribing and unsubscribing. SubscribeButton turns
 * the button state and type into its visual settings: icon, icon size, tint, container color,
 * border, label and content color. Each setting is cached with remember, keyed on the inputs it
 * reads. The settings go to SubscribeButtonLayout, which draws the Button and hands its inner row
 * to SubscribeButtonContent. Loading looks the same as NotSubscribed in every mapping.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.R
import ru.calvovel.android.design.compose.color.buttonPrimaryBackground
import ru.calvovel.android.design.compose.color.buttonPrimaryContent
import ru.calvovel.android.design.compose.color.buttonSecondaryBackground
import ru.calvovel.android.design.compose.color.buttonSecondaryContent
import ru.calvovel.android.design.compose.color.contentGray5

/**
 * Design-time previews. Each one renders a single type and state pair with a no-op click handler.
 */
@Composable
@Preview
internal fun SubsButtonPreviewPrimarySubscribed() {
    SubscribeButton(
        onSubscribeClick = {},
        state = SubscribeButtonState.Subscribed,
        type = SubscribeButtonType.PRIMARY
    )
}

@Composable
@Preview
internal fun SubsButtonPreviewPrimaryUnSubscribed() {
    SubscribeButton(
        onSubscribeClick = {},
        state = SubscribeButtonState.NotSubscribed,
        type = SubscribeButtonType.PRIMARY
    )
}

@Composable
@Preview
internal fun SubsButtonPreviewSecondarySubscribed() {
    SubscribeButton(
        onSubscribeClick = {},
        state = SubscribeButtonState.Subscribed,
        type = SubscribeButtonType.SECONDARY
    )
}

@Composable
@Preview
internal fun SubsButtonPreviewSecondaryUnSubscribed() {
    SubscribeButton(
        onSubscribeClick = {},
        state = SubscribeButtonState.NotSubscribed,
        type = SubscribeButtonType.SECONDARY
    )
}

@Composable
fun SubscribeButton(
    modifier: Modifier = Modifier,
    onSubscribeClick: () -> Unit,
    type: SubscribeButtonType,
    state: SubscribeButtonState,
) {
    // Theme colors are read during composition and then used as remember keys below, so the cached
    // values are rebuilt when the color scheme changes.
    val primaryBackground = MaterialTheme.colorScheme.buttonPrimaryBackground

    val secondaryBackground = MaterialTheme.colorScheme.buttonSecondaryBackground

    val secondaryBorder = MaterialTheme.colorScheme.contentGray5

    val primaryContent = MaterialTheme.colorScheme.buttonPrimaryContent

    val secondaryContent = MaterialTheme.colorScheme.buttonSecondaryContent

    // Picks a drawable resource id. It is recomputed only when the state changes, because nothing
    // else affects the choice.
    val icon = remember(state) {
        when (state) {
            SubscribeButtonState.NotSubscribed, SubscribeButtonState.Loading -> R.drawable.subscribe_24
            SubscribeButtonState.Subscribed -> R.drawable.ic_check_filled
        }
    }

    val iconSize = remember(state) {
        when (state) {
            SubscribeButtonState.NotSubscribed, SubscribeButtonState.Loading -> 24.dp
            SubscribeButtonState.Subscribed -> 12.dp
        }
    }

    // Only the non-subscribed states tint the icon. For example, PRIMARY with NotSubscribed gives
    // tint(primaryContent). Subscribed returns null, so the check icon is drawn in its own colors.
    val iconColorFilter = remember(state, type, primaryContent, secondaryContent) {
        when (state) {
            SubscribeButtonState.NotSubscribed, SubscribeButtonState.Loading -> when (type) {
                SubscribeButtonType.PRIMARY -> ColorFilter.tint(primaryContent)
                SubscribeButtonType.SECONDARY -> ColorFilter.tint(secondaryContent)
            }

            SubscribeButtonState.Subscribed -> null
        }
    }
    // When subscribed, the fill is transparent, so the button looks outlined because of the border
    // built below.
    val containerColor = remember(type, state, primaryBackground, secondaryBackground) {
        when (state) {
            SubscribeButtonState.NotSubscribed, SubscribeButtonState.Loading -> when (type) {
                SubscribeButtonType.PRIMARY -> primaryBackground
                SubscribeButtonType.SECONDARY -> secondaryBackground
            }

            SubscribeButtonState.Subscribed -> Color.Transparent
        }
    }

    // The border depends only on the state, so type is not a key. It is null unless subscribed,
    // and then it is a 2dp stroke in contentGray5.
    val border = remember(state, secondaryBorder) {
        when (state) {
            SubscribeButtonState.NotSubscribed, SubscribeButtonState.Loading -> null
            SubscribeButtonState.Subscribed -> BorderStroke(2.dp, secondaryBorder)
        }
    }

    // The label is a string resource id, not text. When subscribed, it shows the unsubscribe
    // action.
    val text = remember(state) {
        when (state) {
            SubscribeButtonState.NotSubscribed, SubscribeButtonState.Loading -> ru.calvovel.android.strings.R.string.action_subscribe
            SubscribeButtonState.Subscribed -> ru.calvovel.android.strings.R.string.action_unsubscribe
        }
    }

    // Subscribed uses secondaryContent for both types. This keeps the text readable on the
    // transparent background.
    val contentColor = remember(state, type, primaryContent, secondaryContent) {
        when (state) {
            SubscribeButtonState.NotSubscribed, SubscribeButtonState.Loading -> when (type) {
                SubscribeButtonType.PRIMARY -> primaryContent
                SubscribeButtonType.SECONDARY -> secondaryContent
            }

            SubscribeButtonState.Subscribed -> secondaryContent
        }
    }

    // The click callback is passed on unchanged in every state, so the caller decides what a click
    // does in each one.
    SubscribeButtonLayout(
        modifier = modifier,
        onSubscribeClick = onSubscribeClick,
        containerColor = containerColor,
        border = border,
        iconSize = iconSize,
        icon = icon,
        iconColorFilter = iconColorFilter,
        text = text,
        contentColor = contentColor
    )
}

/**
 * Stateless renderer. icon and text are resource ids, and a null border or null iconColorFilter
 * means none is applied.
 */
@Composable
fun SubscribeButtonLayout(
    modifier: Modifier,
    onSubscribeClick: () -> Unit,
    containerColor: Color,
    border: BorderStroke?,
    iconSize: Dp,
    icon: Int,
    iconColorFilter: ColorFilter?,
    text: Int,
    contentColor: Color
) {
    // Only containerColor overrides the ButtonDefaults colors. contentColor reaches the inner
    // content, not buttonColors. The height is fixed at 48dp and added after the caller's
    // modifier.
    Button(
        onClick = onSubscribeClick,
        modifier = modifier
            .height(48.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
        ),
        border = border
    ) {
        // The icon and label row is built by SubscribeButtonContent from the values chosen above.
        SubscribeButtonContent(
            iconSize = iconSize,
            iconRes = icon,
            tint = iconColorFilter,
            textRes = text,
            textColor = contentColor
        )
    }
}
