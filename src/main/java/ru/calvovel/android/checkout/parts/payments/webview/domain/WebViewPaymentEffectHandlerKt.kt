/*
 * Turns a web view payment failure into a message by wrapping it, so it can be handled like any
 * other payment message.
 */
package ru.calvovel.android.checkout.parts.payments.webview.domain

import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentFailure
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentMsg

/**
 * The failure is passed through unchanged, with no mapping by failure kind.
 */
internal fun WebViewPaymentFailure.toMsg(): WebViewPaymentMsg = WebViewPaymentMsg.Failure(this)
