/*
 * Domain results fed into the website payment message flow: a payment URL was built (the order id
 * may be null), a custom set value was loaded, or a request failed with a WebRequestFailure.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.models

sealed class WebSiteLitresDomainMsg : WebSiteLitresPaymentMsg() {
    /**
     * As in CustomSetLoaded, toString prints only the name, so url, orderId and customSet do not
     * appear in its output.
     */
    data class UrlCreated(val orderId: String?, val url: String) : WebSiteLitresDomainMsg() {
        override fun toString(): String {
            return ("WebSiteLitresDomainMsg.UrlCreated")
        }
    }

    data class CustomSetLoaded(val customSet: Int) : WebSiteLitresDomainMsg() {
        override fun toString(): String {
            return ("WebSiteLitresDomainMsg.CustomSetLoaded")
        }
    }

    data class Failure(val failure: WebRequestFailure) : WebSiteLitresDomainMsg() {
        override fun toString(): String {
            return ("WebSiteLitresDomainMsg.Failure(failure=$failure)")
        }
    }
}
