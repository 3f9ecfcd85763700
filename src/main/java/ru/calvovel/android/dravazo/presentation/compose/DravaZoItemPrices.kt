/*
 * Renders the price area of an item as Compose UI, picking a layout for each subtype of the
 * DravaZoItemPrice model it receives. Three public entry points branch on the model with `when`
 * and delegate to private helpers. DravaZoOneTimePriceBlock covers one-time prices, while
 * DravaZoRenewablePriceBlock and BuyLitresSubscriptionPriceBlock give two different renderings of
 * renewable prices. The helpers emit text, spacers and badges, and nothing is remembered between
 * recompositions. The main price always uses 24sp medium alsSirius text with a 28sp line height,
 * and secondary lines use bodyM in contentOnSecondary.
 */
package ru.calvovel.android.dravazo.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.colorSyncHint
import ru.calvovel.android.design.compose.color.colorSyncText
import ru.calvovel.android.design.compose.components.BonusGainLabel
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.alsSiriusFontFamily
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.presentation.compose.view.DiscountBadgeView

/**
 * The ColumnScope receiver is needed because OptionalLoyaltyBlock is a ColumnScope extension. The
 * price and any loyalty lines are therefore emitted straight into the caller's Column and stack
 * vertically there, with no Column of their own.
 */
@Composable
fun ColumnScope.DravaZoOneTimePriceBlock(
    priceModel: DravaZoItemPrice.OneTimePrice
) {
    when (priceModel) {
        is DravaZoItemPrice.OneTimePrice.FullPrice -> {
            FullPriceBlock(priceModel.price)
            // Loyalty lines follow the full price in the caller's column, and each null argument
            // skips both its line and its spacer.
            OptionalLoyaltyBlock(
                priceModel.priceWithLoyaltyBonuses,
                priceModel.loyaltyBonusesAward
            )
        }

        is DravaZoItemPrice.OneTimePrice.DiscountPrice -> {
            // The discounted, struck-through and badge elements stay on one horizontal line, and
            // the loyalty lines that follow drop below them in the caller's column.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                OneTimeDiscountPriceBlock(
                    fullPrice = priceModel.fullPrice,
                    discountedPrice = priceModel.discountedPrice,
                    discountPercent = priceModel.discountPercent
                )
            }
            OptionalLoyaltyBlock(
                priceModel.priceWithLoyaltyBonuses,
                priceModel.loyaltyBonusesAward
            )
        }
    }
}

/**
 * Unlike the one-time block, this has no ColumnScope receiver. The DiscountPrice and Free branches
 * wrap their rows in their own Column so the renew-price row sits underneath. AnnuallyPrice and
 * BothPrice emit nothing at all, so a caller gets empty content for them.
 */
@Composable
fun DravaZoRenewablePriceBlock(
    priceModel: DravaZoItemPrice.RenewablePrice
) {
    when (priceModel) {
        is DravaZoItemPrice.RenewablePrice.MonthlyPrice ->
            FullPriceBlock(priceModel.price)

        is DravaZoItemPrice.RenewablePrice.DiscountPrice -> {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                RenewableDiscountPriceBlock(
                    fullPrice = priceModel.fullPrice,
                    discountedPrice = priceModel.discountedPrice,
                    discountPercent = priceModel.discountPercent
                )
                // A plain Modifier is passed here because the helper adds fillMaxWidth itself,
                // which spreads the label and the price across the full width.
                RenewableNextMonthPriceBlock(
                    price = priceModel.renewPrice,
                    modifier = Modifier
                )
            }
        }

        is DravaZoItemPrice.RenewablePrice.Free ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // trialDuration may be null. FreePriceBlock then shows the art_offer_free_price
                // string instead.
                FreePriceBlock(priceModel.trialDuration)
                RenewableNextMonthPriceBlock(
                    price = priceModel.renewPrice,
                    modifier = Modifier
                )
            }

        is DravaZoItemPrice.RenewablePrice.FakeDoorDailyPrice -> {
            FakeDoorDailyBlock(priceModel)
        }

        is DravaZoItemPrice.RenewablePrice.AnnuallyPrice,
        is DravaZoItemPrice.RenewablePrice.BothPrice,
        -> {
            // Nothing is shown for these price types
        }

    }
}

