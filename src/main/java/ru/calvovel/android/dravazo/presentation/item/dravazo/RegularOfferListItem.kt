/*
 * Models each offer row in a list as a sealed family of immutable data classes that share a title,
 * subtitle and price, where each variant fixes which kind of price it may carry.
 */
package ru.calvovel.android.dravazo.presentation.item.dravazo

/**
 * Because the interface is sealed, a when over these variants can be exhaustive without an else
 * branch, so adding a variant makes every such when handle it.
 */
sealed interface RegularOfferListItem : DravaZoListItem {
    /**
     * Each variant overrides this with a narrower price subtype, so code holding a concrete
     * variant gets OneTimePrice, RenewablePrice or Free without a cast.
     */
    val priceModel: DravaZoItemPrice

    val subtitle: String

    /**
     * title must come from DravaZoListItem, as this variant implements nothing else, and data
     * class equality compares all three fields.
     */
    data class PpdOfferListItem(
        override val title: String,
        override val subtitle: String,
        override val priceModel: DravaZoItemPrice.OneTimePrice,
    ) : RegularOfferListItem

    /**
     * This is one of three variants that also implement MoreInfoClickable, alongside the
     * subscription purchase and the one-click offer.
     */
    data class BuyBelverexOfferListItem(
        override val title: String,
        override val subtitle: String,
        override val priceModel: DravaZoItemPrice.RenewablePrice,
    ) : RegularOfferListItem, MoreInfoClickable

    data class BuyLitresSubscriptionOfferListItem(
        override val title: String,
        override val subtitle: String,
        override val priceModel: DravaZoItemPrice.RenewablePrice,
    ) : RegularOfferListItem, MoreInfoClickable

    data class RenewBelverexOfferListItem(
        override val title: String,
        override val subtitle: String,
        override val priceModel: DravaZoItemPrice.OneTimePrice,
    ) : RegularOfferListItem

    data class RenewLitresSubscriptionOfferListItem(
        override val title: String,
        override val subtitle: String,
        override val priceModel: DravaZoItemPrice.OneTimePrice,
    ) : RegularOfferListItem

    /**
     * This and FakeDoorReadWithAdsListItem are the only variants whose price is Free.
     */
    data class TakeByBelverexOfferListItem(
        override val title: String,
        override val subtitle: String,
        override val priceModel: DravaZoItemPrice.Free,
    ) : RegularOfferListItem

    data class FakeDoorReadWithoutAdsWithSubscriptionListItem(
        override val title: String,
        override val subtitle: String,
        override val priceModel: DravaZoItemPrice.RenewablePrice,
    ) : RegularOfferListItem

    data class FakeDoorPPDListItem(
        override val title: String,
        override val subtitle: String,
        override val priceModel: DravaZoItemPrice.OneTimePrice,
    ) : RegularOfferListItem

    data class FakeDoorReadWithAdsListItem(
        override val title: String,
        override val subtitle: String,
        override val priceModel: DravaZoItemPrice.Free,
    ) : RegularOfferListItem

    data class MegafonOneClickOfferListItem(
        override val title: String,
        override val subtitle: String,
        override val priceModel: DravaZoItemPrice.OneTimePrice,
    ) : RegularOfferListItem, MoreInfoClickable
}
