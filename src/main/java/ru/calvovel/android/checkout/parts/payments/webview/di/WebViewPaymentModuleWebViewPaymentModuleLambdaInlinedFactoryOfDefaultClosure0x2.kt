/*
 * Assembles a WebViewPaymentEffectHandler for Koin. Each invoke resolves six use cases from the
 * Scope, one get per dependency, and hands them to the handler's constructor positionally.
 * CreateOrderUseCase is one of them, so a binding for it must be reachable from this scope, such
 * as the factory in the Closure0x1 file.
 */
package ru.calvovel.android.checkout.parts.payments.webview.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.domain.usecases.NotifyUnhandledCaseUseCase
import ru.calvovel.android.checkout.domain.usecases.StartAwaitOrderCompleteUseCase
import ru.calvovel.android.checkout.domain.usecases.StopAwaitOrderCompleteUseCase
import ru.calvovel.android.checkout.parts.checkorder.domain.usecase.StartCheckingPaymentStateUseCase
import ru.calvovel.android.checkout.parts.checkorder.domain.usecase.StopCheckingPaymentStateUseCase
import ru.calvovel.android.checkout.parts.payments.webview.domain.WebViewPaymentEffectHandler
import ru.calvovel.android.checkout.parts.payments.webview.domain.usecase.CreateOrderUseCase

class WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> WebViewPaymentEffectHandler {
    override fun invoke(scope: Scope, holder: ParametersHolder): WebViewPaymentEffectHandler {
        // Each lookup is selected by its local variable's type. The first lookup with no
        // definition throws, which stops construction before any handler exists.
        val startCheckingPaymentState: StartCheckingPaymentStateUseCase = scope.get()
        val stopCheckingPaymentState: StopCheckingPaymentStateUseCase = scope.get()
        val startAwaitOrderComplete: StartAwaitOrderCompleteUseCase = scope.get()
        val stopAwaitOrderComplete: StopAwaitOrderCompleteUseCase = scope.get()
        val notifyUnhandledCase: NotifyUnhandledCaseUseCase = scope.get()
        val createOrder: CreateOrderUseCase = scope.get()
        // The arguments must follow the constructor's parameter order.
        return WebViewPaymentEffectHandler(
            startCheckingPaymentState,
            stopCheckingPaymentState,
            startAwaitOrderComplete,
            stopAwaitOrderComplete,
            notifyUnhandledCase,
            createOrder
        )
    }
}
