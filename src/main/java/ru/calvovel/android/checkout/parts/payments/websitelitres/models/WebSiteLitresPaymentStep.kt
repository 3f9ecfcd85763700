/*
 * Steps of the payment screen, either waiting for a URL or showing one in a web view, each both
 * Parcelable and serializable.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class WebSiteLitresPaymentStep : Parcelable {

    @Parcelize
    @Serializable
    data class ShowWebView(val url: String) : WebSiteLitresPaymentStep() {
        /**
         * Omits the url from the text that the data class would otherwise print.
         */
        override fun toString(): String {
            return "ShowWebView"
        }
    }

    @Parcelize
    @Serializable
    object LoadingUrl : WebSiteLitresPaymentStep() {
        override fun toString(): String {
            return "LoadingUrl"
        }
    }
}
