/*
 * Fills a lazy list with the shortened subscription-offer screen: an optional promo-code header, a
 * block of subscription offers with an optional divider, one row per offer item, and a closing
 * block of benefits. The builder is itself a LazyListScope function, so it can be handed straight
 * to a lazy list as its content. All inputs are fixed when it is built. invoke adds items in a
 * fixed order, taking the rows from offerData.subscriptionOfferItems and passing callbacks to the
 * rows that handle clicks.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.dravazo.presentation.ShortennedOfferListFlowUiState
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.design.compose.color.getContentGray1
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * showHeader and headerType control only the first item; offerData and callbacks drive everything
 * after it.
 */
class ShortennedFlowContentBuilder(
    val showHeader: Boolean,
    val headerType: Int,
    val offerData: ShortennedOfferListFlowUiState.Data,
    val callbacks: ShortennedFlowOfferListCallbacks
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (showHeader) {
            scope.item {
                PromocodeItem(headerType)
            }
        }
        with(offerData) {
            // When shouldHidePpdOffer is true, both the offers block and its divider are left out,
            // and the list goes straight from the header to the offer rows.
            if (!shouldHidePpdOffer) {
                scope.item {
                    SubscriptionOffers(
                        offerData = offerData,
                        callbacks = callbacks
                    )
                }
                // The divider is added only when the block holds more than the optimal
                // subscription, as isOnlyOptimalSubscription reports.
                if (!offerData.isOnlyOptimalSubscription) {
                    scope.item {
                        LitresDivider()
                    }
                }
            }
            // Keys come from subscriptionDetailsId so that rows keep their state when the list
            // changes; a lazy list requires unique keys, so two items with the same id throw at
            // runtime.
            scope.items(
                count = subscriptionOfferItems.size,
                key = { index ->
                    subscriptionOfferItems[index].areasData.subscriptionDetailsId
                },
                contentType = { index ->
                    subscriptionOfferItems[index]
                }
            ) { index ->
                val item = subscriptionOfferItems[index]
                // BookSubscrptionOfferItem and SubscriptionOfferItem still take a slot and a key
                // in the list but emit nothing.
                when (item) {
                    is RegularOfferItem.BannerPremiumOfferItem -> {
                        BannerPremiumOfferItemLayout(
                            item = item
                        )
                    }

                    is RegularOfferItem.BuyOptimalShortennedOfferItem -> {
                        OptimalSubscriptionPlanItemWithAction(
                            item = item,
                            callbacks = callbacks
                        )
                    }

                    is RegularOfferItem.BuyOptionalOfferItem -> {
                        StandardSubscriptionPlanItemWithAction(
                            offerItem = item,
                            callbacks = callbacks
                        )
                    }

                    is RegularOfferItem.BookSubscrptionOfferItem,
                    is RegularOfferItem.SubscriptionOfferItem -> return@items
                }
            }
            scope.item {
                // The title depends on the item count, not on how many rows actually render:
                // exactly one item gives the all-benefits title, and any other count, zero
                // included, gives the info-block title.
                val title = if (offerData.subscriptionOfferItems.size == 1) {
                    ru.calvovel.android.strings.R.string.long_subscription_promotion_all_benefits
                } else {
                    ru.calvovel.android.strings.R.string.bookcard_experimental_offers_subscription_info_block_title
                }
                // The vertical spacing runs 8dp before the block, then 16dp padding, 16dp before
                // each of the three advantages and 44dp after the last.
                LitresSpacer(8.dp)
                Column(
                    modifier = Modifier
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(title),
                        color = MaterialTheme.colorScheme.getContentGray1(),
                        fontWeight = FontWeight.Bold,
                        style = LitresTextStyles.bodyL
                    )
                    LitresSpacer(16.dp)
                    SubscriptionAdvantage(stringResource(ru.calvovel.android.strings.R.string.bookcard_experimental_offers_subscription_info_discount))
                    LitresSpacer(16.dp)
                    SubscriptionAdvantage(stringResource(ru.calvovel.android.strings.R.string.bookcard_experimental_offers_subscription_info_cashback))
                    LitresSpacer(16.dp)
                    SubscriptionAdvantage(stringResource(ru.calvovel.android.strings.R.string.subscription_plan_advantage_audio_text_sync))
                    LitresSpacer(44.dp)
                }
            }
        }
    }
}
