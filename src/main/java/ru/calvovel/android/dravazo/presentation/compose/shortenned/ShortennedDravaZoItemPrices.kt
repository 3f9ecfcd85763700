/*
 * Renders compact price blocks for subscription plans and one-time purchases in Jetpack Compose,
 * choosing a layout from the subtype of DravaZoItemPrice it receives.
 * ShortLitresSubscriptionPriceBlock sends renewable prices to a monthly, annual or free layout.
 * The monthly and annual paths switch to a promocode layout whenever SubscriptionPlanPromocodeData
 * is present. Both promocode layouts share PromocodeHeaderRow, which shows the struck-through full
 * price, a discount badge and a bonus-months label derived from the applied promocode.
 * ShortOneTimePriceBlock stacks the main price, an optional struck price and badge, a loyalty
 * bonus award and a loyalty price in one Column.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.calvovel.android.dravazo.presentation.compose.NewDiscountBadgeView
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice
import ru.calvovel.android.dravazo.presentation.model.AppliedPromocodeUi
import ru.calvovel.android.dravazo.presentation.model.SubscriptionPlanPromocodeData
import ru.calvovel.android.commons.extensions.toMoneyFormatInRubles
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.getAccentOrangeSurface
import ru.calvovel.android.design.compose.color.getAccentPurpleSurface
import ru.calvovel.android.design.compose.color.getColorSyncHint
import ru.calvovel.android.design.compose.color.getColorSyncText
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.color.getContentOnSecondary
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.color.getContentSecondary
import ru.calvovel.android.design.compose.color.getLoyaltyContent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import kotlin.math.roundToInt

/**
 * Entry point for renewable prices: the when picks a layout for each subtype and passes the
 * caller's modifier on to it. DiscountPrice, BothPrice and FakeDoorDailyPrice map to Unit, so
 * nothing is emitted for them and the modifier goes unused.
 */
@Composable
internal fun ShortLitresSubscriptionPriceBlock(priceModel: DravaZoItemPrice.RenewablePrice, modifier: Modifier = Modifier) {
    when (priceModel) {
        is DravaZoItemPrice.RenewablePrice.MonthlyPrice -> MonthlyPriceBlock(priceModel, modifier)
        is DravaZoItemPrice.RenewablePrice.AnnuallyPrice -> AnnuallyPriceBlock(priceModel, modifier)
        is DravaZoItemPrice.RenewablePrice.Free -> Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Trial badge: background is applied before padding, so the colored rounded shape
            // covers the 8 dp side padding. heightIn keeps the badge at least 24 dp tall even for
            // a short one-line label.
            Box(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.getColorSyncHint(),
                        shape = RoundedCornerShape(6.dp)
                    )
                    .padding(
                        horizontal = 8.dp
                    )
                    .heightIn(min = 24.dp),
                contentAlignment = Alignment.Center
            ) {
                // When trialDuration is null, the label falls back to the fixed first-30-days-free
                // string resource; a non-null value is shown as it stands.
                Text(
                    text = priceModel.trialDuration
                        ?: stringResource(id = R.string.subscription_plans_first_30_days_for_free),
                    color = MaterialTheme.colorScheme.getColorSyncText(),
                    style = LitresTextStyles.capture,
                    fontWeight = FontWeight.Medium
                )
            }
            LitresSpacer(4.dp)

            // The renew price sits below the trial badge in the secondary color and is shown in
            // the Free layout whether or not a trial duration is set.
            Text(
                text = priceModel.renewPrice,
                color = MaterialTheme.colorScheme.getContentSecondary(),
                style = LitresTextStyles.bodyM
            )
        }
        is DravaZoItemPrice.RenewablePrice.DiscountPrice,
        is DravaZoItemPrice.RenewablePrice.BothPrice,
        is DravaZoItemPrice.RenewablePrice.FakeDoorDailyPrice -> Unit
    }
}

/**
 * Lays out one-time prices in a top-start Column; each branch emits its lines directly into that
 * Column, so their order in the code is their order on screen.
 */
