/*
 * Renders a subscription landing card that offers a monthly and an annual plan, plus optional
 * "book shelf" variants of both. The root composable owns two pieces of remembered state, the
 * monthly-versus-annual choice and the book-shelf toggle. PlanSelectionBlock writes that state,
 * and ButtonBlock reads it to pick the single plan the purchase button acts on. Which strings
 * appear in the title, the button and the footer depends on whether either plan carries an applied
 * promocode, on trial flags and on the optional introductory period.
 */
package ru.calvovel.android.subscription.ui.compose.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.extensions.toMoneyFormatInRubles
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.additionalBlue
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.android.commons.ui.compose.pxToDp
import ru.calvovel.android.subscription.ui.adapters.plans.model.AppliedPromocodeUi
import ru.calvovel.android.subscription.ui.adapters.plans.model.DurationTermUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.IntroductoryPeriodUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel
import kotlin.math.roundToInt

/**
 * Root of the card; it creates the selection state here so the selector rows and the button block
 * below share the same values.
 */
@Composable
fun LitresSubscriptionLandingOptimalPlanBlock(
    modifier: Modifier = Modifier,
    uiState: LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription,
) {
    // The initial value is computed only on first composition because remember has no key, so
    // later changes to the annual promocode do not change the selection. When the annual plan has
    // a promocode, the annual option starts selected; otherwise monthly does.
    val isMonthlySelected = remember {
        mutableStateOf(
            uiState.annualPlan.appliedPromocode == null
        )
    }
    // The book-shelf toggle always starts off, and it is flipped only by the switcher in
    // PlanSelectionBlock.
    val isBookShelfSelected = remember { mutableStateOf(false) }
    // The container width arrives in pixels and is converted to dp so it can be compared with the
    // 360.dp threshold below.
    val screenWidth = pxToDp(LocalWindowInfo.current.containerSize.width)
    // The gradient colours are remembered so the list is not rebuilt on every recomposition.
    val gradientList = remember {
        listOf(
            Color(0xFFFFFFFF),
            Color(0xFFECECFF),
            Color(0xFFCBCEFF)
        )
    }
    // Narrow screens get a smaller horizontal padding
    val horizontalPadding = if (screenWidth < 360.dp) 16.dp else 24.dp
    // widthIn comes after padding, so the 342.dp cap applies to the content inside the padding,
    // not to the gradient background.
    Column(
        modifier = modifier
            .background(
                Brush.verticalGradient(gradientList),
                RoundedCornerShape(32.dp)
            )
            .padding(
                start = horizontalPadding,
                top = 32.dp,
                end = horizontalPadding,
                bottom = 20.dp
            )
            .widthIn(
                max = 342.dp
            )
            .testTag("SUBSCRIPTION_LANDING_PLAN_ROOT_TAG")
    ) {
        // The "coupon redeemed" badge appears when at least one of the two main plans has a
        // promocode.
        if (uiState.hasAppliedPromocode) {
            PromocodeActiveLabel(this)
            LitresSpacer(16.dp)
        }
        // The title has three cases: both plans promoted, neither promoted, or exactly one
        // promoted. Each case then narrows further by the introductory period, the trial flags or
        // the promocode kind.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("SUBSCRIPTION_LANDING_PLAN_TITLE"),
            color = Color.Unspecified,
            style = LitresTextStyles.title2,
            text = if (uiState.monthlyPlan.appliedPromocode != null &&
                uiState.annualPlan.appliedPromocode != null
            ) stringResource(
                R.string.subscription_promocodes_read_and_listen
            ) else if (uiState.monthlyPlan.appliedPromocode == null &&
                uiState.annualPlan.appliedPromocode == null
            ) {
                // With no promocode at all, an introductory period takes priority over the plain
                // trial flag when the title is chosen.
                if (uiState.introductoryPeriod != null) {
                    val introTerm = uiState.introductoryPeriod
                    // A value of 1 gets a dedicated "free first day/month" string. Any other value
                    // is formatted with the count and the plural term word, for example value 7
                    // with DAY gives 7 plus the day plural chosen for 7.
                    if (introTerm.value == 1) {
                        when (introTerm.term) {
                            DurationTermUiType.DAY ->
                                stringResource(
                                    R.string.introductory_period_free_first_day
                                )

                            DurationTermUiType.MONTH ->
                                stringResource(
                                    R.string.introductory_period_free_first_month
                                )
                        }
                    } else {
                        stringResource(
                            R.string.introductory_period_free_value_term,
                            introTerm.value, introTerm.getTermString()
                        )
                    }
                } else if (uiState.monthlyPlan.isTrial || uiState.annualPlan.isTrial
                )
                    // This branch is reached only when neither plan has a promocode and there is
                    // no introductory period, and at least one main plan is a trial.
                    stringResource(
                        R.string.long_subscription_promotion_trial,
                    )
                else stringResource(
                    R.string.subscription_promocodes_read_and_listen
                )
            } else {
                // Exactly one plan has a promocode here. If either plan is a trial, the generic
                // title is used instead of a promocode-specific one.
                if (uiState.monthlyPlan.isTrial || uiState.annualPlan.isTrial) {
                    stringResource(
                        R.string.subscription_promocodes_read_and_listen
                    )
                } else {
                    // The monthly plan's promocode title is tried first and the annual one second.
                    // The empty string is the last fallback if neither produces a title.
                    uiState.monthlyPlan.appliedPromocode?.promocodeTitle(uiState.monthlyPlan)
                        ?: uiState.annualPlan.appliedPromocode?.promocodeTitle(uiState.annualPlan)
                        ?: ""
                }
            },
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
        )
        LitresSpacer(16.dp)
        // The selector receives the MutableState objects themselves so its click handlers can
        // write to them.
        PlanSelectionBlock(
            uiState = uiState,
            isMonthlySelected = isMonthlySelected,
            isBookShelfSelected = isBookShelfSelected
        )
        LitresSpacer(24.dp)
        // The button block gets plain snapshot values. Reading .value here makes this composable
        // recompose whenever either selection changes.
        ButtonBlock(uiState, isMonthlySelected.value, isBookShelfSelected.value)
    }
}

