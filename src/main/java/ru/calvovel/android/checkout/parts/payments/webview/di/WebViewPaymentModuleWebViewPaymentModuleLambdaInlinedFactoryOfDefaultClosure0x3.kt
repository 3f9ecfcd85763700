/*
 * Creates a WebViewPaymentReducer for Koin, giving it one EffectsAfterTerminalStateUseCase
 * resolved from the Scope passed to invoke.
 */
package ru.calvovel.android.checkout.parts.payments.webview.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.usecase.EffectsAfterTerminalStateUseCase
import ru.calvovel.android.checkout.parts.payments.webview.domain.WebViewPaymentReducer

class WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> WebViewPaymentReducer {
    override fun invoke(scope: Scope, holder: ParametersHolder): WebViewPaymentReducer {
        // This lookup follows that Scope's bindings, and Koin throws if none exists for this type.
        val effectsAfterTerminalState: EffectsAfterTerminalStateUseCase = scope.get()
        return WebViewPaymentReducer(effectsAfterTerminalState)
    }
}
