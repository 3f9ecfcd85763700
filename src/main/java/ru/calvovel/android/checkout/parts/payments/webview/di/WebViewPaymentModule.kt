package ru.calvovel.android.checkout.parts.payments.webview.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import ru.calvovel.android.checkout.parts.payments.webview.domain.WebViewPaymentEffectHandler
import ru.calvovel.android.checkout.parts.payments.webview.domain.WebViewPaymentReducer
import ru.calvovel.android.checkout.parts.payments.webview.domain.scenario.PayByWebViewScenario
import ru.calvovel.android.checkout.parts.payments.webview.presentation.viewmodel.WebViewPaymentViewModel

/**
 * Reducer, effect handler and scenario are factories, so each view model gets fresh instances
 * rather than shared ones.
 */
val webViewPaymentModule: Module = module {
    factoryOf(::WebViewPaymentReducer)
    factoryOf(::WebViewPaymentEffectHandler)
    factoryOf(::PayByWebViewScenario)

    viewModelOf(::WebViewPaymentViewModel)
}
