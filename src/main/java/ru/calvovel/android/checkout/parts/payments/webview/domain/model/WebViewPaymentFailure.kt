package ru.calvovel.android.checkout.parts.payments.webview.domain.model

import androidx.annotation.StringRes

import ru.calvovel.android.purchases.requestorder.domain.model.toStringRes
import ru.calvovel.android.strings.R

/**
 * Picks the user-facing message for each failure kind; several kinds share a generic message.
 */
@get:StringRes
val WebViewPaymentFailure.stringRes: Int
    get() {
        // Only an order-await failure derives its message from the nested cause; the others map to
        // fixed strings.
        return when (this) {
            is WebViewPaymentFailure.InvalidRedirect -> R.string.payment_failed_title
            is WebViewPaymentFailure.NoConnection -> R.string.payment_failed_error_connection
            is WebViewPaymentFailure.BackendFailure -> R.string.payment_failed_title
            is WebViewPaymentFailure.OrderAwaitCompletionFailed -> toStringRes(cause)
            is WebViewPaymentFailure.UnsupportedPaymentSystem -> R.string.something_wrong
            is WebViewPaymentFailure.WebViewLoadingFailure -> R.string.something_wrong
            is WebViewPaymentFailure.Unknown -> R.string.something_wrong
        }
    }
