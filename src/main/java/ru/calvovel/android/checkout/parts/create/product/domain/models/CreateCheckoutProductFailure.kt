/*
 * Represents the two ways creating a checkout product can fail: a preparation failure wrapped as
 * Preparing, or a detail-free Creating failure. Being Parcelable, it can be written to an Android
 * Parcel.
 */
package ru.calvovel.android.checkout.parts.create.product.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class CreateCheckoutProductFailure : Parcelable {
    data class Preparing(val failure: PrepareCheckoutProductFailure) : CreateCheckoutProductFailure()
    /**
     * Overriding toString gives a fixed readable name instead of the default class name with a
     * hash code.
     */
    object Creating : CreateCheckoutProductFailure() {
        override fun toString(): String = "CreateCheckoutProductFailure.Creating"
    }
}
