/*
 * Binds the BLIK reducer and effect handler into the generic StateHandlerImpl, starting from
 * BlikPaymentState.None. In None, the reducer accepts only start messages; anything else is
 * reported as unhandled.
 */
package ru.calvovel.android.checkout.parts.payments.blik.domain

import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikPaymentEffect
import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikPaymentMsg
import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikPaymentState
import ru.calvovel.tea.StateHandlerImpl
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

/**
 * The logger and scope are handed straight to the generic implementation.
 */
class BlikPaymentStateHandlerImpl(
    effectHandler: BlikPaymentEffectHandler,
    logger: StateHandlerLogger,
    scope: StateHandlerScope,
    reducer: BlikPaymentReducer
) : BlikPaymentStateHandler, StateHandlerImpl<BlikPaymentState, BlikPaymentMsg, BlikPaymentEffect>(
    defaultState = BlikPaymentState.None,
    scope = scope,
    reducer = reducer,
    effectHandler = effectHandler,
    logger = logger
)
