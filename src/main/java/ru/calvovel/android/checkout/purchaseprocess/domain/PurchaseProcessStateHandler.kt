/*
 * Binds the generic StateHandler to PurchaseState and PurchaseMsg, giving the purchase flow a
 * single type to inject and wrap.
 */
package ru.calvovel.android.checkout.purchaseprocess.domain

import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseMsg
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState
import ru.calvovel.tea.StateHandler

interface PurchaseProcessStateHandler : StateHandler<PurchaseState, PurchaseMsg>
