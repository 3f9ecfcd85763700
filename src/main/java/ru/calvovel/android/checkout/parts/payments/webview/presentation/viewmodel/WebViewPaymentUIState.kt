/*
 * Models the screen state as loading, a URL to show, or a failure.
 */
package ru.calvovel.android.checkout.parts.payments.webview.presentation.viewmodel

import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentFailure

sealed class WebViewPaymentUIState {
    data object Loading : WebViewPaymentUIState()
    data class Data(val url: String) : WebViewPaymentUIState()
    /**
     * Carries the domain failure value as the error state.
     */
    data class Error(val error: WebViewPaymentFailure) : WebViewPaymentUIState()
}
