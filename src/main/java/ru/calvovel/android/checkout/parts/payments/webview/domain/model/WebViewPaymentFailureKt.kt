@file:JvmName("WebViewPaymentFailureKt")

package ru.calvovel.android.checkout.parts.payments.webview.domain.model

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.parts.checkorder.failure.stringRes
import ru.calvovel.android.purchases.requestorder.domain.model.toStringRes

/**
 * String resource describing this failure
 */
@get:StringRes
val WebViewPaymentFailure.stringRes: Int
    get() = when (this) {
        is WebViewPaymentFailure.BackendFailure -> R.string.payment_failed_title

        is WebViewPaymentFailure.InvalidRedirect -> R.string.payment_failed_title

        is WebViewPaymentFailure.NoConnection -> R.string.payment_failed_error_connection

        is WebViewPaymentFailure.OrderAwaitCompletionFailed -> cause.toStringRes()
        is WebViewPaymentFailure.OrderCreationFailed,
        is WebViewPaymentFailure.UnsupportedPaymentSystem,
        is WebViewPaymentFailure.WebViewLoadingFailure,
        is WebViewPaymentFailure.Unknown -> R.string.something_wrong

        is WebViewPaymentFailure.OrderVerificationFailed -> cause.stringRes
    }
