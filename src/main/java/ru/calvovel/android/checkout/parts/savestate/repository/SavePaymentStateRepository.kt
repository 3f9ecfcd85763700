/*
 * Contract for persisting checkout progress: three suspend writers store a checking snapshot, a
 * purchasing snapshot or a payment state, clear drops what was stored, and getSavedState reads it
 * back synchronously.
 */
package ru.calvovel.android.checkout.parts.savestate.repository

import ru.calvovel.android.checkout.core.domain.model.PurchaseState
import ru.calvovel.android.checkout.parts.savestate.CheckoutPaymentState
import ru.calvovel.android.checkout.parts.savestate.CheckoutSavedState

interface SavePaymentStateRepository {

    suspend fun saveCheckingOrderState(state: PurchaseState.OrderProcessing.Checking)

    suspend fun savePurchasingOrderState(state: PurchaseState.OrderProcessing.Purchasing)

    suspend fun savePaymentState(state: CheckoutPaymentState?)

    fun clear()

    fun getSavedState(): CheckoutSavedState?
}
