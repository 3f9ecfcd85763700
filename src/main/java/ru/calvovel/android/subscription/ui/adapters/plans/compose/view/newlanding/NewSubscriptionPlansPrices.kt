/*
 * Draws the price area of a subscription plan card in Jetpack Compose from one
 * SubscriptionPlanUiModel, with no state of its own. NewPriceBlock is the entry point and draws up
 * to three parts in order. First comes an optional label row: promocode labels, or a plain sale
 * percentage. Then PricesRow. Last, for annual plans not priced through the in-app path, a
 * per-month breakdown from MonthPrice. PricesRow picks one price layout by a fixed order of
 * checks. All labels share the PromocodeDiscountLabel pill, which has an accented and a neutral
 * look.
 */
package ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt
import ru.calvovel.android.commons.extensions.toMoneyFormat
import ru.calvovel.android.commons.extensions.toMoneyFormatInRubles
import ru.calvovel.android.core.utils.TextParts
import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.color.colorSyncHint
import ru.calvovel.android.design.compose.color.colorSyncText
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.toAnnotatedString
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.presentation.compose.view.DiscountBadgeView
import ru.calvovel.android.subscription.ui.adapters.plans.model.AppliedPromocodeUi
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

/**
 * Draws three Text pieces in a Row with no spacing of its own. The start string plus a space comes
 * first, then the struck-through monthly price without discount, then the current monthly price
 * followed by the end string. NewPriceBlock calls it only for annual plans outside the in-app
 * case.
 */
@Composable
internal fun MonthPrice(
    item: SubscriptionPlanUiModel
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        val prefix = stringResource(id = R.string.subscription_plan_period_annual_price_per_month_start_part)
        Text(
            text = listOf(
                TextParts.Text(prefix),
                TextParts.Text(" ")
            ).toAnnotatedString(),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyM
        )
        Text(
            text = item.monthPriceWithoutDiscount.toMoneyFormatInRubles(),
            color = MaterialTheme.colorScheme.contentGray3,
            textDecoration = TextDecoration.LineThrough,
            style = LitresTextStyles.bodyM
        )
        val suffix = stringResource(id = R.string.subscription_plan_period_annual_price_per_month_last_part)
        // The spaces around the current monthly price separate it from the struck price and the
        // end string, because Arrangement.Start adds no gaps between the pieces.
        Text(
            text = listOf(
                TextParts.Text(" ${item.monthPrice.toMoneyFormat()} "),
                TextParts.Text(suffix)
            ).toAnnotatedString(),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyM
        )
    }
}

@Composable
internal fun ColumnScope.NewPriceBlock(item: SubscriptionPlanUiModel) {

    // This is the same condition PricesRow checks first. When it holds, the price comes from the
    // preformatted in-app string, and no promocode labels or monthly breakdown are drawn.
    val isGoogleBilling = item.isGlobalSubscription && item.formattedInAppPrice != null
    val isYearlyPlan = item.subscriptionPeriodType == SubscriptionPlanPeriodUiType.ANNUAL

    val promocode = item.appliedPromocode
    // A promocode outranks the sale label. With a promocode but the in-app case, control falls to
    // the else-if below, so a sale label can still appear.
    if (promocode != null && !isGoogleBilling) {
        when (promocode) {
            is AppliedPromocodeUi.OnlyBonusMonthsUiModel -> {
                // This promocode kind shows only the neutral months label. Unlike the flat and
                // relative kinds, it adds no extra month for a free first month.
                val bonusMonths = promocode.bonusMonths

                PromocodeDiscountLabel(
                    text = pluralStringResource(
                        id = R.plurals.subscription_active_promocode_months_free_label,
                        count = bonusMonths,
                        bonusMonths,
                    ),
                    isAccented = false,
                )
            }

            is AppliedPromocodeUi.RelativeDiscountUiModel -> RelativeDiscountPromocodeLabels(promocode)

            is AppliedPromocodeUi.FlatDiscountUiModel -> FlatDiscountPromocodeLabels(promocode)
        }

        // The 4.dp gap is added only after a label was drawn, so the price row sits directly at
        // the top when there is none.
        LitresSpacer(4.dp)
    } else if (item.basePrice != item.periodPrice && !isYearlyPlan && item.discount != null) {
        PromocodeDiscountLabel(
            text = stringResource(id = R.string.sale_percent, item.discount),
            isAccented = true
        )

        LitresSpacer(4.dp)
    }

    PricesRow(item)

    // The monthly breakdown is drawn only for annual plans outside the in-app case, after a 4.dp
    // gap below the price row.
    if (isYearlyPlan && !isGoogleBilling) {
        LitresSpacer(4.dp)
        MonthPrice(item)
    }
}

