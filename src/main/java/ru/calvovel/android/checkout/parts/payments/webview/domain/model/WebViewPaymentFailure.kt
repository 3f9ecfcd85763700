/*
 * Defines the ways a web view payment can fail and turns network failures into them. Each failure
 * is Parcelable and says through isTerminal whether it is terminal. The stringRes extension picks
 * the message resource shown for each failure. The companion maps the two network failure types
 * onto NoConnection or BackendFailure.
 */
package ru.calvovel.android.checkout.parts.payments.webview.domain.model

import androidx.annotation.StringRes
import ru.calvovel.android.purchases.requestorder.domain.model.toStringRes
import ru.calvovel.android.strings.R
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.core.domain.model.PaymentFailure
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain

/**
 * Several failures share the same generic resource, so the message alone does not tell which
 * failure occurred; only OrderAwaitCompletionFailed defers to its cause's own mapping.
 */
@get:StringRes
val WebViewPaymentFailure.stringRes: Int
    get() {
        return when (this) {
            is WebViewPaymentFailure.InvalidRedirect -> R.string.payment_failed_title
            is WebViewPaymentFailure.NoConnection -> R.string.payment_failed_error_connection
            is WebViewPaymentFailure.BackendFailure -> R.string.payment_failed_title
            is WebViewPaymentFailure.OrderAwaitCompletionFailed -> cause.toStringRes()
            is WebViewPaymentFailure.UnsupportedPaymentSystem -> R.string.something_wrong
            is WebViewPaymentFailure.WebViewLoadingFailure -> R.string.something_wrong
            is WebViewPaymentFailure.Unknown -> R.string.something_wrong
        }
    }

@Serializable
sealed class WebViewPaymentFailure(override val isTerminal: Boolean = true) : PaymentFailure, Parcelable {

    @Parcelize
    @Serializable
    data object Unknown : WebViewPaymentFailure()

    @Parcelize
    @Serializable
    data object NoConnection : WebViewPaymentFailure()

    @Parcelize
    @Serializable
    data class BackendFailure(val message: String, val code: Int) : WebViewPaymentFailure()

    // A page loading failure is not terminal
    @Parcelize
    @Serializable
    data class WebViewLoadingFailure(val message: String, val code: Int) : WebViewPaymentFailure(isTerminal = false)

    @Parcelize
    @Serializable
    data object InvalidRedirect : WebViewPaymentFailure()

    @Parcelize
    @Serializable
    data object UnsupportedPaymentSystem : WebViewPaymentFailure()

    @Parcelize
    data class OrderAwaitCompletionFailed(
        val cause: PurchaseErrorDomain
    ) : WebViewPaymentFailure()

    companion object {
        /**
         * For example, a CodeFailure with errorCode 500 becomes a BackendFailure carrying that
         * message and code 500, while every no-connection case becomes the shared NoConnection
         * object.
         */
        fun from(failure: CatalitNetworkFailure): WebViewPaymentFailure =
            when (failure) {
                is CatalitNetworkFailure.NoConnection -> NoConnection
                is CatalitNetworkFailure.CodeFailure -> BackendFailure(failure.errorMessage, failure.errorCode)
            }

        /**
         * Same mapping for the general network failure type, taking the message and code from
         * HttpFailure.
         */
        fun from(failure: NetworkFailure): WebViewPaymentFailure =
            when (failure) {
                is NetworkFailure.NoConnection -> NoConnection
                is NetworkFailure.HttpFailure -> BackendFailure(failure.message, failure.code)
            }
    }
}
