/*
 * Models the stages of a mobile payment as a sealed set of steps that can be both serialized and
 * parcelled, so the current step can be saved and restored. Later steps carry the order id, and
 * the code steps also carry start and end times in milliseconds.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * [Serializable] steps of the mobile payment flow
 */
@Serializable
@Parcelize
sealed class MobilePaymentStep : Parcelable {

    @Serializable
    @Parcelize
    object WaitingPhoneNumber : MobilePaymentStep() {

        override fun toString() = "WaitingPhoneNumber"
    }

    @Serializable
    @Parcelize
    object SendingMegafoneCodeRequest : MobilePaymentStep() {

        override fun toString() = "SendingMegafoneCodeRequest"
    }

    @Serializable
    @Parcelize
    data class CheckingOrder(
        val orderId: String
    ) : MobilePaymentStep()  {

        /**
         * The fixed name leaves orderId out of the string form, while the data class equals still
         * compares it.
         */
        override fun toString() = "CheckingOrder"
    }

    @Serializable
    @Parcelize
    data class WaitingCode(
        val orderId: String,
        val startTimeMs: Long,
        val endTimeMs: Long
    ) : MobilePaymentStep() {

        override fun toString() = "WaitingCode"
    }

    @Serializable
    @Parcelize
    data class CheckingCode(
        val orderId: String,
        val code: String,
        val startTimeMs: Long,
        val endTimeMs: Long
    ) : MobilePaymentStep() {

        /**
         * Only the step name is returned, so the entered code and order id never appear in the
         * string form.
         */
        override fun toString() = "CheckingCode"
    }
}
