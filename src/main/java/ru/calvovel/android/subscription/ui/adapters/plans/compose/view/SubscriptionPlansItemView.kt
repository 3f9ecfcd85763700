/*
 * Draws one subscription plan card: a plan chip, the price, a short audience line, the list of
 * advantages and a purchase button. SubscriptionPlanItemView builds the card and calls PriceBlock,
 * AdvantageList and one of the two button composables in a fixed top-to-bottom order inside its
 * own Column. PriceBlock and the buttons take a ColumnScope receiver, so they emit their pieces
 * straight into that Column. The chosen plan type decides both the background colour and the flag
 * passed to the purchase button. The click handler on the model receives the same model back.
 */
package ru.calvovel.android.subscription.ui.adapters.plans.compose.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.core.utils.TextParts
import ru.calvovel.android.core.utils.toSpannableString
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.isLight
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.ChipSize
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresChip
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.design.compose.extensions.toAnnotatedString
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.common.ext.toMoneyFormat
import ru.calvovel.android.subscription.common.presentation.compose.view.DiscountBadgeView
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

/**
 * Renders a single plan card; useMatchParentHeight decides whether the space above the button
 * stretches to fill the card or stays a fixed 12dp.
 */
@Composable
fun SubscriptionPlanItemView(
    modifier: Modifier = Modifier,
    item: SubscriptionPlanUiModel,
    useMatchParentHeight: Boolean
) {
    // The when has no else branch, so a new plan type cannot compile until it is placed in one of
    // these two groups; the result drives the background and the full-price button style.
    val isBestOffer = when (item.subscriptionType) {
        is SubscriptionPlanUiType.SberPrimePlusSubscriptionPlan,
        is SubscriptionPlanUiType.OptimalSubscriptionPlan,
        is SubscriptionPlanUiType.EasyReadingSubscriptionPlan,
        is SubscriptionPlanUiType.BaseSubscriptionPlan -> false

        is SubscriptionPlanUiType.BookshelfSubscriptionPlan,
        is SubscriptionPlanUiType.MaximumSubscriptionPlan -> true
    }

    val shape = RoundedCornerShape(20.dp)
    val backgroundColor =
        if (isBestOffer) {
            MaterialTheme.colorScheme.backgroundPremium
        } else {
            MaterialTheme.colorScheme.backgroundAccent
        }

    // The background is drawn before the padding, so the coloured rounded shape covers the 16dp
    // inner margin too.
    Column(
        modifier = modifier
            .background(backgroundColor, shape)
            .padding(all = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        LitresChip(
            chipSize = ChipSize.L,
            chipType = with(SubscriptionPlanUiType) { item.subscriptionType.getChipTypeFromPlanUiType() },
        )
        LitresSpacer(size = 12.dp)
        PriceBlock(item = item)
        LitresSpacer(size = 12.dp)
        Text(
            text = stringResource(id = item.subscriptionType.forThoseStringResId),
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.contentGray2
        )

        LitresSpacer(size = 12.dp)
        AdvantageList(item)
        // The weighted spacer takes the free height of the Column, pushing the button to the
        // card's bottom edge; this only has an effect when the caller gives the card a bounded
        // height.
        if (useMatchParentHeight) {
            LitresWeightSpacer(height = 12.dp, weight = 1f)
        } else {
            LitresSpacer(size = 12.dp)
        }
        // The promo button needs both a trial on this plan and a promo price; if either is
        // missing, the full-price button is shown with the best-offer style.
        if (item.isTrialAvailableForThisPlan && item.promoPrice != null) {
            PromoButton(item)
        } else {
            FullPriceButton(model = item, isBestOffer = isBestOffer)
        }
    }
}

// Background of the premium plans, depending on the light or dark theme
private val ColorScheme.backgroundPremium: Color
    @Composable get() = if (isLight) LitresColors.Orange20 else LitresColors.Blue160

/**
 * Shows one row per advantage, in the order of the plan type's list; an empty list draws nothing.
 */
@Composable
fun AdvantageList(
    item: SubscriptionPlanUiModel
) {
    val advantages = item.subscriptionType.advantages
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each row is followed by an 8dp gap, including the last one, so the card's next 12dp
        // spacer adds to it.
        for (firstAdvantage in advantages) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = firstAdvantage.iconRes),
                    contentDescription = null,
                    tint = if (firstAdvantage.isAccent) {
                        MaterialTheme.colorScheme.accentOrangeContent
                    } else {
                        MaterialTheme.colorScheme.contentPrimary
                    }
                )

                LitresSpacer(size = 4.dp)

                // With a bold first part, the text becomes bold part, a space, then the string
                // resource; without one, only the resource text is shown.
                val parts = firstAdvantage.boldFirstPart?.let {
                    listOf(
                        TextParts.Bold(text = it),
                        TextParts.Text(" "),
                        TextParts.Text(stringResource(firstAdvantage.stringRes))
                    )
                } ?: listOf(TextParts.Text(stringResource(firstAdvantage.stringRes)))

                // The parts go through a spannable string first and then become an annotated
                // string so that the bold span shows up in Compose Text.
                Text(
                    text = parts.toSpannableString().toAnnotatedString(),
                    color = MaterialTheme.colorScheme.contentPrimary,
                    style = LitresTextStyles.bodyM,
                )
            }
            LitresSpacer(size = 8.dp)
        }
    }
}

