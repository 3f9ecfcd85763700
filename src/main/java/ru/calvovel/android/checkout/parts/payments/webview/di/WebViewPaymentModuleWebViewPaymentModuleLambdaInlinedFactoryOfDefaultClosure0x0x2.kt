package ru.calvovel.android.checkout.parts.payments.webview.di

/**
 * Koin factory for PayByWebViewScenario: the same definition as
 * [WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x3x1],
 * which builds it with the same constructor arguments.
 */
typealias WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x2 = WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x3x1
