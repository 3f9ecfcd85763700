/*
 * Represents a failed URL payment as a closed set of cases that can be matched exhaustively; the
 * cases are serializable and Parcelable so they can be persisted or passed between Android
 * components.
 */
package ru.calvovel.android.checkout.parts.payments.url.models

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.parts.payments.url.data.UrlRequestPaymentFailure
import ru.calvovel.android.purchasecommon.domain.model.UrlPaymentSystem

@Serializable
@StabilityInferred(parameters = 1)
@Parcelize
sealed class UrlPaymentFailure : Parcelable {

    /**
     * Wraps the failure reported by the payment request itself.
     */
    @Serializable
    @StabilityInferred(parameters = 0)
    @Parcelize
    data class RequestFailure(
        val failure: UrlRequestPaymentFailure
    ) : UrlPaymentFailure()

    /**
     * Pairs a web view cancel reason with the payment system it applies to.
     */
    @Serializable
    @StabilityInferred(parameters = 0)
    @Parcelize
    data class WebViewFailure(
        val paymentSystem: UrlPaymentSystem,
        val failure: UrlPaymentWebViewCancelReason
    ) : UrlPaymentFailure()
}
