/*
 * Describes the two steps of a web-view payment: preparing payment data, then processing it at a
 * payment URL. Each step is serializable and parcelable.
 */
package ru.calvovel.android.checkout.parts.payments.webview.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
sealed class WebViewPaymentStep : Parcelable {

    @Serializable
    @Parcelize
    data object PreparingPaymentData : WebViewPaymentStep()

    /**
     * Carries the URL at which the payment is processed.
     */
    @Serializable
    @Parcelize
    data class ProcessingPayment(
        val paymentUrl: String,
    ) : WebViewPaymentStep()
}
