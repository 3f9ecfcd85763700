/*
 * Represents a mobile payment failure as one of two sealed cases, each wrapping a domain error, as
 * a PaymentFailure. It is Parcelable and Serializable, so it can be passed in Android bundles and
 * serialized.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.domain.model.PaymentFailure
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain

@Parcelize
@Serializable
sealed class MobilePaymentFailure : Parcelable, PaymentFailure {
    @Parcelize
    @Serializable
    data class ConfirmOrderFailure(val failure: PurchaseErrorDomain) : MobilePaymentFailure()

    @Parcelize
    @Serializable
    data class OtpCheckFailure(val failure: OtpCheckErrorDomain) : MobilePaymentFailure()
}
