/*
 * Binds the URL payment reducer and effect handler to the generic StateHandlerImpl, with None as
 * the default state and the given scope and logger. It exposes the result as
 * UrlPaymentStateHandler; the effect handler arrives under the name scenario.
 */
package ru.calvovel.android.checkout.parts.payments.url.domain

import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentEffect
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentMsg
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentState
import ru.calvovel.tea.StateHandlerImpl
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

class UrlPaymentStateHandlerImpl(
    scenario: UrlPaymentEffectHandler,
    logger: StateHandlerLogger,
    scope: StateHandlerScope,
    reducer: UrlPaymentReducer,
) : StateHandlerImpl<UrlPaymentState, UrlPaymentMsg, UrlPaymentEffect>(
    defaultState = UrlPaymentState.None,
    scope = scope,
    reducer = reducer,
    effectHandler = scenario,
    logger = logger
), UrlPaymentStateHandler
