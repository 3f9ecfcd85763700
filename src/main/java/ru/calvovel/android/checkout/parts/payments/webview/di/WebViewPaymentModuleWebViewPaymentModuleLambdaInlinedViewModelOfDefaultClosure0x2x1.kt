/*
 * Constructs a WebViewPaymentViewModel for Koin around a WebViewPaymentStateHandler fetched from
 * the Scope passed to invoke.
 */
package ru.calvovel.android.checkout.parts.payments.webview.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.webview.domain.WebViewPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.webview.presentation.viewmodel.WebViewPaymentViewModel

class WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedViewModelOfDefaultClosure0x2x1 :
    (Scope, ParametersHolder) -> WebViewPaymentViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): WebViewPaymentViewModel {
        // The lookup is by declared type. If WebViewPaymentStateHandler has no binding, Koin
        // throws before the view model is built.
        val handler: WebViewPaymentStateHandler = scope.get()
        return WebViewPaymentViewModel(handler)
    }
}
