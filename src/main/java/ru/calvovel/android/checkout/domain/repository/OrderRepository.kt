/*
 * Declares the suspending calls that move an order, keyed by its Int id, through creation, waits
 * for payment data, confirmation and completion checks. Most calls return either a
 * PurchaseErrorDomain or the updated PurchaseOrderDomain, while getOrderAnalytics fails with
 * NetworkFailure instead and may succeed with null.
 */
package ru.calvovel.android.checkout.domain.repository

import ru.calvovel.android.book.promotion.data.mapper.PurchasePromotionsDataDomain
import ru.calvovel.android.checkout.domain.model.OrderConfirmationParamsDomain
import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

interface OrderRepository {

    suspend fun requestOrder(
        orderId: Int,
        isConsiderBonuses: Boolean,
    ): Either<PurchaseErrorDomain, PurchaseOrderDomain>

    suspend fun awaitPaymentUrlCreation(
        orderId: Int
    ): Either<PurchaseErrorDomain, PurchaseOrderDomain>

    suspend fun getOrderAnalytics(
        orderId: Int
    ): Either<NetworkFailure, PurchasePromotionsDataDomain?>

    suspend fun createOrder(
        purchaseTraceId: String,
        purchaseItem: PurchaseItemDomain,
        sourceInternal: SourceInternal,
        currency: String?
    ): Either<PurchaseErrorDomain, PurchaseOrderDomain>

    suspend fun awaitPaymentOtpInfoCreation(
        orderId: Int
    ): Either<PurchaseErrorDomain, PurchaseOrderDomain>

    suspend fun confirmOrder(orderId: Int, orderConfirmationParams: OrderConfirmationParamsDomain):
            Either<PurchaseErrorDomain, PurchaseOrderDomain>

    /**
     * Completion is reported as a Boolean here rather than as the order itself.
     */
    suspend fun checkOrderComplete(
        orderId: Int
    ): Either<PurchaseErrorDomain, Boolean>

    /**
     * A failure here is stopped, already running or a failed start, and the matching stop call
     * below returns nothing.
     */
    suspend fun startAwaitOrderCompleteTask(orderId: Int): Either<AwaitOrderFailure, Unit>

    suspend fun stopAwaitOrderCompleteTask()
}
