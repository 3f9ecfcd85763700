/*
 * Wires the webview payment reducer and effect handler into the generic StateHandlerImpl, together
 * with the given logger and scope.
 */
package ru.calvovel.android.checkout.parts.payments.webview.domain

import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentEffect
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentMsg
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState
import ru.calvovel.tea.StateHandlerImpl
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

/**
 * Starting from None matters because the reducer starts a payment from NewPayment or
 * RestorePayment only in that state. In any other state those messages are ignored or reported as
 * unhandled.
 */
class WebViewPaymentStateHandlerImpl(
    effectHandler: WebViewPaymentEffectHandler,
    logger: StateHandlerLogger,
    scope: StateHandlerScope,
    reducer: WebViewPaymentReducer
) : StateHandlerImpl<WebViewPaymentState, WebViewPaymentMsg, WebViewPaymentEffect>(
    defaultState = WebViewPaymentState.None,
    scope = scope,
    reducer = reducer,
    effectHandler = effectHandler,
    logger = logger,
),WebViewPaymentStateHandler