/**
 * Resolves the selected plan and draws the purchase button, an optional trial warning above it and
 * the trial/price and cancellation notes below it.
 */
@Composable
internal fun ColumnScope.ButtonBlock(
    uiState: LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription,
    isMonthlySelected: Boolean,
    isBookShelfSelected: Boolean
) {
    // Book-shelf variants are used only when both the monthly and the annual variant exist. If
    // only one exists, the selection falls back to the main plans.
    val haveBookShelfTariffs =
        uiState.bookShelfMonthlyPlan != null && uiState.bookShelfAnnualPlan != null
    val selectedMain =
        if (isMonthlySelected) uiState.monthlyPlan else uiState.annualPlan
    // The book-shelf plans are nullable, so this expression is nullable even though its fallback
    // branches are not.
    val selectedPlan = if (haveBookShelfTariffs && isBookShelfSelected) {
        if (isMonthlySelected) uiState.bookShelfMonthlyPlan
        else uiState.bookShelfAnnualPlan
    } else if (isMonthlySelected) uiState.monthlyPlan else uiState.annualPlan
    // finalPlan is never null: if the chosen book-shelf plan is missing, the main plan for the
    // same period is used.
    val finalPlan = selectedPlan ?: selectedMain
    val price = finalPlan.periodPrice.toMoneyFormatInRubles()
    // The button shows the "free" text only when the resolved plan is a trial with no promocode of
    // its own. Otherwise it shows the formatted period price.
    val firstMonthFree = finalPlan.isTrial && finalPlan.appliedPromocode == null
    val buttonText = if (firstMonthFree)
        stringResource(R.string.period_subscriptions_widget_footer_button_free)
    else stringResource(R.string.subscribe_for, price)

    // This warning checks the raw toggle and the main plan, not finalPlan. With the book shelf on
    // and the main plan being a promo-free trial, the user is told the trial is unavailable for
    // this choice.
    if (isBookShelfSelected && selectedMain.isTrial &&
        selectedMain.appliedPromocode == null
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.long_subscription_promotion_trial_unavailable),
            style = LitresTextStyles.capture,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.contentPrimary
        )
        LitresSpacer(8.dp)
    }

    // The click lambda is remembered per finalPlan, so switching the plan builds a new lambda that
    // passes the newly resolved plan to that plan's own listener. A null listener makes the click
    // do nothing.
    LitresButton(
        type = ButtonType.Primary(false),
        text = buttonText,
        onClick = remember(finalPlan) {
            { finalPlan.onClickListener?.invoke(finalPlan) }
        },
    )

    LitresSpacer(12.dp)
    // The "free first, then price" line needs both a free resolved plan and no promocode on either
    // main plan.
    if (firstMonthFree && !uiState.hasAppliedPromocode) {
        TrialThenPriceText(uiState, isMonthlySelected)
    }

    Text(
        modifier = Modifier
            .fillMaxWidth(),
        text = stringResource(R.string.long_subscription_promotion_cancel_any_time),
        style = LitresTextStyles.capture,
        textAlign = TextAlign.Center,
        color = MaterialTheme.colorScheme.contentGray2
    )
}

/**
 * Draws the two period rows and, when both book-shelf variants exist, the book-shelf switcher. It
 * is the only place that writes the shared selection state.
 */