/**
 * Always shows the accented flat-discount label. When bonusMonths is positive, a neutral months
 * label follows in a row. A free first month adds one: with bonusMonths 2 and isFirstMonthFree
 * true, the plural gets count 3. Null or 0 bonus months leave only the discount label.
 */
@Composable
private fun FlatDiscountPromocodeLabels(model: AppliedPromocodeUi.FlatDiscountUiModel) {
    val monthsCount = model.bonusMonths
    if (monthsCount != null && monthsCount > 0) {
        val bonusMonths = if (model.isFirstMonthFree) monthsCount + 1 else monthsCount
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            PromocodeDiscountLabel(
                text = stringResource(
                    id = R.string.subscription_active_promocode_discount_label,
                    model.discount.toMoneyFormat()
                ),
                isAccented = true
            )

            LitresSpacer(4.dp)

            PromocodeDiscountLabel(
                text = pluralStringResource(
                    id = R.plurals.subscription_active_promocode_months_free_label,
                    count = bonusMonths,
                    bonusMonths
                ),
                isAccented = false,
            )
        }
    } else {
        PromocodeDiscountLabel(
            text = stringResource(
                id = R.string.subscription_active_promocode_discount_label,
                model.discount.toMoneyFormat()
            ),
            isAccented = true
        )
    }

}

/**
 * Draws the period price in rubles, a thin space (U+2009) and the per-month or per-year string in
 * one Text. For annual plans with a non-null discount, a DiscountBadgeView follows after 4.dp.
 * PricesRow uses this for undiscounted monthly plans and for all annual plans that have no
 * promocode and are not trials.
 */
@Composable
private fun RowScope.FullPrice(model: SubscriptionPlanUiModel) {
    Text(
        text = 
            model.periodPrice.toMoneyFormatInRubles() +
             "\u2009" +
             stringResource(
                id = when (model.subscriptionPeriodType) {
                    SubscriptionPlanPeriodUiType.MONTHLY -> R.string.subscription_plan_per_month
                    SubscriptionPlanPeriodUiType.ANNUAL -> R.string.subscription_plan_per_year
                },
            ),
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.title3
    )
    if (model.subscriptionPeriodType == SubscriptionPlanPeriodUiType.ANNUAL) {
        model.discount?.let {
            LitresSpacer(4.dp)
            DiscountBadgeView(discountPercent = it)
        }
    }
}

/**
 * Shows the price and period strings exactly as given, since the price arrives already formatted,
 * with a 4.dp gap between them.
 */
@Composable
private fun RowScope.InAppPrice(price: String, period: String) {
    Text(
        text = price,
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.title3
    )

    LitresSpacer(4.dp)

    Text(
        text = period,
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.title3
    )
}

/**
 * Shows the struck base price in title3, then the period price in the larger accented title1.
 * alignByBaseline puts both sizes on one text baseline, even though the parent Row aligns to the
 * top.
 */
@Composable
private fun RowScope.MonthlyDiscountedPrice(
    model: SubscriptionPlanUiModel
) {
    Text(
        modifier = Modifier.alignByBaseline(),
        text = model.basePrice.toMoneyFormatInRubles(),
        color = MaterialTheme.colorScheme.contentOnSecondary,
        fontWeight = FontWeight.Normal,
        textDecoration = TextDecoration.LineThrough,
        style = LitresTextStyles.title3
    )
    LitresSpacer(4.dp)
    Text(
        modifier = Modifier.alignByBaseline(),
        text = model.periodPrice.toMoneyFormatInRubles(),
        color = MaterialTheme.colorScheme.accentOrangeContent,
        style = LitresTextStyles.title1
    )
}

@Composable
private fun PricesRow(
    model: SubscriptionPlanUiModel
) {
    // Exactly one branch draws, in this order: in-app price, promocode, trial, full price, then
    // monthly discounted.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        when {
            model.isGlobalSubscription && model.formattedInAppPrice != null -> {
                InAppPrice(model.formattedInAppPrice, model.subscriptionPeriodType.periodText())
            }

            model.appliedPromocode != null -> PromocodePrice(model = model)
            // A trial crosses out the prolong price and shows zero as the current price.
            model.isTrial -> TrialPrice(model.prolongPrice.toMoneyFormatInRubles())
            // An annual plan lands here even when its period price differs from the base price.
            // For example, a monthly plan with base 399 and period 299 fails both checks and falls
            // to MonthlyDiscountedPrice.
            model.periodPrice == model.basePrice || model.subscriptionPeriodType != SubscriptionPlanPeriodUiType.MONTHLY -> FullPrice(
                model
            )

            else -> MonthlyDiscountedPrice(model = model)
        }
    }
}