@Composable
internal fun ShortOneTimePriceBlock(priceModel: DravaZoItemPrice.OneTimePrice, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when (priceModel) {
            is DravaZoItemPrice.OneTimePrice.DiscountPrice -> {
                // Discount layout, top to bottom: the discounted price in the large style, then a
                // row with the struck-through full price, the percent badge and an optional bonus
                // award, then an optional loyalty price line.
                Text(
                    text = priceModel.discountedPrice,
                    color = MaterialTheme.colorScheme.getContentPrimary(),
                    style = LitresTextStyles.title2,
                    fontWeight = FontWeight.Medium
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = priceModel.fullPrice,
                        color = MaterialTheme.colorScheme.getContentGray2(),
                        style = LitresTextStyles.bodyM,
                        textDecoration = TextDecoration.LineThrough
                    )
                    LitresSpacer(8.dp)
                    NewDiscountBadgeView(discountPercent = priceModel.discountPercent)
                    // The 8 dp gap lives inside the let, so without a bonus award the row ends at
                    // the badge with no trailing space.
                    priceModel.loyaltyBonusesAward?.let {
                        LitresSpacer(8.dp)
                        ShortBonusGainLabel(bonus = it)
                    }
                }
                // Only a non-null loyalty price adds the line; PriceWithLoyaltyBonusesBlock needs
                // ColumnScope, which the outer Column supplies.
                priceModel.priceWithLoyaltyBonuses?.let {
                    PriceWithLoyaltyBonusesBlock(it)
                }
            }

            is DravaZoItemPrice.OneTimePrice.FullPrice -> {
                Text(
                    text = priceModel.price,
                    color = MaterialTheme.colorScheme.getContentPrimary(),
                    style = LitresTextStyles.title2,
                    fontWeight = FontWeight.Medium
                )
                // Unlike the discount branch, the bonus label here sits directly under the price
                // in the Column, with no spacer before it.
                priceModel.loyaltyBonusesAward?.let {
                    ShortBonusGainLabel(bonus = it)
                }
                priceModel.priceWithLoyaltyBonuses?.let {
                    PriceWithLoyaltyBonusesBlock(it)
                }
            }
        }
    }
}

/**
 * Declared on ColumnScope, so it can only be called inside a Column. The 8 dp spacer is part of
 * the block, so the gap above the loyalty price appears only when that line is shown; the modifier
 * applies to the text alone.
 */
@Composable
private fun ColumnScope.PriceWithLoyaltyBonusesBlock(priceWithLoyaltyBonuses: String, modifier: Modifier = Modifier) {
    LitresSpacer(8.dp)
    Text(
        text = priceWithLoyaltyBonuses,
        color = MaterialTheme.colorScheme.getContentOnSecondary(),
        style = LitresTextStyles.bodyM,
        fontWeight = FontWeight.Medium,
        modifier = modifier
    )
}

/**
 * Annual layout: with promocode data it hands off entirely to the promocode block. Otherwise it
 * shows the struck-through full price and the percent badge on one row, with the yearly price
 * beneath.
 */
