/*
 * Describes the two ways a BLIK payment can fail: a wrapped top-up-by-order failure from
 * requesting processing, or an unexpected error with a message.
 */
package ru.calvovel.android.checkout.parts.payments.blik.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.parts.checktopup.failures.TopUpByOrderIdFailure

@Serializable
@Parcelize
sealed class BlikPaymentFailure : Parcelable {
    @Serializable
    data class RequestBlikProcessing(val failure: TopUpByOrderIdFailure) : BlikPaymentFailure()

    @Serializable
    data class Unexpected(val message: String) : BlikPaymentFailure()
}
