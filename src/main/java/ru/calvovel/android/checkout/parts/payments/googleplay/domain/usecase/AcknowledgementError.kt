/*
 * Lists the two ways acknowledging an in-app purchase can fail, as singleton subclasses that can
 * be serialized or passed in a Bundle.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
sealed class AcknowledgementError : Parcelable {

    /**
     * Final outcome for billing codes the use case does not expect.
     */
    @Parcelize
    @Serializable
    object AcknowledgementFailed : AcknowledgementError() {
        override fun toString(): String {
            return "AcknowledgementError.AcknowledgementFailed"
        }
    }

    /**
     * Returned for a missing connection or a transient code, so the acknowledgement can be tried
     * again.
     */
    @Parcelize
    @Serializable
    object ServiceConnectionFailed : AcknowledgementError() {
        override fun toString(): String {
            return "AcknowledgementError.ServiceConnectionFail"
        }
    }
}
