/*
 * Declares the order operations of a purchase flow: creating, re-requesting and confirming an
 * order, plus suspending waits on its payment state, each keyed by an integer order id. Order
 * calls return Either with PurchaseErrorDomain on the Left, while the analytics call reports
 * NetworkFailure instead. The await-complete task pairs with its stop call: stopping makes a
 * running start return Stopped.
 */
package ru.calvovel.android.purchases.requestorder.domain.repository

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.purchases.requestorder.domain.model.OrderConfirmationParamsDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePromotionsDomain

interface OrderRepository {

    suspend fun createOrder(
        purchaseTraceId: String,
        purchaseItem: PurchaseItemDomain,
        sourceInternal: SourceInternal,
        currency: String?
    ): Either<PurchaseErrorDomain, PurchaseOrderDomain>

    /**
     * isConsiderBonuses asks for the order to be fetched with bonuses taken into account or not.
     */
    suspend fun requestOrder(
        orderId: Int,
        isConsiderBonuses: Boolean
    ): Either<PurchaseErrorDomain, PurchaseOrderDomain>

    suspend fun confirmOrder(
        orderId: Int,
        orderConfirmationParams: OrderConfirmationParamsDomain
    ): Either<PurchaseErrorDomain, PurchaseOrderDomain>

    /**
     * Right value Unit means the task ran to its end; AlreadyRunning reports a second start while one is
     * active, Stopped a task that stopAwaitOrderCompleteTask ended.
     */
    suspend fun startAwaitOrderCompleteTask(
        orderId: Int,
        onPaymentCompleted: suspend () -> Unit
    ): Either<AwaitOrderFailure, Unit>
    /**
     * Ends an active await task, whose start call then returns Stopped.
     */
    suspend fun stopAwaitOrderCompleteTask()
    /**
     * Suspends until the order carries a payment URL or a purchase error is reported.
     */
    suspend fun awaitPaymentUrlCreation(orderId: Int): Either<PurchaseErrorDomain, PurchaseOrderDomain>
    suspend fun awaitPaymentOtpInfoCreation(orderId: Int): Either<PurchaseErrorDomain, PurchaseOrderDomain>
    /**
     * A Right null means no promotions data, not a failure.
     */
    suspend fun getOrderAnalytics(orderId: Int): Either<NetworkFailure, PurchasePromotionsDomain?>
}
