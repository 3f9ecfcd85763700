/*
 * Renders one subscription plan card in Jetpack Compose. The card shows a name row, the book
 * count, an advantages block chosen by plan type, a price block and, for plans that are not
 * active, a purchase button with a caption. NewSubscriptionPlanItemView lays out the card and
 * delegates the button area to NewSubscriptionPlanItemButton. That function hands off to
 * ActivePromocodeButtonAndDescription when a promocode is applied; otherwise it picks a trial,
 * discounted-first-month or plain purchase variant. Every built-in button passes the item itself
 * to its onClickListener, and captions come from string and plural resources with prices formatted
 * by toMoneyFormat.
 */
package ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.calvovel.android.commons.R as CommonsR
import ru.calvovel.android.commons.extensions.toMoneyFormat
import ru.calvovel.android.design.compose.color.getAccentOrangeContent
import ru.calvovel.android.design.compose.color.getBackgroundPremium
import ru.calvovel.android.design.compose.color.getContentOnSecondary
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.ChipSize
import ru.calvovel.android.design.compose.components.ChipType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresChip
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionAdvantage
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.AppliedPromocodeUi
import ru.calvovel.android.subscription.ui.adapters.plans.model.DurationTermUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.IntroductoryPeriodUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

/**
 * Builds the whole card. Modifiers apply outer to inner, so the rounded background covers the
 * padding, and widthIn then caps only the content inside it. With the defaults, the card can reach
 * 322 + 2 × 20 = 362dp wide. The caller's modifier comes first, so its size constraints act
 * outside the background.
 */
@Composable
fun NewSubscriptionPlanItemView(
    modifier: Modifier = Modifier,
    item: SubscriptionPlanUiModel,
    isActive: Boolean = false,
    contentPadding: Dp = 20.dp,
    // Replaces the default purchase button when set
    button: (@Composable () -> Unit)? = null,
    maxWidth: Dp = 322.dp,
    showIntroductoryPeriod: Boolean,
) {
    Column(
        modifier = modifier
            .background(
                color = MaterialTheme.colorScheme.background,
                shape = RoundedCornerShape(24.dp)
            )
            .padding(contentPadding)
            .widthIn(max = maxWidth),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The displayed plan name is resolved from the subscription type, not taken from a field
        // of the item.
        PlanNameBlock(
            isActive = isActive,
            nameResId = SubscriptionPlanUiType.getPlanNameResId(item.subscriptionType)
        )
        LitresSpacer(height = 20.dp)
        Text(
            text = item.bookCount,
            color = MaterialTheme.colorScheme.getContentPrimary(),
            style = LitresTextStyles.title2.copy(fontSize = 26.sp)
        )
        Text(
            text = stringResource(id = R.string.litres_subscription_new_landing_ebooks_and_audio),
            color = MaterialTheme.colorScheme.getContentPrimary(),
            style = LitresTextStyles.capture
        )
        LitresSpacer(height = 20.dp)

        // Base, Maximum and SberPrimePlus plans deliberately render nothing here, so their cards
        // go straight from the subtitle to the price area.
        when (item.subscriptionType) {
            is SubscriptionPlanUiType.BaseSubscriptionPlan -> {}
            is SubscriptionPlanUiType.BookshelfSubscriptionPlan -> BookshelfAdvantagesBlock()
            is SubscriptionPlanUiType.EasyReadingSubscriptionPlan -> EasyReadingAdvantagesBlock()
            is SubscriptionPlanUiType.MaximumSubscriptionPlan -> {}
            is SubscriptionPlanUiType.OptimalSubscriptionPlan -> OptimalAdvantagesBlock()
            is SubscriptionPlanUiType.SberPrimePlusSubscriptionPlan -> {}
        }
        LitresWeightSpacer(weight = 1f, height = 24.dp)
        NewPriceBlock(item)
        // An active plan gets no button at all, even when a custom button is supplied; the card
        // then ends with the price block.
        if (!isActive) {
            LitresSpacer(height = 12.dp)
            if (button != null) {
                button()
            } else {
                NewSubscriptionPlanItemButton(
                    item = item,
                    showIntroductoryPeriod = showIntroductoryPeriod
                )
            }
        }
    }
}

