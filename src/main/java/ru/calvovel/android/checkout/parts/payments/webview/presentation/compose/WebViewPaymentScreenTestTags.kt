/*
 * Constant test-tag strings for the payment screen; the root and title tags are public, the third
 * module-internal.
 */
package ru.calvovel.android.checkout.parts.payments.webview.presentation.compose

object WebViewPaymentScreenTestTags {
    const val WEB_VIEW_PAYMENT_SCREEN_ROOT_TAG = "WEB_VIEW_PAYMENT_SCREEN_ROOT_TAG"
    const val WEB_VIEW_PAYMENT_SCREEN_TITLE_TAG = "WEB_VIEW_PAYMENT_SCREEN_TITLE_TAG"

    internal const val WEB_VIEW_ANDROID_ROOT_TAG = "WEB_VIEW_PAYMENT_SCREEN_ANDROID_ROOT_TAG"
}
