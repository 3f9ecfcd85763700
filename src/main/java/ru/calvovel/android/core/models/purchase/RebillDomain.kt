/*
 * Holds a rebill's id, name, brand and payment system, both parcelable and serializable.
 */
package ru.calvovel.android.core.models.purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class RebillDomain(
    val id: String,
    val name: String,
    val brand: String,
    val paymentSystem: PaymentSystemDomain
) : Parcelable {
    /**
     * Overrides the generated data-class form, so only name appears.
     */
    override fun toString(): String {
        return name.toString()
    }
}
