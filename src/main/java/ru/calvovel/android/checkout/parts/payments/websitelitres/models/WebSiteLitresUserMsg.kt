/*
 * Models user actions as payment messages; Retry, a singleton with a fixed string form, is the
 * only one.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.models

sealed class WebSiteLitresUserMsg : WebSiteLitresPaymentMsg() {
    object Retry : WebSiteLitresUserMsg() {
        override fun toString(): String = "WebSiteLitresUserMsg.Retry"
    }
}
