/*
 * Maps each offer item type to the string resource for its action button. Purchase and renewal
 * offers share one label, fake-door items get "read", shortened subscription offers get
 * "purchase", and the token offer gets "take".
 */
package ru.calvovel.android.dravazo.presentation.item.dravazo

import androidx.annotation.StringRes

import ru.calvovel.android.strings.R

/**
 * Mapping must stay exhaustive; a new DravaZoItem subtype fails to compile until it gets a label
 * here.
 */
@StringRes
internal fun DravaZoItem.getButtonTextResId(): Int {
    // Because when is an expression over a sealed type, it needs no else branch. Subtypes listed
    // with commas share one label, and changing a label moves every subtype in that group.
    return when (this) {
        is RegularOfferItem.BuyBelverexOfferItem,
        is RegularOfferItem.BuyLitresSubscriptionOfferItem,
        is RegularOfferItem.MegafonOneClickOfferItem,
        is RegularOfferItem.PpdOfferItem,
        is RegularOfferItem.RenewBelverexOfferItem,
        is RegularOfferItem.RenewLitresSubscriptionOfferItem,
        is RegularOfferItem.TakeByBelverexOfferItem -> R.string.art_offer_list_action_text
        is RegularOfferItem.FakeDoorReadWithAdsItem,
        is RegularOfferItem.FakeDoorPPDItem,
        is RegularOfferItem.FakeDoorReadWithoutAdsWithSubscriptionItem -> R.string.action_read
        is RegularOfferItem.BuyBookShelfShortennedOfferItem,
        is RegularOfferItem.BuyEasyReadingShortennedOfferItem,
        is RegularOfferItem.BuyOptimalShortennedOfferItem -> R.string.subscription_purchase
        is DravaZoItem.TakeBySubscriptionTokenOfferItem -> R.string.subscription_plan_button_take
    }
}