/**
 * This differs from DravaZoRenewablePriceBlock. DiscountPrice renders nothing here, and Free
 * shows renewPrice as plain text without the first-month label row.
 */
@Composable
fun BuyLitresSubscriptionPriceBlock(
    priceModel: DravaZoItemPrice.RenewablePrice
) {
    when (priceModel) {
        is DravaZoItemPrice.RenewablePrice.MonthlyPrice ->
            Text(
                text = priceModel.price,
                color = MaterialTheme.colorScheme.contentPrimary,
                fontSize = 24.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = alsSiriusFontFamily,
                lineHeight = 28.sp
            )

        is DravaZoItemPrice.RenewablePrice.DiscountPrice -> {
            // Nothing is shown for this price type
        }

        is DravaZoItemPrice.RenewablePrice.Free ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null trialDuration falls back to the subscription_plans_first_30_days_for_free
                // resource. This is a different string from the one FreePriceBlock uses in the
                // other renewable block.
                Text(
                    text = priceModel.trialDuration
                        ?: stringResource(R.string.subscription_plans_first_30_days_for_free),
                    color = MaterialTheme.colorScheme.contentPrimary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = alsSiriusFontFamily,
                    lineHeight = 28.sp
                )
                // The renew price appears alone as secondary text, without the
                // art_offer_first_month label beside it.
                Text(
                    text = priceModel.renewPrice,
                    color = MaterialTheme.colorScheme.contentOnSecondary,
                    style = LitresTextStyles.bodyM,
                )
            }

        is DravaZoItemPrice.RenewablePrice.FakeDoorDailyPrice -> {
            FakeDoorDailyBlock(priceModel)
        }

        is DravaZoItemPrice.RenewablePrice.AnnuallyPrice,
        is DravaZoItemPrice.RenewablePrice.BothPrice,
        -> {
            // Nothing is shown for these price types
        }
    }
}

/**
 * This is the large primary price style. The same five text parameters are repeated inline in
 * several other places in this file, so a style change has to be made at each of them.
 */
@Composable
private fun FullPriceBlock(
    price: String,
) {
    Text(
        text = price,
        color = MaterialTheme.colorScheme.contentPrimary,
        fontSize = 24.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = alsSiriusFontFamily,
        lineHeight = 28.sp
    )
}

/**
 * The layout runs from left to right: discounted price, then a 4dp gap, the struck-through full
 * price, an 8dp gap and the percent badge. The modifier parameter is applied to the struck-through
 * text and to the badge, while the discounted text starts from a fresh Modifier.
 */
@Composable
private fun OneTimeDiscountPriceBlock(
    modifier: Modifier = Modifier,
    fullPrice: String,
    discountedPrice: String,
    discountPercent: Int,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // alignByBaseline on both price texts lines up their baselines even though the sizes
        // differ (24sp against bodyM). The badge is centred vertically instead.
        Text(
            text = discountedPrice,
            modifier = Modifier.alignByBaseline(),
            color = MaterialTheme.colorScheme.contentPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = alsSiriusFontFamily,
            lineHeight = 28.sp
        )
        LitresSpacer(4.dp)
        Text(
            text = fullPrice,
            modifier = modifier.alignByBaseline(),
            color = MaterialTheme.colorScheme.contentOnSecondary,
            textDecoration = TextDecoration.LineThrough,
            style = LitresTextStyles.bodyM,
        )
        LitresSpacer(8.dp)
        DiscountBadgeView(
            modifier = modifier.align(Alignment.CenterVertically),
            discountPercent = discountPercent
        )
    }
}

/**
 * The layout is the same as OneTimeDiscountPriceBlock, but it is a separate function, so a change
 * to one discount row does not reach the other.
 */
