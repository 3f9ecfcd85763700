/*
 * Narrows the generic state handler to this flow's state and message types, so that callers never
 * see the effect type.
 */
package ru.calvovel.android.checkout.parts.create.product.domain

import ru.calvovel.android.checkout.parts.create.product.domain.models.CreateCheckoutProductMsg
import ru.calvovel.android.checkout.parts.create.product.domain.models.CreateCheckoutProductState
import ru.calvovel.tea.StateHandler

interface CreateCheckoutProductStateHandler : StateHandler<CreateCheckoutProductState, CreateCheckoutProductMsg>
