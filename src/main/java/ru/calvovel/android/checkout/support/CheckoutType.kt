/*
 * Describes what a checkout pays for: items chosen by id, or a top-up sum in a currency.
 */
package ru.calvovel.android.checkout.support

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
sealed class CheckoutType : Parcelable {
    /**
     * Each subclass carries both annotations so that it can be serialized and parcelled.
     */
    @Serializable
    @Parcelize
    data class Purchase(val ids: List<Long>) : CheckoutType()

    @Serializable
    @Parcelize
    data class TopUp(val sum: Float, val currency: String) : CheckoutType()
}