@Composable
private fun RenewableDiscountPriceBlock(
    modifier: Modifier = Modifier,
    fullPrice: String,
    discountedPrice: String,
    discountPercent: Int,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = discountedPrice,
            modifier = Modifier.alignByBaseline(),
            color = MaterialTheme.colorScheme.contentPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = alsSiriusFontFamily,
            lineHeight = 28.sp
        )
        LitresSpacer(4.dp)
        Text(
            text = fullPrice,
            modifier = modifier.alignByBaseline(),
            color = MaterialTheme.colorScheme.contentOnSecondary,
            textDecoration = TextDecoration.LineThrough,
            style = LitresTextStyles.bodyM,
        )
        LitresSpacer(8.dp)
        DiscountBadgeView(
            modifier = modifier.align(Alignment.CenterVertically),
            discountPercent = discountPercent
        )
    }
}

/**
 * A tinted vector drawable is drawn with a label on top, and the Box centres both. The label is
 * built from the raw integer, so discountPercent 15 gives "-15%" and 0 gives "-0%". No clamping or
 * sign check is applied.
 */
@Composable
fun NewDiscountBadgeView(
    modifier: Modifier = Modifier,
    discountPercent: Int,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = ru.calvovel.android.dravazo.R.drawable.bg_new_discount_label),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.colorSyncHint,
        )
        Text(
            text = "-$discountPercent%",
            modifier = Modifier
                .padding(horizontal = 5.dp, vertical = 2.dp),
            color = MaterialTheme.colorScheme.colorSyncText,
            fontWeight = FontWeight.Medium,
            style = LitresTextStyles.capture,
        )
    }
}

@Composable
private fun RenewableNextMonthPriceBlock(
    price: String,
    modifier: Modifier,
) {
    // fillMaxWidth together with SpaceBetween pins the art_offer_first_month label to the left
    // edge and the price to the right edge.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(id = R.string.art_offer_first_month),
            color = MaterialTheme.colorScheme.contentOnSecondary,
            style = LitresTextStyles.bodyM,
        )
        Text(
            text = price,
            color = MaterialTheme.colorScheme.contentOnSecondary,
            style = LitresTextStyles.bodyM,
        )
    }
}

/**
 * The two checks are independent, and each line that is present gets its own 4dp spacer above it.
 * For example, a price "x" with an award of 50 emits a spacer, the text, a spacer, then
 * BonusGainLabel(50). If both are null, nothing is emitted, not even a spacer.
 */
@Composable
private fun ColumnScope.OptionalLoyaltyBlock(
    priceWithLoyaltyBonuses: String?,
    loyaltyBonusesAward: Int?,
) {
    if (priceWithLoyaltyBonuses != null) {
        LitresSpacer(4.dp)

        Text(
            text = priceWithLoyaltyBonuses,
            color = MaterialTheme.colorScheme.contentOnSecondary,
            fontWeight = FontWeight.Medium,
            style = LitresTextStyles.bodyM
        )
    }
    if (loyaltyBonusesAward != null) {
        LitresSpacer(4.dp)

        BonusGainLabel(loyaltyBonusesAward)
    }
}

/**
 * A null price falls back to the art_offer_free_price resource. A non-null value, even an empty
 * one, is shown as it is.
 */
@Composable
fun FreePriceBlock(price: String?) {
    Text(
        text = price ?: stringResource(id = R.string.art_offer_free_price),
        color = MaterialTheme.colorScheme.contentPrimary,
        fontSize = 24.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = alsSiriusFontFamily,
        lineHeight = 28.sp
    )
}

/**
 * Both renewable entry points use this block. The daily price is always shown in the large primary
 * style, and fullPrice adds a secondary line below only when it is non-null.
 */
@Composable
private fun FakeDoorDailyBlock(
    price: DravaZoItemPrice.RenewablePrice.FakeDoorDailyPrice,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = price.dailyPrice,
            color = MaterialTheme.colorScheme.contentPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = alsSiriusFontFamily,
            lineHeight = 28.sp
        )
        price.fullPrice?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.contentOnSecondary,
                style = LitresTextStyles.bodyM,
            )
        }
    }
}
