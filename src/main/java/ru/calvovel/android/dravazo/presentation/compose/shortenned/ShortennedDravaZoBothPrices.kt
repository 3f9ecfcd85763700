/*
 * Renders a choice between a monthly and an annual subscription plan as two selectable cards that
 * share one MutableState<Boolean>, where true means monthly and false means annual.
 * BothPriceModelsBlock lays the cards side by side when neither plan has promocode data, and
 * otherwise hands off to BothPriceModelsWithPromocodeBlock, which stacks them vertically. Each
 * card is a DurationOption: a bordered clickable row holding DurationOptionBody (radio icon,
 * title, price slot filled by DurationOptionPriceText), with DurationOptionBadge overlaid on its
 * top-right corner. The badge and the price text both read the applied promocode to decide between
 * a money or percent discount, a bonus-months label and a struck-through full price.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice
import ru.calvovel.android.dravazo.presentation.model.AppliedPromocodeUi
import ru.calvovel.android.dravazo.presentation.model.SubscriptionPlanPromocodeData
import ru.calvovel.android.commons.extensions.toMoneyFormatInRubles
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun BothPriceModelsBlock(
    modifier: Modifier = Modifier,
    priceModel: DravaZoItemPrice.RenewablePrice.BothPrice,
    isMonthly: MutableState<Boolean>
) {
    val monthlyPromocode = priceModel.monthlySubscriptionPlanPromocodeData?.appliedPromocode
    // True only for flat or relative discounts; a bonus-months-only promocode or missing promocode
    // data gives false.
    val hasMonthlyDiscountPromocode = monthlyPromocode is AppliedPromocodeUi.FlatDiscountUiModel ||
            monthlyPromocode is AppliedPromocodeUi.RelativeDiscountUiModel

    val annuallyPromocode = priceModel.annuallySubscriptionPlanPromocodeData?.appliedPromocode
    val hasAnnualDiscountPromocode =
        annuallyPromocode is AppliedPromocodeUi.FlatDiscountUiModel ||
                annuallyPromocode is AppliedPromocodeUi.RelativeDiscountUiModel

    // The compact row is used only when both plans lack promocode data. If either plan has it,
    // both cards move to the promocode layout, and the card without data falls back to its plain
    // discount percent.
    if (priceModel.monthlySubscriptionPlanPromocodeData == null && priceModel.annuallySubscriptionPlanPromocodeData == null) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Each card gets weight 1f, so the two split the row width equally around the 8dp
            // spacer.
            DurationOption(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.long_subscription_promotion_one_month),
                price = priceModel.monthlyPrice +
                    " " +
                    stringResource(R.string.subscription_plan_per_month),
                selected = isMonthly.value,
                onClick = { isMonthly.value = true },
                discountPercent = priceModel.monthlyDiscountPercent,
                promocodeData = null,
            )
            LitresSpacer(size = 8.dp)
            DurationOption(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.long_subscription_promotion_twelve_months),
                price = priceModel.annuallyMonthPrice +
                    " " +
                    stringResource(R.string.subscription_plan_per_month),
                selected = !isMonthly.value,
                onClick = { isMonthly.value = false },
                discountPercent = priceModel.annuallyDiscountPercent,
                promocodeData = null,
            )
        }
    } else {
        // showPriceOnly becomes true if at least one plan has a flat or relative discount, and
        // then both cards drop the per-month suffix.
        BothPriceModelsWithPromocodeBlock(
            modifier = modifier,
            showPriceOnly = hasMonthlyDiscountPromocode || hasAnnualDiscountPromocode,
            price = priceModel,
            state = isMonthly
        )
    }
}

@Composable
fun DurationOption(
    title: String,
    price: String,
    selected: Boolean,
    onClick: () -> Unit,
    discountPercent: Int?,
    promocodeData: SubscriptionPlanPromocodeData?,
    modifier: Modifier = Modifier,
) {
    // The Box lets the badge be aligned over the card's top-right corner instead of taking space
    // in the row.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // remember keeps the same interaction source across recompositions; with indication set to
        // null, taps produce no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // clickable comes before padding, so the whole card, padding included, responds to taps.
        // The background has no shape argument and fills the card's rectangular bounds.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    indication = null,
                    interactionSource = interactionSource,
                    onClick = onClick
                )
                .border(
                    width = 2.dp,
                    color = if (selected) {
                        MaterialTheme.colorScheme.accentBlueContent
                    } else {
                        MaterialTheme.colorScheme.contentGray5
                    },
                    shape = RoundedCornerShape(16.dp)
                )
                .background(
                    if (selected) MaterialTheme.colorScheme.backgroundAccent
                    else MaterialTheme.colorScheme.background
                )
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The price slot receives the promocode data so DurationOptionPriceText can decide
            // whether to strike through the full price.
            DurationOptionBody(
                title = title,
                content = { DurationOptionPriceText(price, promocodeData) },
                selected = selected
            )
        }

        // align(TopEnd) comes from the surrounding Box. The badge's own modifier then adds a
        // negative offset that lifts it over the card's top edge.
        DurationOptionBadge(promocodeData, discountPercent, Modifier.align(Alignment.TopEnd))
    }
}

@Composable
fun BothPriceModelsWithPromocodeBlock(
    modifier: Modifier,
    showPriceOnly: Boolean,
    price: DravaZoItemPrice.RenewablePrice.BothPrice,
    state: MutableState<Boolean>,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // 1 Month
        DurationOption(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.long_subscription_promotion_one_month),
            price = if (showPriceOnly) price.monthlyPrice else price.monthlyPrice +
                    " " +
                    stringResource(R.string.subscription_plan_per_month),
            selected = state.value,
            onClick = { state.value = true },
            discountPercent = price.monthlyDiscountPercent,
            promocodeData = price.monthlySubscriptionPlanPromocodeData
        )

        LitresSpacer(size = 8.dp)

        // 12 Months
        DurationOption(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.long_subscription_promotion_twelve_months),
            price = if (showPriceOnly) price.annuallyRenewPrice else price.annuallyMonthPrice +
                    " " + stringResource(R.string.subscription_plan_per_month),
            selected = !state.value,
            onClick = { state.value = false },
            discountPercent = price.annuallyDiscountPercent,
            promocodeData = price.annuallySubscriptionPlanPromocodeData
        )
    }
}

@Composable
fun DurationOptionBadge(
    promocodeData: SubscriptionPlanPromocodeData?,
    discountPercent: Int?,
    modifier: Modifier
) {
    // Both badge variants share this modifier: a fixed 20dp height, 8dp inset from the right edge
    // and a 6dp upward shift so the badge straddles the card's top border.
    val actionModifier = modifier
        .height(20.dp)
        .padding(end = 8.dp)
        .offset(y = (-6).dp)

    // Promocode data takes precedence, so a plan's discountPercent is ignored whenever a promocode
    // is present.
    if (promocodeData != null) {
        val appliedPromocode = promocodeData.appliedPromocode
        // A free first month counts as one more bonus month
        val monthsFree = appliedPromocode.bonusMonths?.takeIf { it > 0 }?.let {
            if (appliedPromocode.isFirstMonthFree) it + 1 else it
        }

        Row(
            modifier = actionModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The bonus-months-only case draws no text badge and leaves the row to the months
            // label alone.
            when (appliedPromocode) {
                is AppliedPromocodeUi.FlatDiscountUiModel -> {
                    TextDiscountBadge(text = "-" + appliedPromocode.discount.toMoneyFormatInRubles())
                }

                is AppliedPromocodeUi.RelativeDiscountUiModel -> {
                    // percent is a fraction, so 0.15 becomes "-15%", and 0.155 rounds from 15.5 to
                    // "-16%".
                    TextDiscountBadge(text = "-" + (appliedPromocode.percent * 100).roundToInt() + "%")
                }

                is AppliedPromocodeUi.OnlyBonusMonthsUiModel -> {
                }
            }
            if (monthsFree != null) {
                // The 4dp gap is added only when a discount badge already sits to the left of the
                // label.
                if (appliedPromocode !is AppliedPromocodeUi.OnlyBonusMonthsUiModel) {
                    LitresSpacer(4.dp)
                }
                // monthsFree is passed twice: first to pick the plural form, then as the number
                // formatted into the text.
                BonusMonthsLabel(
                    pluralStringResource(
                        R.plurals.subscription_active_promocode_months_free_label,
                        monthsFree,
                        monthsFree
                    )
                )
            }
        }
    } else if (discountPercent != null) {
        Row(
            modifier = actionModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Here the percent is already a whole number, so 20 is shown as "-20%".
            TextDiscountBadge(text = "-$discountPercent%")
        }
    }
}

@Composable
fun RowScope.DurationOptionBody(
    title: String,
    content: @Composable () -> Unit,
    selected: Boolean,
) {
    // The 16dp radio icon is moved 1dp down to line up with the bold title beside it.
    val modifier = Modifier
        .size(16.dp)
        .offset(y = 1.dp)
    // The title is used as the content description, so accessibility services read the plan name
    // for the radio icon.
    Image(
        modifier = modifier,
        imageVector = ImageVector.vectorResource(
            if (selected) ru.calvovel.android.commons.R.drawable.ic_radio_button_checked
            else ru.calvovel.android.commons.R.drawable.ic_radion_button_unchecked
        ),
        contentDescription = title
    )
    LitresSpacer(size = 8.dp)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyM
        )
        LitresSpacer(size = 2.dp)
        // The caller-supplied content, the price text in every card here, sits 2dp under the
        // title.
        content()
    }
}

@Composable
fun DurationOptionPriceText(
    price: String,
    promocodeData: SubscriptionPlanPromocodeData?
) {
    // The full price is struck through only for flat or relative discount promocodes. Without
    // promocode data, or with bonus months only, the plain price is shown.
    if (promocodeData != null && promocodeData.appliedPromocode !is AppliedPromocodeUi.OnlyBonusMonthsUiModel) {
        val annotated = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.contentOnSecondary,
                    textDecoration = TextDecoration.LineThrough
                )
            ) {
                // For example, fullPrice "499 ₽" and price "399 ₽" give "499 ₽ 399 ₽", with only
                // the first amount struck through and dimmed.
                append(promocodeData.fullPrice)
            }
            // The space is appended outside the styled span, so it is not struck through.
            append(' ')
            append(price)
        }
        Text(
            text = annotated,
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.capture
        )
    } else {
        Text(
            text = price,
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.capture
        )
    }
}