/**
 * Emits the price row and, for annual plans only, a monthly-price line below it as siblings in the
 * caller's Column.
 */
@Composable
fun ColumnScope.PriceBlock(
    item: SubscriptionPlanUiModel,
) {
    // The period label depends only on the period type; both enum values are covered, so a new
    // value must be added here.
    val periodStringRes = when (item.subscriptionPeriodType) {
        SubscriptionPlanPeriodUiType.MONTHLY -> R.string.subscription_plan_per_month
        SubscriptionPlanPeriodUiType.ANNUAL -> R.string.subscription_plan_per_year
    }
    val period = stringResource(id = periodStringRes)

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The trailing space separates the ruble sign from the period label that follows; with
        // periodPrice 199 the text is the formatted 199, then the ruble sign and a space.
        Text(
            text = "${item.periodPrice.toMoneyFormat()} \u20BD ",
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title1,
        )
        // The 4dp offsets move the period label down and the badge up without changing the row's
        // measured height.
        Text(
            modifier = Modifier.offset(y = 4.dp),
            text = period,
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.contentPrimary,
            fontWeight = FontWeight.Bold
        )
        // With no discount, no badge is drawn; a discount of 40 becomes the integer 40 passed to
        // the badge.
        item.discount?.let { discount ->
            DiscountBadgeView(
                modifier = Modifier.offset(y = (-4).dp),
                discount = discount.toInt()
            )
        }
    }
    // Monthly plans skip the per-month breakdown, since the period price already is the monthly
    // price.
    if (item.subscriptionPeriodType == SubscriptionPlanPeriodUiType.ANNUAL) {
        LitresSpacer(size = 4.dp)
        MonthPrice(item = item)
    }
}

/**
 * Builds one line from three Texts: the start phrase, the struck-through undiscounted monthly
 * price, and the discounted monthly price with the closing phrase.
 */
@Composable
fun MonthPrice(item: SubscriptionPlanUiModel) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The explicit space part keeps the start phrase apart from the struck-through price,
        // which sits in a separate Text.
        val parts = listOf(
            TextParts.Text(stringResource(R.string.subscription_plan_period_annual_price_per_month_start_part)),
            TextParts.Text(" ")
        )
        Text(
            text = parts.toAnnotatedString(),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyM
        )
        // A thin space joins number and ruble sign; with monthPriceWithoutDiscount 399 this shows
        // the formatted 399 crossed out in grey.
        Text(
            text = "${item.monthPriceWithoutDiscount.toMoneyFormat()}\u2009\u20BD",
            color = MaterialTheme.colorScheme.contentGray3,
            style = LitresTextStyles.bodyM,
            textDecoration = TextDecoration.LineThrough
        )
        // Leading and trailing spaces here separate the discounted price from both the
        // struck-through price and the last phrase.
        val lastParts = listOf(
            TextParts.Text(" ${item.monthPrice.toMoneyFormat()} "),
            TextParts.Text(stringResource(R.string.subscription_plan_period_annual_price_per_month_last_part))
        )
        Text(
            text = lastParts.toAnnotatedString(),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyM
        )
    }
}

@Composable
fun ColumnScope.PromoButton(model: SubscriptionPlanUiModel) {
    // Offsetting the label down by the button corner radius does not move the button, so the
    // label's lower edge slides under the button, which is drawn later and on top; its orange then
    // fills the gaps at the button's rounded top corners.
    TrialLabel(modifier = Modifier.offset(y = dimensionResource(R.dimen.litres_button_corner_radius)))
    // The button type is always passed false here, whatever the plan type.
    LitresButton(
        text = stringResource(id = R.string.subscription_purchase),
        type = ButtonType.Primary(false),
        onClick = {
            model.onClickListener?.invoke(model)
        }
    )
}

