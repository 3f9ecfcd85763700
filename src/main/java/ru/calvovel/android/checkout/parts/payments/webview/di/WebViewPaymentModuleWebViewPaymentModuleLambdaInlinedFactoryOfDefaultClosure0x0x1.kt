package ru.calvovel.android.checkout.parts.payments.webview.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.webview.domain.WebViewPaymentEffectHandler

/**
 * Koin factory for WebViewPaymentEffectHandler, a new instance per request: each constructor
 * argument is resolved from the scope by type.
 */
class WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x1 :
    (Scope, ParametersHolder) -> WebViewPaymentEffectHandler {

    override fun invoke(scope: Scope, holder: ParametersHolder): WebViewPaymentEffectHandler =
        WebViewPaymentEffectHandler(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
