/*
 * Draws one selectable subscription-plan card: a rounded, shadowed, full-width clickable box whose
 * border shows selection, with a price layout inside. SelectableDuration chooses between the
 * promocode layout (PromocodePrice) and the regular layout (RegularPrice) from the caller's
 * usePromocodePrice flag. PromocodePrice then branches on applied promocode, trial, or plain
 * price. RegularPrice splits into monthly and annual detail rows. Every variant ends its first row
 * with SelectionRadioButton. Nothing here holds state: selection and clicks come entirely from
 * isSelected and onClick, and every amount is formatted through toMoneyFormatInRubles and string
 * or plural resources.
 */
package ru.calvovel.android.subscription.ui.compose.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import ru.calvovel.android.commons.extensions.toMoneyFormatInRubles
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.colorSyncHint
import ru.calvovel.android.design.compose.color.colorSyncText
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.components.DrawnDiscountLabel
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.periodText
import ru.calvovel.android.subscription.ui.adapters.plans.model.AppliedPromocodeUi
import ru.calvovel.android.subscription.ui.adapters.plans.model.DurationTermUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel
import ru.calvovel.android.commons.R as CommonLitresR

/**
 * Lays out the card and, over it, an optional badge. The Box lets the badge sit on top of the
 * Column at the top-end corner, while the modifier parameter from the caller sizes and places the
 * whole card.
 */
@Composable
internal fun SelectableDuration(
    modifier: Modifier = Modifier,
    plan: SubscriptionPlanUiModel,
    onClick: () -> Unit,
    isSelected: Boolean,
    usePromocodePrice: Boolean,
) {
    // A null promocode or null bonusMonths gives false. For example, bonusMonths = 2 gives true
    // and 0 gives false, so only a positive bonus shows the badge.
    val isProfitable = plan.appliedPromocode?.bonusMonths?.run { this > 0 } ?: false
    val shape = RoundedCornerShape(20.dp)
    val shadowColor = LitresColors.Blue180
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The clickable has a remembered MutableInteractionSource and a null indication, so a tap
        // calls onClick with no ripple. The remembered source survives recomposition. The border
        // is chained before the shadows and background, so it is drawn over them.
        val container = Modifier
            .fillMaxWidth()
            .clickable(remember { MutableInteractionSource() }, null, onClick = onClick)
            .run {
                // An unselected card gets the modifier back unchanged, so it has no border at all
                // rather than a transparent one.
                when {
                    isSelected -> border(3.dp, MaterialTheme.colorScheme.accentBlueContent, shape)
                    else -> this
                }
            }
        // Two drop shadows are stacked: a soft 16dp one pushed 8dp down at 8% alpha, and a tight
        // 2dp one at 16% alpha. The background follows them in the same shape. heightIn sets a
        // 74dp minimum. The padding comes last, so it sits inside the painted background.
        Column(
            modifier = container
                .dropShadow(
                    shape = shape,
                    Shadow(
                        radius = 16.dp,
                        color = shadowColor,
                        offset = DpOffset(0.dp, 8.dp),
                        alpha = 0.08f,
                    ),
                )
                .dropShadow(
                    shape = shape,
                    Shadow(
                        radius = 2.dp,
                        color = shadowColor,
                        alpha = 0.16f,
                    ),
                )
                .background(color = MaterialTheme.colorScheme.background, shape = shape)
                .heightIn(min = 74.dp)
                .padding(horizontal = 24.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The choice comes only from the caller's flag, not from plan.appliedPromocode.
            // PromocodePrice therefore still has to handle a plan without a promocode.
            if (usePromocodePrice) {
                PromocodePrice(plan, isSelected)
            } else {
                RegularPrice(plan, isSelected)
            }
        }
        // The badge is declared after the Column, so it draws above the card. The -8dp offset
        // lifts it over the top edge. The 24dp end padding matches the card's horizontal content
        // padding.
        if (isProfitable) {
            ProfitableLabel(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(y = (-8).dp)
                    .padding(end = 24.dp),
            )
        }
    }
}

