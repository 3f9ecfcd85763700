/*
 * Fixes the generic StateHandler contract to purchase states and purchase messages for the
 * checkout flow.
 */
package ru.calvovel.android.checkout.core.domain

import ru.calvovel.android.checkout.core.domain.model.PurchaseMsg
import ru.calvovel.android.checkout.core.domain.model.PurchaseState
import ru.calvovel.tea.StateHandler

interface PurchaseProcessStateHandler : StateHandler<PurchaseState, PurchaseMsg>