@Composable
internal fun ColumnScope.PlanSelectionBlock(
    uiState: LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription,
    isMonthlySelected: MutableState<Boolean>,
    isBookShelfSelected: MutableState<Boolean>,
) {
    val haveBookShelfTariffs =
        uiState.bookShelfMonthlyPlan != null && uiState.bookShelfAnnualPlan != null
    SelectableDuration(
        modifier = Modifier
            .testTag("SUBSCRIPTION_LANDING_PLAN_MONTHLY"),
        plan = if (haveBookShelfTariffs && isBookShelfSelected.value) {
            uiState.bookShelfMonthlyPlan
        } else {
            uiState.monthlyPlan
        },
        onClick = remember(isMonthlySelected) {
            {
                // Selecting the monthly row sets the shared flag to true; the annual row below
                // sets it to false, so exactly one row is marked selected.
                isMonthlySelected.value = true
            }
        },
        isSelected = isMonthlySelected.value,
        usePromocodePrice = uiState.hasAppliedPromocode
    )
    LitresSpacer(8.dp)
    SelectableDuration(
        modifier = Modifier
            .testTag("SUBSCRIPTION_LANDING_PLAN_ANNUAL"),
        plan = if (haveBookShelfTariffs && isBookShelfSelected.value) {
            uiState.bookShelfAnnualPlan
        } else {
            uiState.annualPlan
        },
        onClick = remember(isMonthlySelected) {
            {
                isMonthlySelected.value = false
            }
        },
        isSelected = !isMonthlySelected.value,
        usePromocodePrice = uiState.hasAppliedPromocode
    )

    // The switcher needs both book-shelf plans, which also lets their prices be read below without
    // null checks.
    if (haveBookShelfTariffs) {
        LitresSpacer(16.dp)
        // The current value is read once and passed in as checked, so the switch reflects the
        // shared state.
        val isBookShelfSelectedValue = isBookShelfSelected.value
        // The callback ignores the Boolean it receives and simply inverts the stored state. The
        // prices passed in are differences: the original price is the book-shelf monthly renewal
        // price minus the monthly renewal price, for example 599 - 399 = 200. The discounted price
        // is the book-shelf annual per-month price minus the annual per-month price, and it is
        // flagged as a discount only while the annual row is selected.
        BookShelfSwitcherOption(
            checked = isBookShelfSelectedValue,
            onSwitched = remember(isBookShelfSelected) {
                { _: Boolean ->
                    isBookShelfSelected.value = !isBookShelfSelected.value
                }
            },
            originalPrice = uiState.bookShelfMonthlyPlan.prolongPrice - uiState.monthlyPlan.prolongPrice,
            discountedPrice = uiState.bookShelfAnnualPlan.monthPrice - uiState.annualPlan.monthPrice,
            hasDiscount = !isMonthlySelected.value
        )
    }
}

/**
 * It takes the ColumnScope as a parameter so the Row can use align to centre itself horizontally
 * inside the parent Column.
 */
@Composable
private fun PromocodeActiveLabel(scope: ColumnScope) {
    with(scope) {
        Row(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colorScheme.additionalBlue,
                    shape = RoundedCornerShape(6.dp)
                )
                .padding(
                    horizontal = 8.dp,
                    vertical = 6.dp,
                )
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(
                    id = R.string.coupon_redeemed
                ),
                color = MaterialTheme.colorScheme.accentBlueContent,
                fontWeight = FontWeight.Medium,
                style = LitresTextStyles.capture,
            )
            LitresSpacer(4.dp)
            // The star icon is decorative, so it has no content description; its tint matches the
            // label text.
            Icon(
                imageVector = ImageVector.vectorResource(
                    id = ru.calvovel.android.subscription.R.drawable.ic_promocode_star
                ),
                tint = MaterialTheme.colorScheme.accentBlueContent,
                contentDescription = null
            )
        }
    }
}

/**
 * Builds one centred line made of a free-period phrase and the renewal price for the selected
 * period.
 */
@Composable
internal fun TrialThenPriceText(
    uiState: LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription,
    isMonthlySelected: Boolean,
) {
    // The introductory period chooses the wording the same way as the title: value 1 uses a fixed
    // day or month string, and other values use the count plus the plural term. Without an
    // introductory period, the "first 30 days free" string is used.
    val firstTimeForFree: String = uiState.introductoryPeriod?.let { introTerm ->
        if (introTerm.value == 1) {
            when (introTerm.term) {
                DurationTermUiType.DAY ->
                    stringResource(
                        R.string.introductory_period_first_day_free
                    )

                DurationTermUiType.MONTH ->
                    stringResource(
                        R.string.first_month_free
                    )
            }
        } else {
            stringResource(
                R.string.introductory_period_value_term_free,
                introTerm.value, introTerm.getTermString()
            )
        }
    } ?: stringResource(R.string.subscription_plans_first_30_days_for_free)

    // The monthly choice shows the monthly renewal price per month; the annual choice shows the
    // annual renewal price per year.
    val nextMonthPrice: String = if (isMonthlySelected) {
        stringResource(
            R.string.art_offer_next_month_price,
            uiState.monthlyPlan.prolongPrice.toMoneyFormatInRubles()
        )
    } else {
        stringResource(
            R.string.subscription_then_price_per_year,
            uiState.annualPlan.prolongPrice.toMoneyFormatInRubles()
        )
    }

    Text(
        modifier = Modifier
            .fillMaxWidth(),
        text = buildString {
            append(firstTimeForFree)
            // U+2009 is a thin space, so the result reads as "first phrase,<thin space>price
            // phrase".
            append(",\u2009")
            append(nextMonthPrice)
        },
        style = LitresTextStyles.capture,
        textAlign = TextAlign.Center,
        color = MaterialTheme.colorScheme.contentGray2
    )
}