/**
 * Builds a two-line block. The first line holds an optional struck-through base price, the promo
 * price text, an optional discount chip, and the radio button. The second line states the
 * prolongation price.
 */
@Composable
private fun ColumnScope.AppliedPromocodePriceRow(
    model: SubscriptionPlanUiModel,
    promocode: AppliedPromocodeUi,
    isSelected: Boolean,
) {
    val bonusMonths = promocode.bonusMonths
    // A null bonus count is treated as 0, so it can be used as a plural quantity below. The
    // nullable bonusMonths is kept for the chip check further down.
    val bonusMonthsNumber = bonusMonths ?: 0
    // Top alignment keeps the radio button at the top when the price text wraps onto several
    // lines.
    Row(
        verticalAlignment = Alignment.Top,
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val priceAnnotatedText = buildAnnotatedString {
                // The struck-through base price and its trailing space appear only when basePrice
                // differs from periodPrice. Equal prices show just the promo text.
                if (model.basePrice != model.periodPrice) {
                    withStyle(
                        style = SpanStyle(
                            color = MaterialTheme.colorScheme.contentSecondary,
                            fontWeight = FontWeight.Normal,
                            fontStyle = LitresTextStyles.title3.fontStyle,
                            textDecoration = TextDecoration.LineThrough,
                        ),
                    ) {
                        append(model.basePrice.toMoneyFormatInRubles())
                    }

                    append(' ')
                }
                val priceVisiblePart = when (model.subscriptionPeriodType) {
                    // For monthly plans the plural quantity and its second format argument are
                    // bonusMonths + 1. For example, 2 bonus months gives 3, and no bonus gives 1.
                    SubscriptionPlanPeriodUiType.MONTHLY -> pluralStringResource(
                        R.plurals.subscription_price_per_month,
                        bonusMonthsNumber + 1,
                        model.periodPrice.toMoneyFormatInRubles(),
                        bonusMonthsNumber + 1,
                    )

                    else -> {
                        // For non-monthly plans, the bonus-months plural is used only when the
                        // bonus is positive, with the bonus itself as the quantity. Otherwise the
                        // plain yearly price string is used, with only the price as its argument.
                        when {
                            bonusMonthsNumber > 0 -> pluralStringResource(
                                R.plurals.subscription_promocodes_price_for_year_bonus_months,
                                bonusMonthsNumber,
                                model.periodPrice.toMoneyFormatInRubles(),
                                bonusMonthsNumber,
                            )

                            else -> stringResource(
                                R.string.subscription_promocodes_price_for_year,
                                model.periodPrice.toMoneyFormatInRubles(),
                            )
                        }
                    }
                }
                append(priceVisiblePart)
            }
            // weight(1f, fill = false) lets the text shrink when space runs out but not stretch.
            // The discount chip therefore sits right after the text instead of at the far edge.
            Text(
                text = priceAnnotatedText,
                modifier = Modifier.weight(1f, fill = false),
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.title3,
            )
            // The discount label is shown only when the promocode grants no bonus months
            if (bonusMonths == null || bonusMonths == 0) {
                // This expression yields the chip text. A flat discount is formatted in rubles. A
                // relative percent is multiplied by 100 and rounded, so 0.15 becomes "15%". A
                // bonus-months-only promocode yields null, so neither the spacer nor the chip is
                // emitted.
                when (promocode) {
                    is AppliedPromocodeUi.FlatDiscountUiModel -> promocode.discount.toMoneyFormatInRubles()
                    is AppliedPromocodeUi.OnlyBonusMonthsUiModel -> null
                    is AppliedPromocodeUi.RelativeDiscountUiModel -> promocode.percent.times(100)
                        .roundToInt()
                        .run { "$this%" }
                }
                    ?.let { discountPart ->
                        LitresSpacer(4.dp)
                        // The minus sign is prepended here for both kinds, giving for example
                        // "-15%" or a negative ruble amount.
                        val discount = "-$discountPart"
                        DrawnDiscountLabel(
                            modifier = Modifier.height(20.dp),
                            text = discount,
                        )
                    }
            }
        }
        // The spacer and radio button sit outside the weighted inner Row, so they keep their size
        // at the end of the line however long the price text is.
        LitresSpacer(4.dp)
        val contentDescription = stringResource(id = R.string.select_text)
        SelectionRadioButton(contentDescription, isSelected)
    }
    // The second line always shows prolongPrice, with wording chosen by period type. Monthly uses
    // the per-month string; any other type uses the per-year string.
    LitresSpacer(2.dp)
    Text(
        text = stringResource(
            when (model.subscriptionPeriodType) {
                SubscriptionPlanPeriodUiType.MONTHLY -> R.string.subscription_promocodes_next_price_per_month
                else -> R.string.subscription_promocodes_next_price_per_year
            },
            model.prolongPrice.toMoneyFormatInRubles(),
        ),
        color = MaterialTheme.colorScheme.contentOnSecondary,
        fontWeight = FontWeight.Normal,
        style = LitresTextStyles.bodyM,
    )
}

