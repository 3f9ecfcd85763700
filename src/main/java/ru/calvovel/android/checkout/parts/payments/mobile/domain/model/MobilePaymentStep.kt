package ru.calvovel.android.checkout.parts.payments.mobile.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Sealed class representing different steps in the mobile payment process:
 * - WaitingPhoneNumber - phone number has to be entered
 * - OrderConfirmation - order confirmation is shown
 * - WaitingCode - verification code has to be entered before [WaitingCode.endTimeMs]
 * - CheckingCode - the entered code is being checked
 */
@Serializable
@Parcelize
sealed class MobilePaymentStep : Parcelable {

    @Serializable
    @Parcelize
    data object WaitingPhoneNumber : MobilePaymentStep() {
        /**
         * Fixed name overrides the generated data object toString, keeping output identical across
         * all steps.
         */
        override fun toString(): String = "WaitingPhoneNumber"
    }

    @Serializable
    @Parcelize
    data object OrderConfirmation : MobilePaymentStep() {
        override fun toString(): String = "OrderConfirmation"
    }

    @Serializable
    @Parcelize
    data class WaitingCode(val endTimeMs: Long) : MobilePaymentStep() {
        /**
         * toString returns only the step name, so endTimeMs never appears in logs or string output
         * of this step.
         */
        override fun toString(): String = "WaitingCode"
    }

    @Serializable
    @Parcelize
    data class CheckingCode(val code: String, val endTimeMs: Long) : MobilePaymentStep() {
        /**
         * The entered code is left out of toString, so logging the step never exposes the code or
         * the deadline.
         */
        override fun toString(): String = "CheckingCode"
    }
}
