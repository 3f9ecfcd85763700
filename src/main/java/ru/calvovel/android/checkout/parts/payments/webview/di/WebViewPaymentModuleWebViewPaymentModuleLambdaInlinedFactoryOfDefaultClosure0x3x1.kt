/*
 * Each invoke wraps a WebViewPaymentStateHandler, resolved from the Koin Scope, in a newly
 * constructed PayByWebViewScenario.
 */
package ru.calvovel.android.checkout.parts.payments.webview.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.webview.domain.WebViewPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.webview.domain.scenario.PayByWebViewScenario

class WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x3x1 :
    (Scope, ParametersHolder) -> PayByWebViewScenario {
    override fun invoke(scope: Scope, holder: ParametersHolder): PayByWebViewScenario {
        // The view-model factory file also resolves this handler type. Whether both get one shared
        // instance depends on how the type is bound in Koin.
        val handler: WebViewPaymentStateHandler = scope.get()
        return PayByWebViewScenario(handler)
    }
}
