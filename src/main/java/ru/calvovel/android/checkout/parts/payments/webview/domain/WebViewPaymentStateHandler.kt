/*
 * Names the webview payment StateHandler over its state and message types, so callers can depend
 * on it without the implementation.
 */
package ru.calvovel.android.checkout.parts.payments.webview.domain

import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentMsg
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState
import ru.calvovel.tea.StateHandler

interface WebViewPaymentStateHandler : StateHandler<WebViewPaymentState, WebViewPaymentMsg>
