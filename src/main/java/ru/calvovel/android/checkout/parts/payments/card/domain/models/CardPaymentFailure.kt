/*
 * Models the ways a card payment can fail as a sealed hierarchy that can be serialized and written
 * to an Android Parcel, and gives most cases their own readable toString text.
 */
package ru.calvovel.android.checkout.parts.payments.card.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.parts.payments.TopUpByCardFailure

@Parcelize
@Serializable
sealed class CardPaymentFailure : Parcelable {
    @Serializable
    data class Unexpected(val message: String) : CardPaymentFailure() {
        override fun toString(): String = "CardPaymentFailure.Unexpected(msg=$message)"
    }

    @Serializable
    @Parcelize
    data class Payment(
        val errorCode: Int,
        val code: Int = -1
    ) : CardPaymentFailure() {
        // A code other than -1 means the failure came from the 3-D Secure step
        override fun toString(): String = buildString {
            // For Payment(errorCode = 5) the default code gives
            // "CardPaymentFailure.Payment(errorCode=5, code=-1, from3ds=false)"; with code = 2 the
            // flag reads true.
            append("CardPaymentFailure.Payment(")
            append("errorCode=")
            append(errorCode)
            append(", code=")
            append(code)
            append(", from3ds=")
            append(code != -1)
            append(")")
        }
    }

    @Serializable
    data class Processing(val failure: TopUpByCardFailure) : CardPaymentFailure()

    @Serializable
    object NoConnection : CardPaymentFailure() {
        /**
         * A singleton carries no data, so a fixed name is enough.
         */
        override fun toString(): String = "CardPaymentFailure.NoConnection"
    }
}