@Composable
private fun AnnuallyPriceBlock(price: DravaZoItemPrice.RenewablePrice.AnnuallyPrice, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The null check lets the property be passed on as non-null data to the promocode block,
        // whose parameter does not accept null.
        if (price.subscriptionPlanPromocodeData != null) {
            AnnuallyPriceWithPromocodeBlock(price, price.subscriptionPlanPromocodeData)
        } else {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = price.fullPrice,
                    color = MaterialTheme.colorScheme.getContentGray2(),
                    style = LitresTextStyles.bodyM,
                    textDecoration = TextDecoration.LineThrough
                )
                LitresSpacer(4.dp)
                NewDiscountBadgeView(discountPercent = price.discountPercent)
            }
            Text(
                text = price.price,
                color = MaterialTheme.colorScheme.getContentPrimary(),
                style = LitresTextStyles.title2,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * Emits three elements with no container of its own, so they stack according to the caller's
 * layout; AnnuallyPriceBlock calls it inside its Column. The price-now line formats price.price,
 * and the per-year renewal line formats data.prolongPrice.
 */
@Composable
fun AnnuallyPriceWithPromocodeBlock(
    price: DravaZoItemPrice.RenewablePrice.AnnuallyPrice,
    data: SubscriptionPlanPromocodeData
) {
    PromocodeHeaderRow(data)

    Text(
        text = stringResource(id = R.string.subscription_price_now, price.price),
        color = MaterialTheme.colorScheme.getContentPrimary(),
        style = LitresTextStyles.title2,
        fontWeight = FontWeight.Medium
    )

    Text(
        text = stringResource(id = R.string.subscription_then_price_per_year, data.prolongPrice),
        color = MaterialTheme.colorScheme.getContentGray2(),
        style = LitresTextStyles.bodyM
    )
}

/**
 * The monthly layout checks three cases in order. Promocode data wins over everything, then a null
 * fullPrice gives a single bold price. Otherwise the struck-through full price, with an optional
 * badge, sits above the bold price.
 */
@Composable
private fun MonthlyPriceBlock(price: DravaZoItemPrice.RenewablePrice.MonthlyPrice, modifier: Modifier = Modifier) {
    if (price.subscriptionPlanPromocodeData != null) {
        MonthlyPriceWithPromocodeBlock(price, price.subscriptionPlanPromocodeData, modifier)
    } else if (price.fullPrice == null) {
        Text(
            text = price.price,
            color = MaterialTheme.colorScheme.getContentPrimary(),
            style = LitresTextStyles.title2,
            fontWeight = FontWeight.Bold,
            modifier = modifier
        )
    } else {
        // This Column takes the caller's modifier, so it is applied in this branch, like the
        // other two branches.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = price.fullPrice,
                    color = MaterialTheme.colorScheme.getContentGray2(),
                    style = LitresTextStyles.bodyM,
                    textDecoration = TextDecoration.LineThrough
                )
                // The badge and its 4 dp gap appear only when discountPercent is non-null, so a
                // full price with no percent shows only the struck-through text.
                price.discountPercent?.let {
                    LitresSpacer(4.dp)

                    NewDiscountBadgeView(
                        discountPercent = it
                    )
                }
            }

            Text(
                text = price.price,
                color = MaterialTheme.colorScheme.getContentPrimary(),
                style = LitresTextStyles.title2,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Same structure as the annual promocode block, but wrapped in its own Column that carries the
 * caller's modifier. The second line uses the next-month string with data.prolongPrice.
 */
@Composable
private fun MonthlyPriceWithPromocodeBlock(
    price: DravaZoItemPrice.RenewablePrice.MonthlyPrice,
    data: SubscriptionPlanPromocodeData,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PromocodeHeaderRow(data)

        Text(
            text = stringResource(id = R.string.subscription_price_now, price.price),
            color = MaterialTheme.colorScheme.getContentPrimary(),
            style = LitresTextStyles.title2,
            fontWeight = FontWeight.Medium
        )

        Text(
            text = stringResource(id = R.string.art_offer_next_month_price, data.prolongPrice),
            color = MaterialTheme.colorScheme.getContentGray2(),
            style = LitresTextStyles.bodyM
        )
    }
}

/**
 * Header row shared by both promocode layouts: the struck-through full price, then a badge chosen
 * by the promocode type, then an optional free-months label.
 */
@Composable
private fun PromocodeHeaderRow(data: SubscriptionPlanPromocodeData) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = data.fullPrice,
            color = MaterialTheme.colorScheme.getContentGray2(),
            style = LitresTextStyles.bodyM,
            textDecoration = TextDecoration.LineThrough
        )

        LitresSpacer(4.dp)

        // A flat discount shows a minus sign followed by the ruble-formatted amount. A relative
        // discount holds a fraction that is scaled to a percent and rounded: 0.15 gives "-15%",
        // and 0.125 gives 12.5, which roundToInt rounds up to "-13%". Any other type falls to the
        // else branch and gets no badge.
        when (val appliedPromocode = data.appliedPromocode) {
            is AppliedPromocodeUi.FlatDiscountUiModel ->
                TextDiscountBadge(text = "-" + appliedPromocode.discount.toMoneyFormatInRubles())

            is AppliedPromocodeUi.RelativeDiscountUiModel ->
                TextDiscountBadge(text = "-${(appliedPromocode.percent * 100).roundToInt()}%")

            else -> Unit
        }
        // A second pass over the same promocode picks the months label; a relative discount never
        // gets one.
        when (val appliedPromocode = data.appliedPromocode) {
            is AppliedPromocodeUi.FlatDiscountUiModel -> {
                val months = appliedPromocode.bonusMonths
                // Null or zero bonus months means no label. When the first month is free it is
                // counted too, so 2 bonus months with isFirstMonthFree give a label for 3 months.
                // The count is passed both to pick the plural form and as the format argument.
                if (months != null && months > 0) {
                    val realMonthsCount = months + if (appliedPromocode.isFirstMonthFree) 1 else 0
                    BonusMonthsLabel(
                        text = pluralStringResource(
                            R.plurals.subscription_active_promocode_months_free_label,
                            realMonthsCount,
                            realMonthsCount
                        )
                    )
                }
            }

            is AppliedPromocodeUi.RelativeDiscountUiModel -> Unit
            is AppliedPromocodeUi.OnlyBonusMonthsUiModel -> {
                // Bonus-months-only promocodes show the label without the positive check used for
                // flat discounts and without adding a free first month.
                val months = appliedPromocode.bonusMonths
                BonusMonthsLabel(
                    text = pluralStringResource(
                        R.plurals.subscription_active_promocode_months_free_label,
                        months,
                        months
                    )
                )
            }
        }
    }
}

