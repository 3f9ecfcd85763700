/*
 * Nested sealed group of MobilePaymentMsg. InputPhoneNumber pairs a phone number with a shouldSave
 * flag, and its string form shows only the flag.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.models

sealed interface MobilePaymentPrepareMsg : MobilePaymentMsg {
    data class InputPhoneNumber(
        val phoneNumber: String,
        val shouldSave: Boolean,
    ) : MobilePaymentPrepareMsg {
        override fun toString(): String {
            return "MobilePaymentMsg.MobilePaymentPrepareMsg.InputPhoneNumber(shouldSave=$shouldSave)"
        }
    }
}
