/*
 * Renders the shortened subscription offer flow: a full-screen loading state with a close button
 * and spinner, and a scrollable offer list inside a Scaffold whose top bar holds only a close
 * button. ShortennedFlowOfferListLayout hands Scaffold's inner padding and the UI state data to
 * ShortennedFlowContent. That function works out whether any subscription offer carries a
 * promocode and which promo title to show. It then lays out the promo header, the Ppd offer, each
 * subscription item through MapItemToOfferItemWithActionLayout, and a fixed benefits block.
 * Promocode data is pulled from each item's renewable price by collectPromocodeData, and user
 * actions go out through the shared ShortennedFlowOfferListCallbacks object.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.dravazo.presentation.ShortennedOfferListFlowUiState
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.dravazo.presentation.model.AppliedPromocodeUi
import ru.calvovel.android.dravazo.presentation.model.SubscriptionPlanPromocodeData
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.color.getContentGray1
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * Shown while the offer list is loading: a medium spinner is centered on the accent background,
 * and a close button stays reachable so the user can leave before data arrives.
 */
@Composable
fun ShortennedFlowLoadingLayout(
    onCloseClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = MaterialTheme.colorScheme.getBackgroundAccent()
            ),
        contentAlignment = Alignment.Center
    ) {
        // Aligned to the top end, overriding the Box's centered alignment, and padded by the
        // status bar insets so it sits below the status bar. Its container is the primary content
        // color at 10% alpha, while the list layout's close button keeps the default colors.
        IconButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
                .windowInsetsPadding(insets = WindowInsets.statusBars),
            onClick = onCloseClick,
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = MaterialTheme.colorScheme.getContentPrimary()
                    .copy(alpha = 0.10f)
            ),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null
            )
        }
        LitresSpinner(
            size = SpinnerSize.M,
        )
    }
}

/**
 * Draws the loaded offer list. The top bar is a full-width Box holding only the close button at
 * its end. Scaffold measures that bar and passes the resulting innerPadding into
 * ShortennedFlowContent, so the list starts below the bar.
 */
@Composable
fun ShortennedFlowOfferListLayout(
    data: ShortennedOfferListFlowUiState.Data,
    callbacks: ShortennedFlowOfferListCallbacks,
) {
    Scaffold(
        containerColor = MaterialTheme.colorScheme.getBackgroundAccent(),
        topBar = {
            Box(modifier = Modifier.fillMaxWidth()) {
                IconButton(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(8.dp)
                        .windowInsetsPadding(insets = WindowInsets.statusBars),
                    onClick = callbacks.onCloseClick,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = null
                    )
                }
            }
        },
        content = { innerPadding ->
            ShortennedFlowContent(
                contentPadding = innerPadding,
                data = data,
                callbacks = callbacks
            )
        }
    )
}

/**
 * Picks the composable for one list item by its concrete RegularOfferItem subtype. The three
 * subscription subtypes get the whole callbacks object, and the Ppd subtype gets only
 * onButtonClick. Any other subtype renders nothing, though the list loop still adds its 16dp
 * spacer after it.
 */
@Composable
private fun MapItemToOfferItemWithActionLayout(
    item: RegularOfferItem,
    callbacks: ShortennedFlowOfferListCallbacks,
) {
    when (item) {
        is RegularOfferItem.BuyOptimalShortennedOfferItem -> OptimalSubscriptionPlanItemWithAction(
            item = item,
            callbacks = callbacks,
        )

        is RegularOfferItem.BuyBookShelfShortennedOfferItem -> BookShelfSubscriptionPlanItemWithAction(
            item = item,
            callbacks = callbacks,
        )

        is RegularOfferItem.BuyEasyReadingShortennedOfferItem -> EasyReadingSubscriptionPlanItemWithAction(
            item = item,
            callbacks = callbacks,
        )

        is RegularOfferItem.PpdOfferItem -> PpdOfferItemWithAction(
            item = item,
            onButtonClick = callbacks.onButtonClick,
        )

        else -> {}
    }
}

