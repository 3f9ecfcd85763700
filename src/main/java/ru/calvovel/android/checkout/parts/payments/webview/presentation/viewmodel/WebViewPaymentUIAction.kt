/*
 * Sealed set of screen commands; its one case asks to close the screen.
 */
package ru.calvovel.android.checkout.parts.payments.webview.presentation.viewmodel

sealed class WebViewPaymentUIAction {
    data object CloseScreen : WebViewPaymentUIAction()
}
