/*
 * Checks one tracked pending order once and decides whether to keep tracking it. The order is
 * dropped if its request counter has hit the limit or its payment expiry has passed. Otherwise it
 * is saved with the counter raised by one, and then the server is asked for its status. A
 * successful order loads purchased books, is removed and is reported to analytics; a failed one is
 * removed; any other status leaves it stored for a later call.
 */
package ru.calvovel.android.purchases.pendingorders.domain.scenario

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.purchases.analytics.PurchaseAnalytics
import ru.calvovel.android.purchases.pendingorders.domain.model.PendingOrderDomain
import ru.calvovel.android.purchases.pendingorders.domain.repository.PendingOrderRepository
import ru.calvovel.android.purchases.pendingorders.domain.usecase.GetPurchasedBooksUseCase
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderStatusDomain
import ru.calvovel.android.purchases.requestorder.domain.model.asArtForPurchase
import ru.calvovel.android.purchases.requestorder.domain.usecase.RequestOrderUseCase

private const val TAG = "CheckPendingOrderScenario"
/**
 * Number of status requests allowed per order. The counter is raised before each request, so an
 * order stored with counter 0 gets requests at counters 0 through 9, and the eleventh call, at
 * counter 10, stops without a request.
 */
private const val MAX_REQUEST_COUNTER = 10

class CheckPendingOrderScenario(
    private val pendingOrderRepository: PendingOrderRepository,
    private val requestOrderUseCase: RequestOrderUseCase,
    private val getPurchasedBooksUseCase: GetPurchasedBooksUseCase,
    private val purchaseAnalytics: PurchaseAnalytics,
    private val logger: Logger
) {
    /**
     * Pending and RequestFailed leave the order stored for another check; every other case is
     * returned after the order is removed from tracking.
     */
    sealed interface Result {
        data class Completed(
            val order: PurchaseOrderDomain,
            val purchaseItemType: PurchaseItemType,
            val isSuccess: Boolean
        ) : Result
        data object Pending : Result
        data object PaymentExpired : Result
        data object RequestLimitReached : Result
        data object RequestFailed : Result
    }

    @OptIn(ExperimentalTime::class)
    suspend operator fun invoke(pendingOrder: PendingOrderDomain): Result {
        logger.d(TAG, "Check order status: order_id=${pendingOrder.orderId}, request_counter=${pendingOrder.requestCounter}")

        if (pendingOrder.requestCounter >= MAX_REQUEST_COUNTER) {
            pendingOrderRepository.remove(pendingOrder.orderId)
            logger.d(
                TAG,
                "Request limit reached and order removed from tracking: order_id=${pendingOrder.orderId}, request_counter=${pendingOrder.requestCounter}"
            )
            return Result.RequestLimitReached
        }

        // A missing or unparseable expiry string counts as not expired, so such an order is
        // limited only by the request counter. An expiry equal to the current millisecond already
        // counts as expired.
        val isPaymentExpired = pendingOrder.paymentExpiredAt
            ?.let { Instant.parseOrNull(it) }
            ?.toEpochMilliseconds()
            ?.let { expiredAt -> expiredAt <= System.currentTimeMillis() }
            ?: false

        if (isPaymentExpired) {
            pendingOrderRepository.remove(pendingOrder.orderId)
            logger.d(
                TAG,
                "Payment expired and order removed from tracking: " +
                    "order_id=${pendingOrder.orderId}, payment_expired_at=${pendingOrder.paymentExpiredAt}"
            )
            return Result.PaymentExpired
        }

        // The raised counter is saved before the network call, so a request that fails still uses
        // up one attempt.
        val updatedOrder = pendingOrder.copy(requestCounter = pendingOrder.requestCounter + 1)
        pendingOrderRepository.save(updatedOrder)
        logger.d(
            TAG,
            "Request counter updated: order_id=${updatedOrder.orderId}, request_counter=${updatedOrder.requestCounter}"
        )

        // Bonuses are not considered here. A Left result returns RequestFailed, and the order
        // stays stored with its raised counter.
        val either = requestOrderUseCase(pendingOrder.orderId, isConsiderBonuses = false)
        val order = when (either) {
            is Either.Left -> {
                logger.e(
                    TAG,
                    "Order status request failed: order_id=${pendingOrder.orderId}, error=${either.value}"
                )
                return Result.RequestFailed
            }

            is Either.Right -> either.value
        }

        when (order.status) {
            PurchaseOrderStatusDomain.SUCCESS -> {
                // Null art entries are skipped, and purchased books are requested only when at
                // least one art id remains.
                val arts = order.calculation.positions.asArtForPurchase().mapNotNull { it?.artId }
                if (arts.isNotEmpty()) {
                    getPurchasedBooksUseCase(arts)
                }

                pendingOrderRepository.remove(order.id)
                logger.d(TAG, "Order successfully issued in background and removed from tracking: order_id=${order.id}")

                // Reports the raised counter, so an order that succeeds on its first check is
                // reported with 1.
                purchaseAnalytics.orderIssuedInBackground(
                    orderId = order.id,
                    requestCounter = updatedOrder.requestCounter,
                    offerType = order.offerType,
                    purchaseOperationType = order.purchaseOperationType
                )

                // The item type comes from the stored pending order, not from the server response.
                return Result.Completed(order, pendingOrder.purchaseItemType, isSuccess = true)
            }

            PurchaseOrderStatusDomain.FAIL -> {
                pendingOrderRepository.remove(order.id)
                logger.d(TAG, "Order failed and removed from tracking: order_id=${order.id}")
                return Result.Completed(order, pendingOrder.purchaseItemType, isSuccess = false)
            }

            // Unsupported statuses are treated as still in progress. The order remains stored, so
            // the next call uses up another attempt.
            PurchaseOrderStatusDomain.WAITING_FOR_CONFIRMATION,
            PurchaseOrderStatusDomain.PAYMENT,
            PurchaseOrderStatusDomain.ISSUANCE,
            PurchaseOrderStatusDomain.UNSUPPORTED -> {
                logger.d(TAG, "Order is still pending: order_id=${order.id}, status=${order.status}")
                return Result.Pending
            }
        }
    }
}
