/*
 * Plugs this flow's reducer and effect handler into the generic StateHandlerImpl, together with
 * the scope and logger it is given. The flow starts from CreateCheckoutProductState.None, and the
 * reducer accepts a Start message from that state. The class also implements the narrowed handler
 * interface so it can be supplied wherever that interface is expected.
 */
package ru.calvovel.android.checkout.parts.create.product.domain

import ru.calvovel.android.checkout.parts.create.product.domain.models.CreateCheckoutProductEffect
import ru.calvovel.android.checkout.parts.create.product.domain.models.CreateCheckoutProductMsg
import ru.calvovel.android.checkout.parts.create.product.domain.models.CreateCheckoutProductState
import ru.calvovel.tea.StateHandlerImpl
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

class CreateCheckoutProductStateHandlerImpl(
    effectHandler: CreateCheckoutProductEffectHandler,
    reducer: CreateCheckoutProductReducer,
    scope: StateHandlerScope,
    logger: StateHandlerLogger
) : StateHandlerImpl<CreateCheckoutProductState, CreateCheckoutProductMsg, CreateCheckoutProductEffect>(
    CreateCheckoutProductState.None,
    scope,
    reducer,
    effectHandler,
    logger
), CreateCheckoutProductStateHandler
