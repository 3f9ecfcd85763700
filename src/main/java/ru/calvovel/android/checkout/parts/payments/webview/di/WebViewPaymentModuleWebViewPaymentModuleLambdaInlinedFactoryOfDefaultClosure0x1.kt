/*
 * Builds a CreateOrderUseCase for Koin. Each invoke pulls two dependencies from the given Scope by
 * type and passes them to the constructor in the order the constructor expects.
 */
package ru.calvovel.android.checkout.parts.payments.webview.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.checkout.parts.payments.webview.domain.usecase.CreateOrderUseCase
import ru.calvovel.android.paymentorder.domain.OrderWithPaymentSystemRepository

class WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> CreateOrderUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): CreateOrderUseCase {
        // scope.get() resolves by the declared local type, so the type annotation is what picks
        // the definition. If no definition is found, Koin throws.
        val repository: OrderWithPaymentSystemRepository = scope.get()
        val manager: AnalyticManager = scope.get()
        return CreateOrderUseCase(repository, manager)
    }
}
