/*
 * Connects the mobile payment reducer and effect handler to the generic StateHandlerImpl, which
 * starts from MobilePaymentState.None and runs with the given scope and logger. The handler is
 * typed by the MobilePaymentStateHandler interface, and MobilePaymentReducer and
 * MobilePhoneEffectHandler supply its reducer and effects.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain

import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentEffect
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentMsg
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState
import ru.calvovel.tea.StateHandlerImpl
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

class MobilePaymentStateHandlerImpl(
    effectHandler: MobilePhoneEffectHandler,
    logger: StateHandlerLogger,
    scope: StateHandlerScope,
    reducer: MobilePaymentReducer
) : MobilePaymentStateHandler,
    StateHandlerImpl<MobilePaymentState, MobilePaymentMsg, MobilePaymentEffect>(
        defaultState = MobilePaymentState.None,
        scope = scope,
        reducer = reducer,
        effectHandler = effectHandler,
        logger = logger
    )
