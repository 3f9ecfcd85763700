/*
 * Builds a redeemed-coupon card in Compose: a colored pill label, a message picked from activation
 * state and discount values, and a button that hands its click to the caller. One isBelverex flag
 * drives the whole card. It goes into SubscriptionLabel for color and caption, and it picks one of
 * two parallel string sets for the message and button. Nothing is remembered between
 * recompositions, so the output depends only on the parameters. The previews show each card flavor
 * and both labels.
 */
package ru.calvovel.android.features.coupons.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import ru.calvovel.android.commons.extensions.toMoneyFormat
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * Zero percent and zero price both fail their non-zero checks, so this preview lands on the
 * free-offer message for the Belverex variant.
 */
@Composable
@Preview(showBackground = true)
fun RedeemedBelverexItemPreview() = PreviewLitresTheme {
    RedeemedSubscriptionItem(
        isBelverex = true,
        isActivated = false,
        discountPercent = 0,
        discountedPrice = 0f,
    ) {}
}

/**
 * Card for a redeemed coupon. The label, message and button text all depend on isBelverex;
 * onClick is passed straight to the button.
 */
@Composable
fun RedeemedSubscriptionItem(
    isBelverex: Boolean,
    isActivated: Boolean,
    discountPercent: Int?,
    discountedPrice: Float?,
    onClick: () -> Unit,
) {
    // The outer horizontal padding comes before background, so the 16dp margin stays outside the
    // rounded fill. The padding after fillMaxWidth insets the content inside it.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .background(
                color = MaterialTheme.colorScheme.backgroundAccent,
                shape = RoundedCornerShape(12.dp),
            )
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {


        SubscriptionLabel(isBelverex = isBelverex)

        LitresSpacer(8.dp)

        // The branches are checked in a fixed order: activated, then percent, then price, then the
        // free fallback. A zero value counts the same as null. For example, discountPercent = 0
        // with discountedPrice = 99f skips the percent branch and shows the formatted price. If
        // both values are non-zero, only the percent is shown.
        val text = if (isBelverex) {
            when {
                isActivated -> stringResource(id = R.string.redeem_coupon_belverex_activated)
                discountPercent != null && discountPercent != 0 -> stringResource(
                    id = R.string.redeem_coupon_belverex_discount,
                    discountPercent
                )
                discountedPrice != null && discountedPrice != 0f -> {
                    stringResource(
                        id = R.string.redeem_coupon_belverex_discounted_price,
                        discountedPrice.toMoneyFormat()
                    )
                }
                else -> stringResource(id = R.string.redeem_coupon_get_free_belverex)
            }
        } else {
            // This mirrors the Belverex branch step for step, but uses the subscription strings. A
            // change to the precedence must be made in both branches.
            when {
                isActivated -> stringResource(id = R.string.redeem_coupon_subscription_activated)
                discountPercent != null && discountPercent != 0 -> stringResource(
                    id = R.string.redeem_coupon_subscription_discount,
                    discountPercent
                )
                discountedPrice != null && discountedPrice != 0f -> {
                    stringResource(
                        id = R.string.redeem_coupon_subscription_discounted_price,
                        discountedPrice.toMoneyFormat()
                    )
                }

                else -> stringResource(id = R.string.redeem_coupon_get_free_subscription)
            }

        }

        Text(
            text = text,
            style = LitresTextStyles.bodyM,
        )
        LitresSpacer(16.dp)

        // Only the string resource id is chosen here. It is resolved inside the LitresButton call.
        val buttonTextRes = if (isBelverex) {
            R.string.belverex_discount_dialog_go_to_belverex
        } else {
            R.string.litres_subscription_discount_dialog_go_to_subscription
        }

        LitresButton(text = stringResource(id = buttonTextRes), onClick = onClick)
    }
}

/**
 * This preview traces to the discounted-price branch: it is not activated, the percent is 0, and
 * the price is 99f, which is non-zero.
 */
@Composable
@Preview(showBackground = true)
fun RedeemedSubscriptionItemPreview() = PreviewLitresTheme {

    RedeemedSubscriptionItem(
        isBelverex = false,
        isActivated = false,
        discountPercent = 0,
        discountedPrice = 99.00f,
    ) {}
}

@Composable
internal fun SubscriptionLabel(isBelverex: Boolean) {
    // The label color follows the same flag as the caption text below, so the two stay paired.
    val backgroundColor = if (isBelverex) {
        LitresColors.Blue140
    } else {
        LitresColors.Orange100
    }
    // Clipping to a 100 percent corner radius gives fully rounded pill ends. The clip comes before
    // background so the fill is cut to that shape.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(percent = 100))
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart,
    ) {
        val textId = if (isBelverex) {
            R.string.subscription_banner_text
        } else {
            R.string.subscription_landing_subscription
        }
        // The padding is uneven, with 1dp on top and 3dp on the bottom, and the letter spacing is
        // widened slightly. Both apply only to the label caption.
        Text(
            modifier = Modifier.padding(
                start = 10.dp,
                top = 1.dp,
                end = 10.dp,
                bottom = 3.dp
            ),
            text = stringResource(id = textId),
            style = LitresTextStyles.bodyM.copy(
                letterSpacing = 0.06.em
            ),
            color = LitresColors.White,
        )
    }
}

@Composable
@Preview
fun SubscriptionLabelPreview() = PreviewLitresTheme {
    // Both label variants are stacked so their colors and captions can be compared.
    Column {
        SubscriptionLabel(true)
        SubscriptionLabel(false)
    }

}
