/*
 * Two UrlPaymentMsg outcomes: Success, or Cancelled with a reason, which keeps the default data
 * class toString.
 */
package ru.calvovel.android.checkout.parts.payments.url.models

sealed interface UrlPaymentWebViewMsg : UrlPaymentMsg {

    object Success : UrlPaymentWebViewMsg {
        override fun toString(): String {
            return "UrlPaymentWebViewMsg.Success"
        }
    }

    data class Cancelled(val reason: UrlPaymentWebViewCancelReason) : UrlPaymentWebViewMsg
}