/**
 * clip comes before background, so the fill follows the 6 dp rounded corners. The text padding
 * keeps the label off those edges, and the 14 sp line height replaces the one in the capture
 * style.
 */
@Composable
internal fun BonusMonthsLabel(text: String) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(MaterialTheme.colorScheme.getColorSyncHint()),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(
                    horizontal = 6.dp,
                    vertical = 2.dp
                ),
            color = MaterialTheme.colorScheme.getColorSyncText(),
            style = LitresTextStyles.capture.copy(lineHeight = 14.sp),
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * The Text sets the size of the Box, and the vector background uses matchParentSize with
 * FillBounds. The badge shape therefore stretches to fit whatever text it holds, tinted with the
 * orange accent surface color.
 */
@Composable
internal fun TextDiscountBadge(modifier: Modifier = Modifier, text: String) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Image(
            modifier = Modifier.matchParentSize(),
            imageVector = ImageVector.vectorResource(id = ru.calvovel.android.dravazo.R.drawable.bg_new_discount_label),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(
                color = MaterialTheme.colorScheme.getAccentOrangeSurface()
            ),
            contentDescription = null
        )

        Text(
            text = text,
            modifier = Modifier.padding(start = 5.dp, top = 2.dp, end = 3.dp, bottom = 2.dp),
            color = MaterialTheme.colorScheme.getContentOnAccent(),
            style = LitresTextStyles.capture,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Shows the bonus count with a leading plus, so 50 becomes "+50", followed by a 16 dp loyalty icon
 * in a 20 dp tall pill. Background is set before padding, so the tinted shape covers the 4 dp side
 * padding. The modifier parameter is applied to the icon, not the row.
 */
@Composable
private fun ShortBonusGainLabel(modifier: Modifier = Modifier, bonus: Int) {
    Row(
        modifier = Modifier
            .background(LitresColors.VioletLight20, shape = RoundedCornerShape(6.dp))
            .padding(horizontal = 4.dp)
            .height(20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "+$bonus",
            color = MaterialTheme.colorScheme.getAccentPurpleSurface(),
            style = LitresTextStyles.capture,
            fontWeight = FontWeight.Medium
        )
        Icon(
            modifier = modifier.size(16.dp),
            imageVector = ImageVector.vectorResource(id = ru.calvovel.android.dravazo.R.drawable.ic_loyalty_heart_two_circles),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.getLoyaltyContent()
        )
    }
}