@Composable
private fun ShortennedFlowContent(
    contentPadding: PaddingValues,
    data: ShortennedOfferListFlowUiState.Data,
    callbacks: ShortennedFlowOfferListCallbacks,
) {
    // True when at least one item has a RenewablePrice with non-null promocode data; an item whose
    // price is not a RenewablePrice counts as false. The value is recomputed only when the
    // subscriptionOfferItems key changes.
    val hasPromocodeSubscription: Boolean = remember(data.subscriptionOfferItems) {
        data.subscriptionOfferItems.any {
            val price = it.priceModel as? DravaZoItemPrice.RenewablePrice ?: return@any false
            collectPromocodeData(price).isNotEmpty()
        }
    }
    // The title depends on which kinds of promocodes are applied to the offers
    val titleResId = remember(data.subscriptionOfferItems) {
        val promocodes: List<AppliedPromocodeUi> =
            data.subscriptionOfferItems
                .flatMap {
                    val priceModel =
                        it.priceModel as DravaZoItemPrice.RenewablePrice
                    collectPromocodeData(priceModel)
                }.map { it.appliedPromocode }
        // For example, a RelativeDiscountUiModel with bonusMonths = 2 sets both flags and yields
        // the mixed title, while an OnlyBonusMonthsUiModel alone yields the bonus months title.
        val isAvailableDiscount: Boolean =
            promocodes.any {
                it is AppliedPromocodeUi.RelativeDiscountUiModel ||
                it is AppliedPromocodeUi.FlatDiscountUiModel
            }
        val isAvailableBonusMonths: Boolean =
            promocodes.any {
                it is AppliedPromocodeUi.OnlyBonusMonthsUiModel ||
                (it.bonusMonths?.let { months -> months > 0 } ?: false)
            }
        when {
            isAvailableDiscount && isAvailableBonusMonths -> R.string.subscription_mixed_promocode_active
            // The discount title is the fallback and is also chosen when no promocode is applied
            // at all. In that case titleResId goes unused, because the header item is added only
            // when hasPromocodeSubscription is true.
            isAvailableBonusMonths -> R.string.subscription_bonus_months_promocode_active
            else -> R.string.subscription_discount_promocode_active
        }
    }

    // widthIn(max = 720.dp) comes before fillMaxSize, so the list fills the screen but never grows
    // wider than 720dp, with the horizontal padding applied inside that width. The Scaffold
    // padding is given as contentPadding rather than as a modifier, so it pads the scrolled
    // content instead of shrinking the viewport.
    LazyColumn(
        modifier = Modifier
            .widthIn(max = 720.dp)
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentPadding = contentPadding,
    ) {
        // With an active promocode the promo header comes first. The PPD offer follows unless it is
        // hidden (with a divider unless only the optimal subscription is offered), then the
        // subscription items, then the subscription benefits.
        if (hasPromocodeSubscription) {
            item(content = PromocodeItemContent(titleResId))
        }
        if (!data.shouldHidePpdOffer) {
            // The spacer sits inside the same item, so it scrolls and disappears together with the
            // Ppd offer.
            item {
                PpdOfferItemWithAction(
                    item = data.ppdOfferItem,
                    onButtonClick = callbacks.onButtonClick,
                )
                LitresSpacer(height = 16.dp)
            }
            if (!data.isOnlyOptimalSubscription) {
                item {
                    HorizontalDivider()
                    LitresSpacer(height = 16.dp)
                }
            }
        }
        // Each subscription item is followed by a 16dp spacer in the same item slot.
        items(data.subscriptionOfferItems) { item ->
            MapItemToOfferItemWithActionLayout(
                item = item,
                callbacks = callbacks,
            )
            LitresSpacer(height = 16.dp)
        }
        item {
            // A single offer gets the "all benefits" title, any other count the info block title.
            val benefitsTitle = if (data.subscriptionOfferItems.size == 1) {
                R.string.long_subscription_promotion_all_benefits
            } else {
                R.string.bookcard_experimental_offers_subscription_info_block_title
            }
            LitresSpacer(height = 8.dp)
            // The three advantage rows are fixed and do not depend on the offers; the trailing
            // 44dp spacer leaves extra room at the end of the list.
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                Text(
                    text = stringResource(benefitsTitle),
                    color = MaterialTheme.colorScheme.getContentGray1(),
                    fontWeight = FontWeight.Bold,
                    style = LitresTextStyles.bodyL
                )
                LitresSpacer(height = 16.dp)
                SubscriptionAdvantage(
                    text = stringResource(R.string.bookcard_experimental_offers_subscription_info_discount),
                )
                LitresSpacer(height = 16.dp)
                SubscriptionAdvantage(
                    text = stringResource(R.string.bookcard_experimental_offers_subscription_info_cashback),
                )
                LitresSpacer(height = 16.dp)
                SubscriptionAdvantage(
                    text = stringResource(R.string.subscription_plan_advantage_audio_text_sync),
                )
                LitresSpacer(height = 44.dp)
            }
        }
    }
}

/**
 * One benefit row: a check icon tinted with the gray content color, an 8dp gap, then the text in
 * the same color. The icon has a null content description, so only the text carries meaning for
 * accessibility.
 */
@Composable
fun SubscriptionAdvantage(
    text: String,
) {
    Row {
        Icon(
            imageVector = ImageVector.vectorResource(id = ru.calvovel.android.subscription.litres.R.drawable.ic_check),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.getContentGray1()
        )
        LitresSpacer(width = 8.dp)
        Text(
            text = text,
            color = MaterialTheme.colorScheme.getContentGray1(),
            style = LitresTextStyles.bodyM,
        )
    }
}

/**
 * Returns the promocode data held by a renewable price, with nulls dropped. Monthly or annual
 * prices give zero or one entry, BothPrice gives up to two with the monthly one first, and Free,
 * FakeDoorDailyPrice and DiscountPrice always give an empty list. The when has no else branch, so
 * a new RenewablePrice subtype must be handled here before the code compiles.
 */
private fun collectPromocodeData(price: DravaZoItemPrice.RenewablePrice): List<SubscriptionPlanPromocodeData> {
    return when (price) {
        is DravaZoItemPrice.RenewablePrice.MonthlyPrice -> {
            listOfNotNull(price.subscriptionPlanPromocodeData)
        }

        is DravaZoItemPrice.RenewablePrice.AnnuallyPrice -> {
            listOfNotNull(price.subscriptionPlanPromocodeData)
        }

        is DravaZoItemPrice.RenewablePrice.BothPrice -> {
            listOfNotNull(
                price.monthlySubscriptionPlanPromocodeData,
                price.annuallySubscriptionPlanPromocodeData,
            )
        }

        is DravaZoItemPrice.RenewablePrice.Free,
        is DravaZoItemPrice.RenewablePrice.FakeDoorDailyPrice,
        is DravaZoItemPrice.RenewablePrice.DiscountPrice -> {
            return emptyList()
        }
    }
}
