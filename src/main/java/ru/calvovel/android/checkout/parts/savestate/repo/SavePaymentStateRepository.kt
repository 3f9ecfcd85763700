/*
 * Declares storage for a single checkpoint of an unfinished checkout. Several save methods each
 * replace that checkpoint with a different kind of state. It can be read back, cleared, or
 * enriched with analytics info that later payment saves depend on.
 */
package ru.calvovel.android.checkout.parts.savestate.repo

import ru.calvovel.android.checkout.core.models.CheckoutState
import ru.calvovel.android.checkout.parts.savestate.CheckoutPaymentState
import ru.calvovel.android.checkout.parts.savestate.CheckoutSavedState
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState
import ru.calvovel.android.core.models.analytic.SourceInternalHistory

interface SavePaymentStateRepository {

    /**
     * SavePaymentStateRepositoryImpl keeps this only in memory and refuses to save a payment state
     * while it is missing.
     */
    data class AdditionalInfo(
        val analyticsSource: SourceInternalHistory
    )

    /** Сохранение состояния оплаты.
     * При null сохраненное состояние очищается.
     * */
    suspend fun savePaymentState(paymentState: CheckoutPaymentState?)

    @Deprecated("Используется только в старом процессе покупки")
    suspend fun checkingBalanceStarted(state: CheckoutState.Process.CheckingOrder)

    suspend fun checkingOrderStarted(state: PurchaseState.OrderProcessing.Checking)

    suspend fun saveOrderDetailsFillState(state: PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill)

    /** Получаем сохраненное состояние.
     * */
    fun getSavedCheckoutState(): CheckoutSavedState?

    /**
     * Очищаем сохраненные данные
     * */
    fun clear()

    /**
     * Unlike the save methods this is not suspending. In SavePaymentStateRepositoryImpl it writes
     * nothing to storage.
     */
    fun saveAdditionalInfo(additionalInfo: AdditionalInfo)
}
