/*
 * Builds the checkout state handler by passing the checkout reducer, effect handler, logger and
 * scope to the generic StateHandlerImpl, starting from CheckoutState.None and exposing the result
 * as CheckoutStateHandler.
 */
package ru.calvovel.android.checkout.core

import ru.calvovel.android.checkout.core.models.CheckoutEffect
import ru.calvovel.android.checkout.core.models.CheckoutMsg
import ru.calvovel.android.checkout.core.models.CheckoutState
import ru.calvovel.tea.StateHandlerImpl
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

class CheckoutStateHandlerImpl(
    scenario: CheckoutEffectHandler,
    reducer: CheckoutReducer,
    logger: StateHandlerLogger,
    scope: StateHandlerScope,
) : StateHandlerImpl<CheckoutState, CheckoutMsg, CheckoutEffect>(
    CheckoutState.None,
    scope,
    reducer,
    scenario,
    logger,
), CheckoutStateHandler
