/*
 * Models the two steps of a URL payment: first requesting payment info, then showing a web view
 * for a url. Steps are Parcelable and Serializable, so a step can be put in a Bundle or encoded as
 * JSON.
 */
package ru.calvovel.android.checkout.parts.payments.url.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
sealed class UrlPaymentStep : Parcelable {

    @Parcelize
    @Serializable
    object RequestingPaymentInfo : UrlPaymentStep() {
        override fun toString(): String {
            return "UrlPaymentStep.RequestingPaymentInfo"
        }
    }

    @Parcelize
    @Serializable
    data class ShowWebView(val url: String) : UrlPaymentStep() {
        /**
         * Returns a fixed name, so the url stays out of the text a data class would otherwise
         * print.
         */
        override fun toString(): String {
            return "UrlPaymentStep.ShowWebView"
        }
    }
}
