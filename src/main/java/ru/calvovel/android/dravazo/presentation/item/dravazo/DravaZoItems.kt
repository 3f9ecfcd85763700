package ru.calvovel.android.dravazo.presentation.item.dravazo

import androidx.annotation.StringRes

import ru.calvovel.android.dravazo.R

/**
 * Exhaustive when with no else: adding an DravaZoItem or RegularOfferItem subtype stops
 * compilation until it gets a label here.
 */
@get:StringRes
val DravaZoItem.buttonTextResId: Int
    get() = when (this) {
        is DravaZoItem.TakeBySubscriptionTokenOfferItem -> R.string.subscription_plan_button_take

        is DravaZoItem.BuyLitresSubscriptionMaximumPlanOfferItem,
        is DravaZoItem.BuyLitresSubscriptionPlansOfferItem -> R.string.buy_subscription_plans_button_choose_plan

        is DravaZoItem.BuyLitresSubscriptionNewOfferItem,
        is RegularOfferItem.BuyBelverexOfferItem,
        is RegularOfferItem.RenewBelverexOfferItem,
        is RegularOfferItem.BuyLitresSubscriptionOfferItem,
        is RegularOfferItem.RenewLitresSubscriptionOfferItem,
        is RegularOfferItem.MegafonOneClickOfferItem,
        is RegularOfferItem.TakeByBelverexOfferItem,
        is RegularOfferItem.PpdOfferItem -> R.string.art_offer_list_action_text

        is RegularOfferItem.FakeDoorPPDItem,
        is RegularOfferItem.FakeDoorReadWithAdsItem,
        is RegularOfferItem.FakeDoorReadWithoutAdsWithSubscriptionItem -> R.string.action_read

        is RegularOfferItem.BuyBookShelfShortennedOfferItem,
        is RegularOfferItem.BuyEasyReadingShortennedOfferItem,
        is RegularOfferItem.BuyOptimalShortennedOfferItem -> R.string.subscription_purchase
    }