/**
 * Draws a pill with 6.dp rounded corners. Clipping comes before the background so the fill follows
 * the rounded shape. isAccented picks the orange fill with on-accent text; otherwise the sync hint
 * fill with sync text is used. The text uses the capture style resized to 14.sp.
 */
@Composable
private fun PromocodeDiscountLabel(text: String, isAccented: Boolean) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(
                if (isAccented) {
                    MaterialTheme.colorScheme.accentOrangeContent
                } else {
                    MaterialTheme.colorScheme.colorSyncHint
                },
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 5.dp,
            ),
            text = text,
            color = if (isAccented) {
                MaterialTheme.colorScheme.contentOnAccent
            } else {
                MaterialTheme.colorScheme.colorSyncText
            },
            fontWeight = FontWeight.Medium,
            style = LitresTextStyles.capture.copy(fontSize = 14.sp)
        )
    }
}

@Composable
private fun RowScope.PromocodePrice(
    model: SubscriptionPlanUiModel
) {
    // Whether the base price is struck through depends on prolongPrice differing from periodPrice,
    // not on the base price itself. With equal values, only the accented period price is drawn.
    if (model.prolongPrice != model.periodPrice) {
        Text(
            text = model.basePrice.toMoneyFormatInRubles(),
            modifier = Modifier.alignByBaseline(),
            color = MaterialTheme.colorScheme.contentOnSecondary,
            fontWeight = FontWeight.Normal,
            textDecoration = TextDecoration.LineThrough,
            style = LitresTextStyles.title3
        )

        LitresSpacer(4.dp)
    }

    Text(
        modifier = Modifier.alignByBaseline(),
        text = model.periodPrice.toMoneyFormatInRubles(),
        color = MaterialTheme.colorScheme.accentOrangeContent,
        style = LitresTextStyles.title1
    )
}

/**
 * percent holds a fraction, which is scaled and rounded before display: 0.15 gives 15, and 0.125
 * gives 12.5, which roundToInt rounds to 13. The bonus-month handling matches
 * FlatDiscountPromocodeLabels, including the extra month for a free first month.
 */
@Composable
private fun RelativeDiscountPromocodeLabels(model: AppliedPromocodeUi.RelativeDiscountUiModel) {
    val monthsCount = model.bonusMonths
    if (monthsCount != null && monthsCount > 0) {
        val bonusMonths = if (model.isFirstMonthFree) monthsCount + 1 else monthsCount

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            PromocodeDiscountLabel(
                text = stringResource(
                    id = R.string.sale_percent,
                    (model.percent * 100).roundToInt()
                ),
                isAccented = true
            )

            LitresSpacer(4.dp)

            PromocodeDiscountLabel(
                text = pluralStringResource(
                    id = R.plurals.subscription_active_promocode_months_free_label,
                    count = bonusMonths,
                    bonusMonths
                ),
                isAccented = false,
            )
        }
    } else {
        PromocodeDiscountLabel(
            text = stringResource(
                id = R.string.sale_percent,
                (model.percent * 100).roundToInt()
            ),
            isAccented = true
        )
    }
}

@Composable
private fun RowScope.TrialPrice(price: String) {
    Text(
        modifier = Modifier.alignByBaseline(),
        text = price,
        color = MaterialTheme.colorScheme.contentOnSecondary,
        fontWeight = FontWeight.Normal,
        textDecoration = TextDecoration.LineThrough,
        style = LitresTextStyles.title3
    )

    LitresSpacer(4.dp)

    // The current trial price is the literal 0f, run through the same ruble formatting as the
    // other prices.
    Text(
        modifier = Modifier.alignByBaseline(),
        text = 0f.toMoneyFormatInRubles(),
        color = MaterialTheme.colorScheme.accentOrangeContent,
        style = LitresTextStyles.title1
    )
}

/**
 * Marked ReadOnlyComposable because it only reads string resources. It uses the same
 * period-to-string mapping as the suffix in FullPrice.
 */
@Composable
@ReadOnlyComposable
internal fun SubscriptionPlanPeriodUiType.periodText(): String = when (this) {
    SubscriptionPlanPeriodUiType.MONTHLY -> stringResource(id = R.string.subscription_plan_per_month)
    SubscriptionPlanPeriodUiType.ANNUAL -> stringResource(id = R.string.subscription_plan_per_year)
}
