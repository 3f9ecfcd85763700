/*
 * Connects the web-site payment reducer and effect handler to the shared StateHandlerImpl, with
 * the logger and scope passed straight through. The default state is None, so a NewPayment or
 * RestorePayment message is what first moves it into Process.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.domain

import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentEffect
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentMsg
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentState
import ru.calvovel.tea.StateHandlerImpl
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

public class WebSiteLitresPaymentStateHandlerImpl(
    effectHandler: WebSiteLitresPaymentEffectHandler,
    logger: StateHandlerLogger,
    scope: StateHandlerScope,
    reducer: WebSiteLitresPaymentReducer
) : StateHandlerImpl<WebSiteLitresPaymentState, WebSiteLitresPaymentMsg, WebSiteLitresPaymentEffect>(
    logger = logger,
    defaultState = WebSiteLitresPaymentState.None,
    reducer = reducer,
    effectHandler = effectHandler,
    scope = scope
), WebSiteLitresPaymentStateHandler