@Composable
fun ColumnScope.FullPriceButton(model: SubscriptionPlanUiModel, isBestOffer: Boolean) {
    // The best-offer flag from the card is passed through to the button type.
    LitresButton(
        text = stringResource(id = R.string.subscription_purchase),
        type = ButtonType.Primary(isBestOffer),
        onClick = {
            model.onClickListener?.invoke(model)
        }
    )
}

/**
 * Draws an orange tab with rounded top corners and square bottom corners, meant to sit directly on
 * top of a button.
 */
@Composable
fun TrialLabel(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .background(
                MaterialTheme.colorScheme.accentOrangeContent,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The bottom padding adds the button corner radius to 4dp, so after the label is shifted
        // down by that radius the text still keeps 4dp clear of the part covered by the button.
        Text(
            text = stringResource(id = R.string.subscription_plans_first_30_days_for_free),
            color = LitresColors.White,
            style = LitresTextStyles.capture,
            modifier = Modifier.padding(
                start = 12.dp,
                top = 4.dp,
                end = 12.dp,
                bottom = dimensionResource(id = R.dimen.litres_button_corner_radius) + 4.dp
            )
        )
    }
}

/**
 * Monthly preview: no per-month line is drawn, and the bookshelf type gives the premium
 * background.
 */
@Preview(showBackground = false)
@Composable
fun SubscriptionPlanItemViewMonthlyPreview() {
    LitresTheme {
        SubscriptionPlanItemView(
            modifier = Modifier.widthIn(max = 344.dp),
            item = SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                subscriptionPeriodType = SubscriptionPlanPeriodUiType.MONTHLY,
                subscriptionType = SubscriptionPlanUiType.subscriptionBookshelfStub,
                periodPrice = 199F,
                monthPrice = 199F,
                monthPriceWithoutDiscount = 399F,
                promoPrice = 2399F,
                discount = 40
            ),
            useMatchParentHeight = true
        )
    }
}

/**
 * Annual preview with a non-best-offer type, showing the per-month line with 399 crossed out next
 * to 199.
 */
@Preview(showBackground = false)
@Composable
fun SubscriptionPlanItemViewAnnualPreview() {
    LitresTheme {
        SubscriptionPlanItemView(
            modifier = Modifier.widthIn(max = 344.dp),
            item = SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                subscriptionPeriodType = SubscriptionPlanPeriodUiType.ANNUAL,
                subscriptionType = SubscriptionPlanUiType.subscriptionEasyReadingStub,
                periodPrice = 199F,
                monthPrice = 199F,
                monthPriceWithoutDiscount = 399F,
                promoPrice = 2399F,
                discount = 40
            ),
            useMatchParentHeight = true
        )
    }
}

/**
 * Annual preview with the bookshelf type, limited to 344dp width like the other previews.
 */
@Preview(showBackground = false)
@Composable
fun SubscriptionPlanItemViewAnnualTabletPreview() {
    LitresTheme {
        SubscriptionPlanItemView(
            modifier = Modifier.widthIn(max = 344.dp),
            item = SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                subscriptionPeriodType = SubscriptionPlanPeriodUiType.ANNUAL,
                subscriptionType = SubscriptionPlanUiType.subscriptionBookshelfStub,
                periodPrice = 199F,
                monthPrice = 199F,
                monthPriceWithoutDiscount = 399F,
                promoPrice = 2399F,
                discount = 40
            ),
            useMatchParentHeight = true
        )
    }
}

/**
 * Annual bookshelf preview: premium background plus the per-month line.
 */
@Preview(showBackground = false)
@Composable
fun SubscriptionPlanItemViewAnnualBookshelfPreview() {
    LitresTheme {
        SubscriptionPlanItemView(
            modifier = Modifier.widthIn(max = 344.dp),
            item = SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                subscriptionPeriodType = SubscriptionPlanPeriodUiType.ANNUAL,
                subscriptionType = SubscriptionPlanUiType.subscriptionBookshelfStub,
                periodPrice = 199F,
                monthPrice = 199F,
                monthPriceWithoutDiscount = 399F,
                promoPrice = 2399F,
                discount = 40
            ),
            useMatchParentHeight = true
        )
    }
}
