/*
 * Concrete purchase-process handler that adds no logic of its own. It hands the purchase reducer,
 * effect handler, logger and scope to the generic StateHandlerImpl, fixes PurchaseEffect as the
 * effect type and uses PurchaseState.None as the default state.
 */
package ru.calvovel.android.checkout.purchaseprocess.domain

import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseEffect
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseMsg
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState
import ru.calvovel.tea.StateHandlerImpl
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

class PurchaseProcessStateHandlerImpl(
    reducer: PurchaseProcessReducer,
    effectHandler: PurchaseProcessEffectHandler,
    logger: StateHandlerLogger,
    scope: StateHandlerScope,
) : PurchaseProcessStateHandler, StateHandlerImpl<PurchaseState, PurchaseMsg, PurchaseEffect>(
    defaultState = PurchaseState.None,
    scope = scope,
    reducer = reducer,
    effectHandler = effectHandler,
    logger = logger,
)
