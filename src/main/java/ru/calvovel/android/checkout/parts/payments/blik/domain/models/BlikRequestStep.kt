/*
 * Represents the state of a BLIK request: none, in progress, or failed with a BlikPaymentFailure.
 * All three cases are both Parcelable and kotlinx-serializable.
 */
package ru.calvovel.android.checkout.parts.payments.blik.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
sealed class BlikRequestStep : Parcelable {

    @Serializable
    @Parcelize
    object None : BlikRequestStep() {
        /**
         * A plain object would print its class name with a hash, so this fixed text keeps log
         * output stable.
         */
        override fun toString(): String = "BlikRequestStep.None"
    }

    @Serializable
    @Parcelize
    object InProgress : BlikRequestStep() {
        override fun toString(): String = "BlikRequestStep.InProgress"
    }

    @Serializable
    @Parcelize
    data class Failed(
        val failure: BlikPaymentFailure
    ) : BlikRequestStep()
}
