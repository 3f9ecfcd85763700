/*
 * Connects the Google Play payment reducer and effect handler to the shared state-handler base,
 * starting from None, the only non-terminal state in which Start messages are accepted.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain

import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentEffect
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentMsg
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentState
import ru.calvovel.tea.StateHandlerImpl
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

/**
 * The constructor only forwards its dependencies. All behaviour beyond the reducer and the effect
 * handler comes from StateHandlerImpl.
 */
class GooglePlayPaymentStateHandlerImpl(
    effectHandler: GooglePlayPaymentEffectHandler,
    logger: StateHandlerLogger,
    coroutineScope: StateHandlerScope,
    reducer: GooglePlayPaymentReducer
) : StateHandlerImpl<GooglePlayPaymentState, GooglePlayPaymentMsg, GooglePlayPaymentEffect>(
    defaultState = GooglePlayPaymentState.None,
    scope = coroutineScope,
    reducer = reducer,
    effectHandler = effectHandler,
    logger = logger,
), GooglePlayPaymentStateHandler
