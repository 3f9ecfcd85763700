package ru.calvovel.android.dravazo.presentation.item.dravazo

/**
 * Each variant narrows priceModel to one DravaZoItemPrice subtype, so a when over this sealed
 * interface must be exhaustive and the price kind is fixed by the variant type.
 */
sealed interface RegularOfferItem : DravaZoItem {
    val subtitle: String
    val priceModel: DravaZoItemPrice

    data class TakeByBelverexOfferItem(
        override val title: String,
        override val subtitle: String,
        override val priceModel: DravaZoItemPrice.Free
    ) : RegularOfferItem

    data class PpdOfferItem(
        override val title: String,
        override val subtitle: String,
        override val priceModel: DravaZoItemPrice.OneTimePrice,
    ) : RegularOfferItem

    /**
     * Same price shape as PpdOfferItem; only the type separates the two, so they must be told
     * apart by type, not by fields.
     */
    data class FakeDoorPPDItem(
        override val title: String,
        override val subtitle: String,
        override val priceModel: DravaZoItemPrice.OneTimePrice,
    ) : RegularOfferItem

    /**
     * Free like TakeByBelverexOfferItem; the type alone separates the two.
     */
    data class FakeDoorReadWithAdsItem(
        override val title: String,
        override val subtitle: String,
        override val priceModel: DravaZoItemPrice.Free
    ) : RegularOfferItem

    data class FakeDoorReadWithoutAdsWithSubscriptionItem(
        override val title: String,
        override val subtitle: String,
        override val priceModel: DravaZoItemPrice.RenewablePrice,
    ) : RegularOfferItem

    /**
     * The three Shortenned variants share fields and a renewable price and differ by type only.
     */
    data class BuyBookShelfShortennedOfferItem(
        override val title: String,
        override val subtitle: String,
        override val priceModel: DravaZoItemPrice.RenewablePrice
    ) : RegularOfferItem

    data class BuyEasyReadingShortennedOfferItem(
        override val title: String,
        override val subtitle: String,
        override val priceModel: DravaZoItemPrice.RenewablePrice
    ) : RegularOfferItem

    data class BuyOptimalShortennedOfferItem(
        override val title: String,
        override val subtitle: String,
        override val priceModel: DravaZoItemPrice.RenewablePrice
    ) : RegularOfferItem

    /**
     * One of only two variants that are MoreInfoClickable; a renewable price, while
     * RenewBelverexOfferItem uses a one-time price.
     */
    data class BuyBelverexOfferItem(
        override val title: String,
        override val subtitle: String,
        override val priceModel: DravaZoItemPrice.RenewablePrice
    ) : RegularOfferItem, MoreInfoClickable

    data class BuyLitresSubscriptionOfferItem(
        override val title: String,
        override val subtitle: String,
        override val priceModel: DravaZoItemPrice.RenewablePrice
    ) : RegularOfferItem

    data class RenewBelverexOfferItem(
        override val title: String,
        override val subtitle: String,
        override val priceModel: DravaZoItemPrice.OneTimePrice
    ) : RegularOfferItem

    data class RenewLitresSubscriptionOfferItem(
        override val title: String,
        override val subtitle: String,
        override val priceModel: DravaZoItemPrice.OneTimePrice
    ) : RegularOfferItem

    /**
     * Also MoreInfoClickable, like BuyBelverexOfferItem; priced as a one-time charge, not a
     * renewal.
     */
    data class MegafonOneClickOfferItem(
        override val title: String,
        override val subtitle: String,
        override val priceModel: DravaZoItemPrice.OneTimePrice
    ) : RegularOfferItem, MoreInfoClickable
}
