/*
 * Represents a book's price offer as a closed set of variants: objects for cases with no data, and
 * data classes that carry prices or the related book or subscription. A `when` over the type
 * without `else` must handle every variant.
 */
package ru.calvovel.android.ui.fragments.booklists.compose.price

import androidx.compose.runtime.Immutable
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.pricemapper.SubscriptionColorProvider

/**
 * Marked immutable so Compose can treat offers as stable and skip recomposition when an equal
 * offer is passed.
 */
@Immutable
sealed interface ComposePriceOfferData {
    data object ActiveSubscription : ComposePriceOfferData
    data object ExclusiveByAbonnement : ComposePriceOfferData
    data object Free : ComposePriceOfferData
    /**
     * Only originalPrice and finalPrice are always set; the other two may be null.
     */
    data class Discount(val originalPrice:Float, val finalPrice:Float, val discountPrice:Float?, val discountPercent:Int?) : ComposePriceOfferData
    data class FullPrice(val price:Float) : ComposePriceOfferData
    data class SoonInMarket(val info: BookInfoDomain) : ComposePriceOfferData
    data object NonAvailable : ComposePriceOfferData
    data class GraceSubscription(val price:Float?) : ComposePriceOfferData
    data class PriceWithSubscription(val price:Float) : ComposePriceOfferData
    data class PriceWithSubscriptionAndDiscount(val originalPrice:Float, val discountPrice:Float, val discountPercent:Int?) : ComposePriceOfferData
    /**
     * Value equality here compares all five fields, including the color provider.
     */
    data class MobileSubscription(
            val subscriptionName:String,
            val price:Float?,
            val isSubscriptionDomain:Boolean,
            val subscription:OperatorSubscription,
            val subscriptionColorProvider: SubscriptionColorProvider,
    ) : ComposePriceOfferData
}
