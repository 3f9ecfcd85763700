/*
 * Compose layouts that draw shortened-flow offer items, each with its own action button. Every
 * public composable passes the item's title and subtitle to DravaZoItemContainerWithBottomContent
 * and fills its bottom slot. For Optimal and EasyReading items with a BothPrice model, the slot is
 * BothPricesBlockWithAction. That block keeps a local monthly/annual selection, builds its button
 * text and caption from the two text helpers, and reports the choice through
 * callbacks.onBothPricesBlockButtonClick. Other price models get one button wired to
 * callbacks.onButtonClick, and BookShelf items always use BookShelfPriceBlock; two previews render
 * the BookShelf layout.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.dravazo.presentation.compose.DravaZoItemContainerWithBottomContent
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.effectiveProlongPrice
import ru.calvovel.android.dravazo.presentation.item.dravazo.createRenewableDiscountPriceStub
import ru.calvovel.android.dravazo.presentation.item.dravazo.createRenewableFullPriceStub
import ru.calvovel.android.dravazo.presentation.item.dravazo.getButtonTextResId
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.localButtonShortState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * PPD item with actions
 */
@Composable
fun PpdOfferItemWithAction(
    item: RegularOfferItem.PpdOfferItem,
    onButtonClick: (RegularOfferItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The subtitle is a fixed string resource rather than item.subtitle, and the click goes to the
    // plain onButtonClick lambda instead of a callbacks object.
    DravaZoItemContainerWithBottomContent(
        title = item.title,
        subtitle = stringResource(id = R.string.bookcard_experimental_offers_description_ppd),
        bottomContent = {
            LitresButton(
                modifier = Modifier.fillMaxWidth(),
                buttonType = ButtonType.Primary(false),
                text = stringResource(id = R.string.ppd_open_book),
                onButtonClick = { onButtonClick(item) }
            )
        },
        modifier = modifier
    )
}

/**
 * Optimal option layout with actions for [RegularOfferItem.BuyOptimalShortennedOfferItem]
 */
@Composable
fun OptimalSubscriptionPlanItemWithAction(
    item: RegularOfferItem.BuyOptimalShortennedOfferItem,
    callbacks: ShortennedFlowOfferListCallbacks,
    modifier: Modifier = Modifier
) {
    DravaZoItemContainerWithBottomContent(
        title = item.title,
        subtitle = item.subtitle,
        bottomContent = {
            when (val priceModel = item.priceModel) {
                is DravaZoItemPrice.RenewablePrice.BothPrice -> {
                    // Only BothPrice gets the period selector; every other price model falls back
                    // to a single buy button that calls onButtonClick.
                    BothPricesBlockWithAction(
                        item = item,
                        price = priceModel,
                        onButtonClick = { offerItem, isMonthly ->
                            callbacks.onBothPricesBlockButtonClick(offerItem, isMonthly)
                        }
                    )
                }
                else -> {
                    // The label comes from item.getButtonTextResId(), and the click forwards the
                    // item with no period flag.
                    LitresButton(
                        modifier = Modifier.fillMaxWidth(),
                        buttonType = ButtonType.Primary(false),
                        text = stringResource(item.getButtonTextResId()),
                        onButtonClick = { callbacks.onButtonClick(item) }
                    )
                }
            }
        },
        modifier = modifier
    )
}

/**
 * EasyReading plan item with actions.
 */
@Composable
fun EasyReadingSubscriptionPlanItemWithAction(
    item: RegularOfferItem.BuyEasyReadingShortennedOfferItem,
    callbacks: ShortennedFlowOfferListCallbacks,
    modifier: Modifier = Modifier
) {
    // Uses the same branching as the Optimal layout: BothPrice gets the period selector, and any
    // other price model gets a single button.
    DravaZoItemContainerWithBottomContent(
        title = item.title,
        subtitle = item.subtitle,
        modifier = modifier,
        bottomContent = {
            when (val priceModel = item.priceModel) {
                is DravaZoItemPrice.RenewablePrice.BothPrice -> {
                    BothPricesBlockWithAction(
                        item = item,
                        price = priceModel,
                        onButtonClick = { offerItem, isMonthly ->
                            callbacks.onBothPricesBlockButtonClick(offerItem, isMonthly)
                        }
                    )
                }
                else -> {
                    LitresButton(
                        modifier = Modifier.fillMaxWidth(),
                        buttonType = ButtonType.Primary(false),
                        text = stringResource(item.getButtonTextResId()),
                        onButtonClick = { callbacks.onButtonClick(item) }
                    )
                }
            }
        }
    )
}

/**
 * BookShelf plan item with actions.
 */
@Composable
fun BookShelfSubscriptionPlanItemWithAction(
    item: RegularOfferItem.BuyBookShelfShortennedOfferItem,
    callbacks: ShortennedFlowOfferListCallbacks,
    modifier: Modifier = Modifier
) {
    // Does not branch on the price model: the bottom slot is always the short price block with a
    // "show bonuses" button, and its click goes to callbacks.onButtonClick.
    DravaZoItemContainerWithBottomContent(
        title = item.title,
        subtitle = item.subtitle,
        modifier = modifier,
        bottomContent = {
            BookShelfPriceBlock(item = item) { offerItem ->
                callbacks.onButtonClick(offerItem)
            }
        }
    )
}

/**
 * Both prices block with a buy button whose text depends on the monthly/annual selection.
 */
@Composable
private fun ColumnScope.BothPricesBlockWithAction(
    item: RegularOfferItem,
    price: DravaZoItemPrice.RenewablePrice.BothPrice,
    onButtonClick: (RegularOfferItem, Boolean) -> Unit,
) {
    // The initial selection comes from item.priceModel, falling back to false (annual) when that
    // model is not BothPrice. remember has no keys, so later recompositions keep the user's
    // toggled value, and a changed isMonthlySelected on the item is not picked up.
    val isMonthlyState: MutableState<Boolean> = remember {
        mutableStateOf((item.priceModel as? DravaZoItemPrice.RenewablePrice.BothPrice)?.isMonthlySelected ?: false)
    }
    // Holds monthlyPrice when monthly is selected and annuallyRenewPrice otherwise; only the
    // button text uses it.
    val monthlyShortPriceValue = if (isMonthlyState.value) price.monthlyPrice else price.annuallyRenewPrice
    // Only the caption uses this value, and only in the trial branches of bothPricesBottomText.
    val effectiveProlongPriceValue = price.effectiveProlongPrice(monthly = isMonthlyState.value)
    val buttonText = bothPricesButtonText(isMonthly = isMonthlyState.value, price = price, monthlyShortPriceValue = monthlyShortPriceValue)
    val bottomText = bothPricesBottomText(isMonthly = isMonthlyState.value, price = price, effectiveProlongPriceValue = effectiveProlongPriceValue)
    // Reads the state when the button is clicked, so the callback gets the selection current at
    // that moment, not at composition.
    val onClick = { onButtonClick(item, isMonthlyState.value) }

    // On tablets the selector and a short button sit side by side, with the selector weighted to
    // take the leftover width. On phones they stack with a 16dp gap. Both layouts get the same
    // MutableState, so a toggle in BothPriceModelsBlock recomposes this block and recomputes both
    // texts.
    if (LocalContext.current.isTablet()) {
        Row(
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start
        ) {
            BothPriceModelsBlock(
                modifier = Modifier.weight(1f),
                priceModel = price,
                isMonthly = isMonthlyState
            )
            LitresSpacer(24.dp)
            // The short-button flag is provided only around this tablet button; the phone button
            // keeps the default.
            CompositionLocalProvider(
                localButtonShortState provides true
            ) {
                LitresButton(
                    buttonType = ButtonType.Primary(false),
                    text = buttonText,
                    onButtonClick = onClick
                )
            }
        }
    } else {
        BothPriceModelsBlock(
            priceModel = price,
            isMonthly = isMonthlyState
        )
        LitresSpacer(16.dp)
        LitresButton(
            buttonType = ButtonType.Primary(false),
            text = buttonText,
            onButtonClick = onClick
        )
    }
    // The caption is drawn below either layout, centered, full width.
    LitresSpacer(12.dp)
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = bottomText,
        style = LitresTextStyles.capture,
        color = MaterialTheme.colorScheme.contentGray2,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun bothPricesButtonText(
    isMonthly: Boolean,
    price: DravaZoItemPrice.RenewablePrice.BothPrice,
    monthlyShortPriceValue: String
): String {
    // The branch order decides the label. A promocode on the selected period beats a trial on it.
    // For example, with monthly selected, a non-null monthly promocode and isMonthlyTrial true,
    // the label is subscribe_for with the monthly price, not the free-trial text. Without a
    // promocode, a trial on the selected period gives the free text. Otherwise the per-month or
    // per-year label is used with the chosen price.
    return when {
        (isMonthly && price.monthlySubscriptionPlanPromocodeData != null)
                || (!isMonthly && price.annuallySubscriptionPlanPromocodeData != null) -> {
            stringResource(R.string.subscribe_for, monthlyShortPriceValue)
        }
        isMonthly && price.isMonthlyTrial -> {
            stringResource(R.string.period_subscriptions_widget_footer_button_free)
        }
        !isMonthly && price.isAnnualTrial -> {
            stringResource(R.string.period_subscriptions_widget_footer_button_free)
        }
        isMonthly -> {
            stringResource(R.string.long_subscription_promotion_buy_for_per_month, monthlyShortPriceValue)
        }
        else -> {
            stringResource(R.string.long_subscription_promotion_buy_for_per_year, monthlyShortPriceValue)
        }
    }
}

@Composable
private fun bothPricesBottomText(
    isMonthly: Boolean,
    price: DravaZoItemPrice.RenewablePrice.BothPrice,
    effectiveProlongPriceValue: String
): String {
    // Only a trial on the selected period switches the caption to the prolongation text with the
    // effective prolong price. Promocodes are not checked here, so with both a promocode and a
    // trial, the button shows subscribe_for while the caption still shows the prolongation text.
    return when {
        isMonthly && price.isMonthlyTrial -> {
            stringResource(R.string.long_subscription_promotion_prolong_for_per_month, effectiveProlongPriceValue)
        }
        !isMonthly && price.isAnnualTrial -> {
            stringResource(R.string.long_subscription_promotion_prolong_for_per_year, effectiveProlongPriceValue)
        }
        else -> {
            stringResource(R.string.long_subscription_promotion_cancel_any_time)
        }
    }
}

/**
 * SpaceBetween pushes the price block to the left and the button to the right. weight(1f, fill =
 * false) lets the price block shrink to leave room for the button without stretching to fill the
 * row. The click passes the BookShelf item itself.
 */
@Composable
private fun BookShelfPriceBlock(
    item: RegularOfferItem.BuyBookShelfShortennedOfferItem,
    clickListener: (RegularOfferItem) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        ShortLitresSubscriptionPriceBlock(
            modifier = Modifier.weight(1f, fill = false),
            priceModel = item.priceModel
        )
        CompositionLocalProvider(
            localButtonShortState provides true
        ) {
            LitresButton(
                buttonType = ButtonType.Primary(false),
                text = stringResource(id = R.string.show_bonuses),
                onButtonClick = { clickListener(item) }
            )
        }
    }
}

/**
 * Two previews of the same content: one at the default size with a drawn background, and one on a
 * 1280x800dp device spec with the background color set but showBackground not enabled.
 */
@Preview(
    showBackground = true,
    backgroundColor = 0xFFF4F4FC
)
@Preview(
    backgroundColor = 0xFFF4F4FC,
    device = "spec:width=1280dp,height=800dp,dpi=240"
)
@Composable
fun DravaZoItemWithActionLayoutPreviews() {
    PreviewLitresTheme {
        // Empty title and subtitle leave only the full-price stub and the button to see in the
        // preview.
        val item = RegularOfferItem.BuyBookShelfShortennedOfferItem(
            title = "",
            subtitle = "",
            priceModel = createRenewableFullPriceStub()
        )
        BookShelfSubscriptionPlanItemWithAction(
            item = item,
            callbacks = ShortennedFlowOfferListCallbacks.shortenedFlowOfferListCallbacksStub
        )
    }
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFF4F4FC
)
@Composable
fun DravaZoItemsWithPromocodesPreview() {
    // Uses the same item shape as the first preview, but built with the discount price stub.
    PreviewLitresTheme {
        val item = RegularOfferItem.BuyBookShelfShortennedOfferItem(
            title = "",
            subtitle = "",
            priceModel = createRenewableDiscountPriceStub()
        )
        // The two previews differ only in the price, showing the block with and without a
        // discounted price.
        BookShelfSubscriptionPlanItemWithAction(
            item = item,
            callbacks = ShortennedFlowOfferListCallbacks.shortenedFlowOfferListCallbacksStub
        )
    }
}