/**
 * For an active plan, the name is shown in a row with the active-plan chip 8dp to its right.
 * Otherwise only the name text is shown, with no chip and no row.
 */
@Composable
fun PlanNameBlock(isActive: Boolean, @StringRes nameResId: Int) {
    when (isActive) {
        true -> {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(id = nameResId),
                    color = MaterialTheme.colorScheme.getContentPrimary()
                )
                LitresSpacer(width = 8.dp)
                LitresChip(
                    chipSize = ChipSize.S,
                    chipType = ChipType.LITRES_SUBSCRIPTION_ACTIVE_PLAN
                )
            }
        }
        false -> {
            Text(
                text = stringResource(id = nameResId),
                color = MaterialTheme.colorScheme.getContentPrimary()
            )
        }
    }
}

/**
 * The first line tells the reader the plan includes everything from the big-collection plan,
 * inserting that plan's name into the formatted string. It is followed by a highlighted row on the
 * premium background that pairs an orange icon with the take-a-book advantage text.
 */
@Composable
fun ColumnScope.BookshelfAdvantagesBlock() {
    SubscriptionAdvantage(
        advantage = stringResource(
            id = R.string.litres_subscription_new_landing_all_from_previous_advantage,
            stringResource(id = R.string.subscription_plan_type_big_collection)
        ),
        modifier = Modifier.padding(horizontal = 12.dp)
    )

    LitresSpacer(height = 12.dp)

    Row(
        modifier = Modifier
            .background(
                color = MaterialTheme.colorScheme.getBackgroundPremium(),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative and
        // read only the text beside it. The 2dp top padding nudges the 16dp icon down to sit level
        // with the first text line.
        Icon(
            imageVector = ImageVector.vectorResource(id = CommonsR.drawable.ic_book_get_forever),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 2.dp)
                .size(16.dp),
            tint = MaterialTheme.colorScheme.getAccentOrangeContent()
        )
        LitresSpacer(width = 8.dp)
        Text(
            text = stringResource(id = R.string.litres_subscription_new_landing_take_book_advantage),
            color = MaterialTheme.colorScheme.getContentPrimary(),
            style = LitresTextStyles.bodyM
        )
    }
}

@Composable
fun EasyReadingAdvantagesBlock() {
    Text(
        text = stringResource(id = R.string.litres_subscription_new_landing_easy_reading_advantage),
        color = MaterialTheme.colorScheme.getContentPrimary(),
        style = LitresTextStyles.bodyM
    )
}

/**
 * Refers back to the easy-reading plan by name, then adds the optimal plan's own advantage line.
 */
@Composable
fun ColumnScope.OptimalAdvantagesBlock() {
    SubscriptionAdvantage(
        advantage = stringResource(
            id = R.string.litres_subscription_new_landing_all_from_previous_advantage,
            stringResource(id = R.string.subscription_plan_type_easy_reading)
        )
    )

    LitresSpacer(height = 12.dp)

    SubscriptionAdvantage(
        advantage = stringResource(id = R.string.litres_subscription_new_landing_optimal_advantage),
    )
}

/**
 * Chooses the button and caption by priority. An applied promocode wins first. Next comes a trial
 * on a non-global subscription, then a monthly plan whose periodPrice differs from basePrice.
 * Anything else gets a plain purchase button with no caption.
 */
