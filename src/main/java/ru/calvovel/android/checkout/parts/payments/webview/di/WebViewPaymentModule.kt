/*
 * Registers Koin bindings for the web-view payment feature: a reducer at module level, and the
 * effect handler, scenario, view model and state handler inside the payment scope. The state
 * handler is the implementation wrapped by saveStateHandler. Both get the same coroutine scope,
 * which is bound under its own qualifier and cancelled when the payment scope closes.
 */
package ru.calvovel.android.checkout.parts.payments.webview.di

import kotlinx.coroutines.cancel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.dsl.onClose
import ru.calvovel.android.checkout.di.PAYMENT_SCOPE_NAME
import ru.calvovel.android.checkout.parts.payments.webview.domain.WebViewPaymentEffectHandler
import ru.calvovel.android.checkout.parts.payments.webview.domain.WebViewPaymentReducer
import ru.calvovel.android.checkout.parts.payments.webview.domain.WebViewPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.webview.domain.WebViewPaymentStateHandlerImpl
import ru.calvovel.android.checkout.parts.payments.webview.domain.saveStateHandler
import ru.calvovel.android.checkout.parts.payments.webview.domain.scenario.PayByWebViewScenario
import ru.calvovel.android.checkout.parts.payments.webview.presentation.viewmodel.WebViewPaymentViewModel
import ru.calvovel.tea.StateHandlerScope

val webViewPaymentModule: Module = module {
    // A new reducer on each request, which can also be resolved outside the payment scope.
    factoryOf(::WebViewPaymentReducer)
    // The state handler lives in the payment scope (one per payment flow, its StateHandlerScope
    // cancelled when the scope closes); what uses it is resolved there too.
    scope(named(PAYMENT_SCOPE_NAME)) {
        factoryOf(::WebViewPaymentEffectHandler)
        // This qualifier keeps this StateHandlerScope apart from any other StateHandlerScope
        // binding in the scope.
        val stateHandlerScopeName = named("WEB_VIEW_PAYMENT_STATE_HANDLER_SCOPE")
        scoped<StateHandlerScope>(stateHandlerScopeName) { StateHandlerScope() } onClose { it?.cancel() }
        scoped<WebViewPaymentStateHandler> {
            val stateHandlerScope = get<StateHandlerScope>(stateHandlerScopeName)
            // The implementation and the save wrapper get the same scope instance, so the onClose
            // cancel reaches both.
            WebViewPaymentStateHandlerImpl(get(), get(), stateHandlerScope, get())
                .saveStateHandler(stateHandlerScope, get())
        }
        factoryOf(::PayByWebViewScenario)

        viewModelOf(::WebViewPaymentViewModel)
    }
}
