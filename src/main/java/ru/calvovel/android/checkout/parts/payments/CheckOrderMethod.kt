package ru.calvovel.android.checkout.parts.payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
sealed class CheckOrderMethod : Parcelable {
    @Serializable
    @Parcelize
    data class ByOrderId(
        val orderId: Int,
        val awaitFinalStatus: Boolean,
        val checkIssuance: Boolean
    ) : CheckOrderMethod() {
        /**
         * toString is overridden, so logs and the data class default never show orderId or the two
         * flags.
         */
        override fun toString(): String = "CheckOrderMethod.ByOrderId"
    }

    /** No order id is known and the payment needs no order check (custom purchase sets). */
    @Serializable
    @Parcelize
    data object SkipChecking : CheckOrderMethod()

    /** No order id is known: the payment is confirmed by the account balance. */
    @Serializable
    @Parcelize
    data object ByBalance : CheckOrderMethod()
}
