/*
 * These composables draw each kind of offer as a selectable card by passing a concrete item type,
 * its selection flag and its callbacks to a shared layout: DravaZoSelectableCard,
 * DravaZoRegularSelectableItem or DravaZoRegularSelectableItemWithMoreInfo. They keep no state of
 * their own. The caller supplies isSelected, and onSelected is passed down unchanged, so the
 * caller decides which offer is selected. Some wrappers add a fixed test tag after the caller's
 * modifier. The preview builds one sample discounted item and shows it selected.
 */
package ru.calvovel.android.dravazo.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.MoreInfoClickable
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import ru.calvovel.android.dravazo.presentation.item.dravazo.createRenewableDiscountPriceStub
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme

/**
 * Shows one selected BuyBelverex card in the IDE preview, with no-op callbacks so taps do nothing.
 */
@Composable
@Preview(backgroundColor = 0xFFF4F4FC, showBackground = true, heightDp = 2000)
fun DravaZoItemLayoutsPreview() {
    PreviewLitresTheme {
        // A discounted first month, then the regular monthly price.
        val previewItem = RegularOfferItem.BuyBelverexOfferItem(
            title = "test",
            subtitle = "First, Delivery",
            priceModel = createRenewableDiscountPriceStub()
        )
        // The Box paints the theme's background colour over the preview's fixed background, so the
        // card is seen on the app's own surface colour.
        Box(modifier = Modifier.background(MaterialTheme.colorScheme.background)) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = "Buy Belverex")
                BuyBelverexOfferItem(
                    item = previewItem,
                    isSelected = true,
                    onSelected = {},
                    onMoreInfoClick = {}
                )
            }
        }
    }
}

/**
 * The token offer is a DravaZoItem subtype, not a RegularOfferItem. It is drawn through the
 * generic DravaZoSelectableCard with its own body instead of the regular-item layout.
 */
@Composable
fun TakeBySubscriptionTokenOfferItem(
    item: DravaZoItem.TakeBySubscriptionTokenOfferItem,
    isSelected: Boolean,
    onSelected: (DravaZoItem) -> Unit,
    modifier: Modifier = Modifier
) {
    DravaZoSelectableCard(
        item = item,
        selected = isSelected,
        onSelected = onSelected,
        modifier = modifier,
        content = { TakeBySubscriptionTokenOfferContent(item) }
    )
}

/**
 * Card body of the subscription-token offer: its title and subtitle.
 */
@Composable
private fun ColumnScope.TakeBySubscriptionTokenOfferContent(item: DravaZoItem.TakeBySubscriptionTokenOfferItem) {
    DravaZoTitleAndSubtitle(
        title = item.title,
        subtitle = item.subtitle,
    )
}

/**
 * A plain pass-through to the regular layout that adds no test tag and uses the caller's modifier
 * as given.
 */
@Composable
fun TakeByBelverexOfferItem(
    item: RegularOfferItem.TakeByBelverexOfferItem,
    isSelected: Boolean,
    onSelected: (DravaZoItem) -> Unit,
    modifier: Modifier = Modifier
) {
    DravaZoRegularSelectableItem(
        item = item,
        selected = isSelected,
        onSelected = onSelected,
        modifier = modifier
    )
}

/**
 * Forwards exactly like TakeByBelverexOfferItem; only the accepted item type differs.
 */
@Composable
fun RenewBelverexOfferItem(
    item: RegularOfferItem.RenewBelverexOfferItem,
    isSelected: Boolean,
    onSelected: (DravaZoItem) -> Unit,
    modifier: Modifier = Modifier
) {
    DravaZoRegularSelectableItem(
        item = item,
        selected = isSelected,
        onSelected = onSelected,
        modifier = modifier
    )
}

/**
 * Regular layout plus a test tag that is fixed for this offer type.
 */
@Composable
fun BuyLitresSubscriptionOfferItem(
    item: RegularOfferItem.BuyLitresSubscriptionOfferItem,
    isSelected: Boolean,
    onSelected: (DravaZoItem) -> Unit,
    modifier: Modifier = Modifier
) {
    DravaZoRegularSelectableItem(
        item = item,
        selected = isSelected,
        onSelected = onSelected,
        modifier = modifier.testTag("ART_OFFER_LIST_SCREEN_LAYOUT_BUY_LITRES_SUBSCRIPTION_ITEM_TAG")
    )
}

/**
 * Adds no test tag, matching the other renew offer.
 */
@Composable
fun RenewLitresSubscriptionOfferItem(
    item: RegularOfferItem.RenewLitresSubscriptionOfferItem,
    isSelected: Boolean,
    onSelected: (DravaZoItem) -> Unit,
    modifier: Modifier = Modifier
) {
    DravaZoRegularSelectableItem(
        item = item,
        selected = isSelected,
        onSelected = onSelected,
        modifier = modifier
    )
}

@Composable
fun BuyBelverexOfferItem(
    item: RegularOfferItem.BuyBelverexOfferItem,
    isSelected: Boolean,
    onSelected: (DravaZoItem) -> Unit,
    onMoreInfoClick: (MoreInfoClickable) -> Unit,
    modifier: Modifier = Modifier
) {
    // BuyBelverex and MegafonOneClick are the only items here that pass onMoreInfoClick through,
    // and so the only ones that can show a more-info action.
    DravaZoRegularSelectableItemWithMoreInfo(
        item = item,
        selected = isSelected,
        onSelected = onSelected,
        onMoreInfoClick = onMoreInfoClick,
        modifier = modifier.testTag("ART_OFFER_LIST_SCREEN_LAYOUT_BUY_BELVEREX_ITEM_TAG")
    )
}

/**
 * Forwards to the regular layout with its own test tag and no more-info action.
 */
@Composable
fun PpdOfferItem(
    item: RegularOfferItem.PpdOfferItem,
    isSelected: Boolean,
    onSelected: (DravaZoItem) -> Unit,
    modifier: Modifier = Modifier
) {
    DravaZoRegularSelectableItem(
        item = item,
        selected = isSelected,
        onSelected = onSelected,
        modifier = modifier.testTag("ART_OFFER_LIST_SCREEN_LAYOUT_PPD_OFFER_ITEM_TAG")
    )
}

/**
 * Uses the same more-info layout as BuyBelverexOfferItem but adds no test tag, so this function
 * gives tests no tag to find it by.
 */
@Composable
fun MegafonOneClickOfferItem(
    item: RegularOfferItem.MegafonOneClickOfferItem,
    isSelected: Boolean,
    onSelected: (DravaZoItem) -> Unit,
    onMoreInfoClick: (MoreInfoClickable) -> Unit,
    modifier: Modifier = Modifier
) {
    DravaZoRegularSelectableItemWithMoreInfo(
        item = item,
        selected = isSelected,
        onSelected = onSelected,
        onMoreInfoClick = onMoreInfoClick,
        modifier = modifier
    )
}
