/*
 * Turns an untyped source flow into a flow of WebViewPaymentUIState values.
 */
package ru.calvovel.android.checkout.parts.payments.webview.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WebViewPaymentUiStateFlow(
    private val source: Flow<Any>,
    private val viewModel: WebViewPaymentViewModel
) : Flow<WebViewPaymentUIState> {
    override suspend fun collect(collector: FlowCollector<WebViewPaymentUIState>) {
        // The flow is cold: each collect call starts a new collection of the source, through a new
        // WebViewPaymentUiStateCollector built from the downstream collector and the view model.
        source.collect(WebViewPaymentUiStateCollector(collector, viewModel))
    }
}
