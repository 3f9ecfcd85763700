/*
 * Results that the payment browser screen sends into the website payment message flow: success,
 * cancel, or a failure wrapping a WebViewFailure. Each message's toString prints its qualified
 * name, and Failure also prints its failure.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.models

sealed class WebSiteLitresBrowserMsg : WebSiteLitresPaymentMsg() {
    object Success : WebSiteLitresBrowserMsg() {
        override fun toString(): String {
            return ("WebSiteLitresBrowserMsg.Success")
        }
    }
    data class Failure(val failure: WebViewFailure) : WebSiteLitresBrowserMsg() {
        override fun toString(): String {
            return ("WebSiteLitresBrowserMsg.Failure(failure=$failure)")
        }
    }
    object Cancel : WebSiteLitresBrowserMsg() {
        override fun toString(): String {
            return ("WebSiteLitresBrowserMsg.Cancel")
        }
    }
}
