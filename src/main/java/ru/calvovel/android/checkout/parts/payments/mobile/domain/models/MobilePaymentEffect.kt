/*
 * Defines the closed set of effects a mobile payment flow can ask for, and each one is a data
 * class carrying the values needed to carry it out. Since the interface is sealed, a when over it
 * can be exhaustive. Most cases override toString to print only the class name, so their fields
 * stay out of the string form.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.models

import ru.calvovel.android.checkout.core.models.CheckoutSum

sealed interface MobilePaymentEffect {
    data class UnhandledCase(
        val state: MobilePaymentState,
        val msg: MobilePaymentMsg
    ) : MobilePaymentEffect {
        /**
         * The string shows both fields through their own toString, so an InputPhoneNumber message
         * here shows its shouldSave flag but not the number.
         */
        override fun toString(): String {
            return "UnhandledCase(state=$state, msg=$msg)"
        }
    }

    data class SendMegafoneCodeRequest(
        val checkoutSum: CheckoutSum,
        val phoneNumber: String
    ) : MobilePaymentEffect {
        override fun toString(): String {
            return "MobilePaymentEffect.SendMegafoneCodeRequest"
        }
    }

    data class SavePhoneNumber(
        val phoneNumber: String
    ) : MobilePaymentEffect {
        override fun toString(): String {
            return "MobilePaymentEffect.SavePhoneNumber"
        }
    }

    data class WaitCodeExpired(
        val endTimeMs: Long,
    ) : MobilePaymentEffect {
        override fun toString(): String {
            return "MobilePaymentEffect.WaitCodeExpired"
        }
    }

    data class RestartPayment(
        val checkoutSum: CheckoutSum,
        val phoneNumber: String
    ) : MobilePaymentEffect {
        override fun toString(): String {
            // Only the checkout item from checkoutSum is printed, and phoneNumber is left out.
            return "MobilePaymentEffect.RestartPayment(checkoutItem=${checkoutSum.checkoutItem})"
        }
    }

    data class CheckCode(
        val orderId: String,
        val code: String,
    ) : MobilePaymentEffect {
        override fun toString(): String {
            return "MobilePaymentEffect.CheckCode"
        }
    }

    data class CheckOrderStatus(
        val orderId: String,
        val phoneNumber: String,
    ) : MobilePaymentEffect {
        override fun toString(): String {
            return "MobilePaymentEffect.CheckOrderStatus"
        }
    }
}
