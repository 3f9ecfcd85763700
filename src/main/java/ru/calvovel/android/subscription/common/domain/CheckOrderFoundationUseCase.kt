/*
 * Polls the repository for an order's status until it is ok, failed or missing, or until five
 * minutes elapse. A null or failed order returns the failed balance at once. An ok order is mapped
 * through toUserBalance. Any other status waits three seconds and retries. The timeout exception
 * is caught and turned into the failed balance. The class and invoke are open, so subclasses can
 * replace the polling.
 */
package ru.calvovel.android.subscription.common.domain

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import ru.calvovel.android.core.models.purchase.UserBalance
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.models.purchase.OrderResponse

open class CheckOrderFoundationUseCase(
    private val purchaseBelverexRepository: PurchaseBelverexRepository,
    private val logger: Logger
) {

    private companion object {
        private const val AWAIT_BALANCE_TIMEOUT = 300 * 1000L //5 min
        private const val DELAY_BETWEEN_ATTEMPTS = 3_000L
    }

    open suspend operator fun invoke(orderId: String): UserBalance {
        try {
            return withTimeout(timeMillis = AWAIT_BALANCE_TIMEOUT) {
                val userBalance = UserBalance.failed
                for (attempt in 0 until Int.MAX_VALUE) {
                    val order = purchaseBelverexRepository.checkOrder(orderId)
                    logger.d("Card purchase; await balance $attempt attempt, result: ${order?.payload?.data?.status}")
                    when {
                        // A missing order stops polling immediately instead of being retried.
                        order == null ->
                            return@withTimeout userBalance

                        order.isOk() ->
                            return@withTimeout order.toUserBalance()

                        order.isFailed() ->
                            return@withTimeout userBalance
                    }
                    delay(DELAY_BETWEEN_ATTEMPTS)
                }
                userBalance
            }
        } catch (e: TimeoutCancellationException) {
            logger.e(e, "Card purchase; await balance failed with timeout")
            return UserBalance.failed
        }
    }

}

fun OrderResponse.toUserBalance(): UserBalance {
    // The state string is chosen from the two checks: ok gives closed_ok, failed gives failed, and
    // a still-pending order gives unknown. The amount is taken from the payload data, and the
    // response's status is passed as the third field.
    val state = if (isOk()) "closed_ok" else if (isFailed()) "failed" else
        "unknown"
    return UserBalance(state, payload.data.amount, status)
}
