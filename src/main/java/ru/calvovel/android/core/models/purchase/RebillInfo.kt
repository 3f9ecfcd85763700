/*
 * Holds a rebill entry's id, name, brand and payment system id, which can be serialized and passed
 * as a Parcelable.
 */
package ru.calvovel.android.core.models.purchase

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class RebillInfo(
    val id: String,
    val name: String,
    val brand: String,
    val paymentSystemId: Int,
): Parcelable {

    /**
     * Gives only name, so string conversion leaves out id, brand and paymentSystemId.
     */
    override fun toString(): String {
        return name
    }
}
