/*
 * Cancel is a UrlPaymentMsg carrying whether other payments should be shown; its toString includes
 * that flag.
 */
package ru.calvovel.android.checkout.parts.payments.url.models

sealed interface UrlPaymentUserMsg : UrlPaymentMsg {
    data class Cancel(val showOtherPayments: Boolean) : UrlPaymentUserMsg {
        override fun toString(): String {
            return "UrlPaymentUserMsg.Cancel(showOtherPayments=$showOtherPayments)"
        }
    }
}