/**
 * A small pill with fixed text. The caller's modifier comes first, so alignment and offset apply
 * before the colour. The background is applied before the padding, so the coloured area includes
 * the padding.
 */
@Composable
private fun ProfitableLabel(modifier: Modifier) {
    Text(
        text = stringResource(id = R.string.subscription_promocodes_profitable),
        modifier = modifier
            .background(color = MaterialTheme.colorScheme.colorSyncHint, shape = RoundedCornerShape(6.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = MaterialTheme.colorScheme.colorSyncText,
        fontWeight = FontWeight.Medium,
        style = LitresTextStyles.capture,
    )
}

/**
 * The fallback when the promocode layout has no promocode and no trial. It shows one price
 * followed by the period text derived from the plan's period type.
 */
@Composable
private fun ColumnScope.PromocodeLayoutPlainPriceRow(
    model: SubscriptionPlanUiModel,
    isSelected: Boolean,
) {
    val visible = buildString {
        // For a trial plan the prolongation price is shown; otherwise periodPrice is shown. In
        // practice PromocodePrice routes trials to TrialPriceRow before reaching this row.
        append((if (model.isTrial) model.prolongPrice else model.periodPrice).toMoneyFormatInRubles())
        append(' ')
        append(model.subscriptionPeriodType.periodText())
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = visible,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title3,
        )
        // The same visible string is reused as the radio button's content description.
        SelectionRadioButton(visible, isSelected)
    }
    LitresSpacer(2.dp)
}

/**
 * The order of checks matters. An applied promocode wins over a trial, so a trial plan with a
 * promocode renders through AppliedPromocodePriceRow. Only a promocode-free trial reaches
 * TrialPriceRow.
 */
@Composable
private fun ColumnScope.PromocodePrice(
    model: SubscriptionPlanUiModel,
    isSelected: Boolean,
) {
    val promocode = model.appliedPromocode
    when {
        promocode != null -> AppliedPromocodePriceRow(model, promocode, isSelected)
        model.isTrial -> TrialPriceRow(model, isSelected)
        else -> PromocodeLayoutPlainPriceRow(model, isSelected)
    }
}

/**
 * Annual plans are shown per month. The values are monthPrice and monthPriceWithoutDiscount, not
 * the yearly total, and they are followed by the caller's per-month period text.
 */
@Composable
private fun RegularAnnualPrice(
    model: SubscriptionPlanUiModel,
    periodText: String,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The struck-through undiscounted monthly price and its spacer are emitted only when it
        // differs from monthPrice.
        if (model.monthPriceWithoutDiscount != model.monthPrice) {
            Text(
                text = model.monthPriceWithoutDiscount.toMoneyFormatInRubles(),
                color = MaterialTheme.colorScheme.contentOnSecondary,
                fontWeight = FontWeight.Normal,
                textDecoration = TextDecoration.LineThrough,
                style = LitresTextStyles.title3,
            )

            LitresSpacer(4.dp)
        }
        Text(
            text = buildString {
                append(model.monthPrice.toMoneyFormatInRubles())
                append(' ')
                append(periodText)
            },
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title3,
        )
        LitresSpacer(4.dp)
        // A non-null discount is converted with toInt() and rendered as a chip. For example, 20
        // becomes "-20%". A null discount shows no chip.
        model.discount?.let { discount ->
            val discountValue = discount.toInt()
            DrawnDiscountLabel(
                modifier = Modifier.height(20.dp),
                text = "-$discountValue%",
            )
        }
    }
}

