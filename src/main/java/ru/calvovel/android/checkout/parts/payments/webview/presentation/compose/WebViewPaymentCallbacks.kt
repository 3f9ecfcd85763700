/*
 * Groups the payment screen's four event handlers into one value that the screen builds once and
 * hands to its layouts.
 */
package ru.calvovel.android.checkout.parts.payments.webview.presentation.compose

import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentFailure

data class WebViewPaymentCallbacks(
    val onBackButtonClick: () -> Unit,
    val onRetryButtonClick: () -> Unit,
    val onRedirectToSuccessUrl: () -> Unit,
    val onWebViewClientError: (WebViewPaymentFailure) -> Unit,
)
