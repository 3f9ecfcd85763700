/*
 * Models offer rows for a list as a sealed set of data classes, each with a title, so an
 * exhaustive when over them, as in buttonTextResId, can choose each row's button label.
 */
package ru.calvovel.android.dravazo.presentation.item.dravazo

sealed interface DravaZoListItem {
    val title: String

    data class BuyLitresSubscriptionNewOfferListItem(
        override val title: String,
        val priceModel: DravaZoItemPrice.RenewablePrice
    ) : DravaZoListItem {
    }

    data class BuyLitresSubscriptionPlansOfferListItem(
        override val title: String,
        val priceModel: DravaZoItemPrice.RenewablePrice
    ) : DravaZoListItem {
    }

    /**
     * bookCount is held as ready-to-show text rather than a number.
     */
    data class BuyLitresSubscriptionMaximumPlanOfferListItem(
        override val title: String,
        val priceModel: DravaZoItemPrice.RenewablePrice,
        val bookCount: String
    ) : DravaZoListItem {
    }


    data class TakeBySubscriptionTokenOfferListItem(
        override val title: String,
        val subtitle: String
    ) : DravaZoListItem
}