/**
 * Picks one of three monthly layouts. The checks run in order, so the trial case wins even when
 * periodPrice differs from basePrice.
 */
@Composable
private fun RegularMonthlyPrice(
    model: SubscriptionPlanUiModel,
    periodText: String,
) {
    when {
        // A trial shows prolongPrice, the recurring price, rather than periodPrice.
        model.isTrial -> {
            Text(
                text = buildString {
                    append(model.prolongPrice.toMoneyFormatInRubles())
                    append(' ')
                    append(periodText)
                },
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.title3,
            )
        }

        // With no discount, only the current price and the period text are shown.
        model.periodPrice == model.basePrice -> {
            Text(
                text = buildString {
                    append(model.periodPrice.toMoneyFormatInRubles())
                    append(' ')
                    append(periodText)
                },
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.title3,
            )
        }

        else -> {
            // With a discount, the card shows the struck-through basePrice, the current
            // periodPrice, and the discount chip when model.discount is non-null.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = model.basePrice.toMoneyFormatInRubles(),
                    color = MaterialTheme.colorScheme.contentOnSecondary,
                    fontWeight = FontWeight.Normal,
                    textDecoration = TextDecoration.LineThrough,
                    style = LitresTextStyles.title3,
                )

                LitresSpacer(4.dp)

                Text(
                    text = buildString {
                        append(model.periodPrice.toMoneyFormatInRubles())
                        append(' ')
                        append(periodText)
                    },
                    color = MaterialTheme.colorScheme.contentPrimary,
                    style = LitresTextStyles.title3,
                )
                LitresSpacer(4.dp)
                model.discount?.let { discount ->
                    val discountValue = discount.toInt()
                    DrawnDiscountLabel(
                        modifier = Modifier.height(20.dp),
                        text = "-$discountValue%",
                    )
                }
            }
        }
    }
}

/**
 * Renders a header row with the billing wording and the radio button, then an 8dp gap, then the
 * price detail for the period type. periodText is the per-month string for both period types,
 * because annual detail is also shown per month.
 */
@Composable
private fun ColumnScope.RegularPrice(
    model: SubscriptionPlanUiModel,
    isSelected: Boolean,
) {
    val periodText = stringResource(id = R.string.subscription_plan_per_month)
    // The when has no else branch, so the period type has exactly these two values. annualPrice is
    // the full yearly amount: prolongPrice for trials, periodPrice otherwise.
    val annualPrice: String? = when (model.subscriptionPeriodType) {
        SubscriptionPlanPeriodUiType.MONTHLY -> null
        SubscriptionPlanPeriodUiType.ANNUAL -> (if (model.isTrial) model.prolongPrice else model.periodPrice)
            .toMoneyFormatInRubles()
    }
    // annualPrice is null only for MONTHLY, which takes the first branch, so the empty-string
    // fallback is not reached by either value.
    val whenPaying = when (model.subscriptionPeriodType) {
        SubscriptionPlanPeriodUiType.MONTHLY -> stringResource(id = R.string.subscription_promocodes_monthly)
        else -> stringResource(id = R.string.subscription_promocodes_yearly_for, annualPrice ?: "")
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = whenPaying,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL,
        )
        // The header text doubles as the radio button's accessibility description.
        val contentDescription = whenPaying
        SelectionRadioButton(contentDescription, isSelected)
    }
    LitresSpacer(8.dp)

    when (model.subscriptionPeriodType) {
        SubscriptionPlanPeriodUiType.MONTHLY -> {
            RegularMonthlyPrice(model, periodText)
        }

        SubscriptionPlanPeriodUiType.ANNUAL -> {
            RegularAnnualPrice(model, periodText)
        }
    }
}