@Composable
fun ColumnScope.NewSubscriptionPlanItemButton(
    item: SubscriptionPlanUiModel,
    showIntroductoryPeriod: Boolean,
) {
    // The elvis branch runs only when appliedPromocode is null, because let returns Unit from the
    // composable call, which is never null.
    item.appliedPromocode?.let {
        ActivePromocodeButtonAndDescription(item, it)
    } ?: run {
        when {
            item.isTrial && !item.isGlobalSubscription -> {
                LitresButton(
                    text = stringResource(id = R.string.period_subscriptions_widget_footer_button_free),
                    type = ButtonType.Primary(true),
                    onClick = remember(item) { { item.onClickListener?.invoke(item) } }
                )
                LitresSpacer(height = 12.dp)

                val introductoryPeriod = item.introductoryPeriod
                Text(
                    text = if (showIntroductoryPeriod && introductoryPeriod != null) {
                        // Used as an expression with no else branch, so MONTHLY and ANNUAL cover
                        // every SubscriptionPlanPeriodUiType value. Each branch passes its own set
                        // of four resources, and getIntroductoryPeriodString picks among them by
                        // term and length.
                        when (item.subscriptionPeriodType) {
                            SubscriptionPlanPeriodUiType.MONTHLY -> introductoryPeriod.getIntroductoryPeriodString(
                                item.prolongPrice,
                                R.string.introductory_period_first_day_free_then_price,
                                R.plurals.introductory_period_first_days_free_then_price,
                                R.string.litres_subscription_new_landing_first_month_free,
                                R.plurals.introductory_period_first_months_free_then_price,
                            )
                            SubscriptionPlanPeriodUiType.ANNUAL -> introductoryPeriod.getIntroductoryPeriodString(
                                item.prolongPrice,
                                R.string.introductory_period_first_day_free_then_price_per_year,
                                R.plurals.introductory_period_first_days_free_then_price_per_year,
                                R.string.litres_subscription_new_landing_first_month_free_then_price_per_year,
                                R.plurals.introductory_period_first_months_free_then_price_per_year,
                            )
                        }
                    } else {
                        val resId = when (item.subscriptionPeriodType) {
                            SubscriptionPlanPeriodUiType.MONTHLY -> R.string.litres_subscription_new_landing_first_month_free
                            SubscriptionPlanPeriodUiType.ANNUAL -> R.string.litres_subscription_new_landing_first_month_free_then_price_per_year
                        }
                        stringResource(resId, item.prolongPrice.toMoneyFormat())
                    },
                    color = MaterialTheme.colorScheme.getContentOnSecondary(),
                    style = LitresTextStyles.capture,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }
            // Covers a discounted first month. With periodPrice 99 and prolongPrice 399, the
            // caption says the first month costs 99 and later months cost 399. Annual plans with a
            // differing price skip this branch and fall through to the plain button.
            item.basePrice != item.periodPrice && item.subscriptionPeriodType == SubscriptionPlanPeriodUiType.MONTHLY -> {
                LitresButton(
                    text = stringResource(id = R.string.subscription_purchase),
                    type = ButtonType.Primary(true),
                    onClick = remember(item) { { item.onClickListener?.invoke(item) } }
                )

                LitresSpacer(height = 12.dp)

                Text(
                    text = stringResource(
                        id = R.string.subscription_active_promocode_description_first_month_price_then_price,
                        item.periodPrice.toMoneyFormat(),
                        item.prolongPrice.toMoneyFormat()
                    ),
                    color = MaterialTheme.colorScheme.getContentOnSecondary(),
                    style = LitresTextStyles.capture,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }
            else -> {
                // The only button here built with Primary(false), while the trial, discount and
                // promocode buttons all use Primary(true).
                LitresButton(
                    text = stringResource(id = R.string.subscription_purchase),
                    type = ButtonType.Primary(false),
                    onClick = remember(item) { { item.onClickListener?.invoke(item) } }
                )
            }
        }
    }
}

/**
 * Picks one of four resources by term and value. A length of exactly 1 uses the singular string
 * with only the formatted price. Any other length uses the plural resource, with value as the
 * quantity and the arguments given as price first, then value. For example, DAY with value 7 calls
 * pluralStringResource(daysResId, 7, price, 7). ReadOnlyComposable is valid because it only reads
 * resources.
 */
@Composable
@ReadOnlyComposable
fun IntroductoryPeriodUiModel.getIntroductoryPeriodString(
    price: Float,
    @StringRes dayResId: Int,
    @PluralsRes daysResId: Int,
    @StringRes monthResId: Int,
    @PluralsRes monthsResId: Int,
): String = when (term) {
    DurationTermUiType.DAY -> {
        if (value == 1) {
            stringResource(dayResId, price.toMoneyFormat())
        } else {
            pluralStringResource(daysResId, value, price.toMoneyFormat(), value)
        }
    }
    DurationTermUiType.MONTH -> {
        if (value == 1) {
            stringResource(monthResId, price.toMoneyFormat())
        } else {
            pluralStringResource(monthsResId, value, price.toMoneyFormat(), value)
        }
    }
}

/**
 * The button label depends only on isFirstMonthFree. The caption combines the plan period with a
 * month count derived from the promocode.
 */
@Composable
fun ColumnScope.ActivePromocodeButtonAndDescription(
    item: SubscriptionPlanUiModel,
    promocode: AppliedPromocodeUi
) {
    val text = when {
        promocode.isFirstMonthFree -> {
            stringResource(id = R.string.period_subscriptions_widget_footer_button_free)
        }
        else -> {
            stringResource(id = R.string.subscription_purchase)
        }
    }
    LitresButton(
        text = text,
        type = ButtonType.Primary(true),
        onClick = remember(item) { { item.onClickListener?.invoke(item) } }
    )
    LitresSpacer(height = 12.dp)
    Text(
        text = when (item.subscriptionPeriodType) {
            SubscriptionPlanPeriodUiType.MONTHLY -> {
                // A null bonusMonths counts as 0, and a free first month adds one. So 2 bonus
                // months plus a free first month give 3, while null with no free month gives 0.
                val monthCount = (promocode.bonusMonths ?: 0).run {
                    when (promocode.isFirstMonthFree) {
                        true -> this.inc()
                        else -> this
                    }
                }

                when {
                    // A free first month takes precedence, and monthCount is at least 1 here. The
                    // plural lists the free months followed by the renewal price.
                    promocode.isFirstMonthFree -> pluralStringResource(
                        id = R.plurals.subscription_active_promocode_description_first_months_free_then_price,
                        count = monthCount,
                        monthCount,
                        item.prolongPrice.toMoneyFormat()
                    )
                    // A zero count means neither bonus months nor a free first month, so the
                    // caption shows the first-month price, then the renewal price. Otherwise, the
                    // plural takes the first-month price, the bonus-month count and the renewal
                    // price, in that order.
                    monthCount == 0 -> stringResource(
                        id = R.string.subscription_active_promocode_description_first_month_price_then_price,
                        item.periodPrice.toMoneyFormat(),
                        item.prolongPrice.toMoneyFormat()
                    )
                    else -> pluralStringResource(
                        id = R.plurals.subscription_active_promocode_description_first_month_price_and_months_free_then_price,
                        count = monthCount,
                        item.periodPrice.toMoneyFormat(),
                        monthCount,
                        item.prolongPrice.toMoneyFormat()
                    )
                }
            }
            // Mirrors the monthly branch, including the same monthCount rule, but uses the
            // per-year and first-year resources.
            SubscriptionPlanPeriodUiType.ANNUAL -> {
                val monthCount = (promocode.bonusMonths ?: 0).run {
                    when (promocode.isFirstMonthFree) {
                        true -> this.inc()
                        else -> this
                    }
                }

                when {
                    promocode.isFirstMonthFree -> pluralStringResource(
                        id = R.plurals.subscription_active_promocode_description_first_months_free_then_price_per_year,
                        count = monthCount,
                        monthCount,
                        item.prolongPrice.toMoneyFormat()
                    )
                    // With no free or bonus months, the caption shows the first-year price
                    // followed by the renewal price.
                    monthCount == 0 -> stringResource(
                        id = R.string.subscription_active_promocode_description_first_year_price_then_price,
                        item.periodPrice.toMoneyFormat(),
                        item.prolongPrice.toMoneyFormat()
                    )
                    else -> pluralStringResource(
                        id = R.plurals.subscription_active_promocode_description_first_year_price_and_months_free_then_price,
                        count = monthCount,
                        item.periodPrice.toMoneyFormat(),
                        monthCount,
                        item.prolongPrice.toMoneyFormat()
                    )
                }
            }
        },
        color = MaterialTheme.colorScheme.getContentOnSecondary(),
        style = LitresTextStyles.capture,
        textAlign = TextAlign.Center,
        modifier = Modifier.align(Alignment.CenterHorizontally)
    )
}
