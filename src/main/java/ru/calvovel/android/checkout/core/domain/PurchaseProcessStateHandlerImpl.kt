/*
 * Concrete purchase state handler: the generic StateHandlerImpl configured to start from
 * PurchaseState.None and to use the given reducer, effect handler, logger and scope.
 */
package ru.calvovel.android.checkout.core.domain

import ru.calvovel.android.checkout.core.domain.model.PurchaseEffect
import ru.calvovel.android.checkout.core.domain.model.PurchaseMsg
import ru.calvovel.android.checkout.core.domain.model.PurchaseState
import ru.calvovel.tea.StateHandlerImpl
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

/**
 * The effect type appears only here, because the implemented interface names just the state and
 * message types.
 */
class PurchaseProcessStateHandlerImpl(
    reducer: PurchaseProcessReducer,
    effectHandler: PurchaseProcessEffectHandler,
    logger: StateHandlerLogger,
    scope: StateHandlerScope
) : PurchaseProcessStateHandler, StateHandlerImpl<PurchaseState, PurchaseMsg, PurchaseEffect>(
    defaultState = PurchaseState.None,
    scope = scope,
    reducer = reducer,
    effectHandler = effectHandler,
    logger = logger
)