/**
 * Shows a 20dp checked or unchecked radio icon, pushed down by 4dp of top padding. A null
 * contentDescription is accepted and passed through to Image unchanged.
 */
@Composable
private fun SelectionRadioButton(
    contentDescription: String?,
    isSelected: Boolean,
) {
    Image(
        imageVector = ImageVector.vectorResource(
            id = when {
                isSelected -> CommonLitresR.drawable.ic_radio_button_checked_always_bright
                else -> CommonLitresR.drawable.ic_radion_button_unchecked
            },
        ),
        contentDescription = contentDescription,
        modifier = Modifier
            .padding(top = 4.dp)
            .size(20.dp),
    )
}

/**
 * For a promocode-free trial, shows the struck-through recurring price next to the introductory
 * price. Below it sits the same next-price line as the applied-promocode row.
 */
@Composable
private fun ColumnScope.TrialPriceRow(
    model: SubscriptionPlanUiModel,
    isSelected: Boolean,
) {
    Row(
        verticalAlignment = Alignment.Top,
    ) {
        val annotatedPrice = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = MaterialTheme.colorScheme.contentSecondary,
                    fontWeight = FontWeight.Normal,
                    fontStyle = LitresTextStyles.title3.fontStyle,
                    textDecoration = TextDecoration.LineThrough,
                ),
            ) {
                append(model.prolongPrice.toMoneyFormatInRubles())
            }

            append(' ')
            val introductoryPeriod = model.introductoryPeriod
            // Without an introductory period the price is shown for 30 days
            val durationValue = introductoryPeriod?.value ?: 30
            // Only a MONTH term selects the months plural; any other term, or no introductory
            // period, uses the days plural. For example, no period gives quantity 30 in days, and
            // a 2-month period gives quantity 2 in months. The duration is passed both as the
            // quantity and as the second format argument.
            val priceOnceText = pluralStringResource(
                when (introductoryPeriod?.term) {
                    DurationTermUiType.MONTH -> {
                        R.plurals.introductory_period_price_for_months
                    }

                    else -> {
                        R.plurals.introductory_period_price_for_days
                    }
                },
                durationValue,
                model.periodPrice.toMoneyFormatInRubles(),
                durationValue,
            )
            append(priceOnceText)
        }
        Text(
            text = annotatedPrice,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title3,
        )
        LitresSpacer(4.dp)
        val contentDescription = stringResource(id = R.string.select_text)
        SelectionRadioButton(contentDescription, isSelected)
    }
    LitresSpacer(2.dp)
    // The follow-up line states prolongPrice, per month for monthly plans and per year otherwise.
    Text(
        text = stringResource(
            when (model.subscriptionPeriodType) {
                SubscriptionPlanPeriodUiType.MONTHLY -> R.string.subscription_promocodes_next_price_per_month
                else -> R.string.subscription_promocodes_next_price_per_year
            },
            model.prolongPrice.toMoneyFormatInRubles(),
        ),
        color = MaterialTheme.colorScheme.contentOnSecondary,
        fontWeight = FontWeight.Normal,
        style = LitresTextStyles.bodyM,
    )
}
