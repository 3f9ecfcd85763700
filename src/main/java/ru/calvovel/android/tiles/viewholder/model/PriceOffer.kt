/*
 * Closed set of price-offer cases, each holding the text to display; because it is sealed, a
 * `when` over it can be exhaustive without an else branch, so any new case must be handled there.
 */
package ru.calvovel.android.tiles.viewholder.model

sealed interface PriceOffer {

    data class Free(val text: CharSequence) : PriceOffer
    data class ExclusiveByAbonnement(val text: CharSequence) : PriceOffer
    data class GraceSubscription(val text: CharSequence) : PriceOffer
    data class MobileSubscription(val text: CharSequence) : PriceOffer
    data class ActiveSubscription(val text: CharSequence) : PriceOffer
    data class SoonInMarket(val text: CharSequence) : PriceOffer
    /**
     * This case and Discount are the only ones with a percentage, kept as a nullable String apart
     * from the text.
     */
    data class PriceWithSubscriptionAndDiscount(
        val text: CharSequence,
        val percentage : String?
    ) : PriceOffer
    data class PriceWithSubscription(val text: CharSequence) : PriceOffer
    data class NonAvailable(val text: CharSequence) : PriceOffer
    data class Discount(val text: CharSequence, val percentage : String?) : PriceOffer
    data class AvailableBySubscription(val text: CharSequence) : PriceOffer
    data class FullPrice(val text: CharSequence) : PriceOffer
}
