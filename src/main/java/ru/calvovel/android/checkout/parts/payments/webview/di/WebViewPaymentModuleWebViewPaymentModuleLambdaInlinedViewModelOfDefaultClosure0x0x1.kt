package ru.calvovel.android.checkout.parts.payments.webview.di

/**
 * Koin view-model definition for WebViewPaymentViewModel: the same definition as
 * [WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedViewModelOfDefaultClosure0x2x1],
 * which builds it with the same constructor arguments.
 */
typealias WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedViewModelOfDefaultClosure0x0x1 = WebViewPaymentModuleWebViewPaymentModuleLambdaInlinedViewModelOfDefaultClosure0x2x1
