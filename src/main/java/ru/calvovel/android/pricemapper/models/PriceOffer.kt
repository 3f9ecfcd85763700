/*
 * Represents each kind of price label as one variant of a sealed interface, so a when over
 * PriceOffer must handle every case, and every variant carries the text to display.
 */
package ru.calvovel.android.pricemapper.models

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

/**
 * Marks the type as immutable for Compose, which lets composables that take a PriceOffer skip
 * recomposition when the argument is unchanged.
 */
@Immutable
@Parcelize
sealed interface PriceOffer : Parcelable {

    val text: CharSequence

    data class Free(
        override val text: CharSequence
    ) : PriceOffer

    data class FullPrice(
        override val text: CharSequence,
    ) : PriceOffer

    /**
     * The percentage is a nullable String, so a discount can be built without any percentage
     * value.
     */
    data class Discount(
        override val text: CharSequence,
        val percentage: String?
    ) : PriceOffer

    data class AvailableBySubscription(
        override val text: CharSequence
    ) : PriceOffer

    data class ActiveSubscription(
        override val text: CharSequence
    ) : PriceOffer

    data class PriceWithSubscription(
        override val text: CharSequence
    ) : PriceOffer

    data class PriceWithSubscriptionAndDiscount(
        override val text: CharSequence,
        val percentage: String?
    ) : PriceOffer

    data class SoonInMarket(
        override val text: CharSequence
    ) : PriceOffer

    data class NonAvailable(
        override val text: CharSequence
    ) : PriceOffer

    data class ExclusiveByAbonnement(
        override val text: CharSequence
    ) : PriceOffer

    data class MobileSubscription(
        override val text: CharSequence
    ) : PriceOffer

    data class GraceSubscription(
        override val text: CharSequence
    ) : PriceOffer
}
