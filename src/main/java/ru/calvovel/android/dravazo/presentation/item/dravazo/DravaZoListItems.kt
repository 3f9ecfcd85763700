package ru.calvovel.android.dravazo.presentation.item.dravazo

import androidx.annotation.StringRes
import ru.calvovel.android.dravazo.R

/**
 * The `when` is exhaustive with no else branch, so a new subtype of `DravaZoListItem` fails to
 * compile here instead of silently getting a default label.
 */
@get:StringRes
val DravaZoListItem.buttonTextResId: Int
    get() = when (this) {
        is DravaZoListItem.BuyLitresSubscriptionMaximumPlanOfferListItem,
        is DravaZoListItem.BuyLitresSubscriptionPlansOfferListItem -> R.string.buy_subscription_plans_button_choose_plan

        is DravaZoListItem.BuyLitresSubscriptionNewOfferListItem,
        is RegularOfferListItem.BuyBelverexOfferListItem,
        is RegularOfferListItem.BuyLitresSubscriptionOfferListItem,
        is RegularOfferListItem.MegafonOneClickOfferListItem,
        is RegularOfferListItem.PpdOfferListItem,
        is RegularOfferListItem.RenewBelverexOfferListItem,
        is RegularOfferListItem.RenewLitresSubscriptionOfferListItem,
        is RegularOfferListItem.TakeByBelverexOfferListItem -> R.string.art_offer_list_action_text

        is DravaZoListItem.TakeBySubscriptionTokenOfferListItem -> R.string.subscription_plan_button_take

        is RegularOfferListItem.FakeDoorPPDListItem,
        is RegularOfferListItem.FakeDoorReadWithAdsListItem,
        is RegularOfferListItem.FakeDoorReadWithoutAdsWithSubscriptionListItem -> R.string.action_read
    }