/**
 * True when either main plan has a promocode. It controls the badge, promocode pricing in the
 * rows, and whether the trial/price line is hidden.
 */
private val LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription.hasAppliedPromocode: Boolean
    get() = monthlyPlan.appliedPromocode != null || annualPlan.appliedPromocode != null

/**
 * Picks the title for a promocode based on its kind and on whether the plan it belongs to is
 * monthly.
 */
@Composable
@ReadOnlyComposable
private fun AppliedPromocodeUi.promocodeTitle(model: SubscriptionPlanUiModel): String {
    // Any period type other than MONTHLY is treated as the annual case in every branch below.
    val isMonthly = model.subscriptionPeriodType == SubscriptionPlanPeriodUiType.MONTHLY
    return when (this) {
        is AppliedPromocodeUi.OnlyBonusMonthsUiModel ->
            if (isMonthly) {
                monthlySubscriptionForMonthsTitle(
                    bonusMonths = bonusMonths,
                    model = model
                )
            } else {
                // For a non-monthly plan, bonus months are shown as a plural "free months" string.
                // The count both chooses the plural form and fills the placeholder.
                pluralStringResource(
                    id = R.plurals.subscription_promocodes_free_months,
                    count = bonusMonths,
                    bonusMonths
                )
            }

        is AppliedPromocodeUi.FlatDiscountUiModel ->
            discountPromocodeTitle(
                isMonthly, bonusMonths, model, discount.toMoneyFormatInRubles()
            )

        is AppliedPromocodeUi.RelativeDiscountUiModel ->
            discountPromocodeTitle(
                isMonthly, bonusMonths, model, "${(percent * 100).roundToInt()}%"
            )
    }
}

/**
 * The count is bonusMonths + 1, so 2 bonus months choose the plural for 3 and print 3 next to the
 * plan's period price.
 */
@Composable
@ReadOnlyComposable
private fun monthlySubscriptionForMonthsTitle(
    bonusMonths: Int,
    model: SubscriptionPlanUiModel,
) = pluralStringResource(
    id = R.plurals.subscription_promocodes_subscription_for_months_for,
    count = bonusMonths + 1,
    bonusMonths + 1,
    model.periodPrice.toMoneyFormatInRubles()
)

/**
 * The branch order matters. Monthly plans with bonus months reuse the months-for-price title and
 * drop the discount text. A null bonusMonths or a value of 0 both count as having no bonus.
 */
@Composable
@ReadOnlyComposable
private fun discountPromocodeTitle(
    isMonthly: Boolean,
    bonusMonths: Int?,
    model: SubscriptionPlanUiModel,
    discount: String,
) = when {
    isMonthly && bonusMonths != null && bonusMonths > 0 -> monthlySubscriptionForMonthsTitle(
        model = model,
        bonusMonths = bonusMonths,
    )

    isMonthly -> stringResource(
        R.string.subscription_promocodes_discount_for_month,
        discount
    )

    // For non-monthly plans with bonus months, the plural form is chosen by bonusMonths. The
    // discount text and the month count are both passed as arguments.
    bonusMonths != null && bonusMonths > 0 -> pluralStringResource(
        id = R.plurals.subscription_promocodes_discount_for_year_bonus_months,
        count = bonusMonths,
        discount,
        bonusMonths
    )

    else -> stringResource(R.string.subscription_promocodes_discount_for_year, discount)
}

/**
 * Returns only the plural word for the term, chosen by value and without format arguments. Callers
 * insert it next to the number in the introductory-period strings.
 */
@Composable
@ReadOnlyComposable
private fun IntroductoryPeriodUiModel.getTermString() = when (term) {
    DurationTermUiType.MONTH ->
        pluralStringResource(
            R.plurals.introductory_period_months,
            value,
        )

    DurationTermUiType.DAY ->
        pluralStringResource(R.plurals.inroductory_period_days, value)
}
