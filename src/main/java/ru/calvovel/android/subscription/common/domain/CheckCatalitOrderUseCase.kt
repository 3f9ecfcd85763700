/*
 * Polls the catalit client for an order's top-up state until it settles or five minutes pass, and
 * returns the resulting balance. Each attempt makes one callback-based request. An ok balance is
 * returned as it is. An unknown or failed state ends polling with the failed balance. Any other
 * state waits three seconds and retries. A timeout is caught and also becomes the failed balance.
 */
package ru.calvovel.android.subscription.common.domain

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.purchase.UserBalance
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.catalit.LTCatalitClient

@AllOpen
class CheckCatalitOrderUseCase(
    private val client: LTCatalitClient,
    private val logger: Logger
) {

    private companion object {
        private const val AWAIT_BALANCE_TIMEOUT = 300 * 1000L //5 min
        private const val DELAY_BETWEEN_ATTEMPTS = 3000L
    }

    /**
     * 300 000 ms with a 3 000 ms pause gives at most about 100 attempts, fewer when requests are
     * slow.
     */
    suspend operator fun invoke(orderId: String): UserBalance {
        try {
            return withTimeout(timeMillis = AWAIT_BALANCE_TIMEOUT) {
                val userBalance = UserBalance.failed
                // The loop bound is effectively unlimited, so withTimeout is what ends a
                // still-pending order.
                for (attempt in 0 until Int.MAX_VALUE) {
                    val balanceFromNetwork = checkBalanceInternal(orderId)
                    logger.d("Card purchase; await balance $attempt attempt, result: ${balanceFromNetwork.state}")
                    when {
                        balanceFromNetwork.isOk() ->
                            return@withTimeout balanceFromNetwork

                        // An unknown state is not retried; it gives up at once, the same as
                        // failed.
                        balanceFromNetwork.isUnknown() ->
                            return@withTimeout userBalance

                        balanceFromNetwork.isFailed() ->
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

    private suspend fun checkBalanceInternal(orderId: String): UserBalance {
        return suspendCancellableCoroutine { cont ->
            val topUpStateCallback = TopUpStateCallback(cont)
            val topUpErrorCallback = TopUpErrorCallback(cont)
            client.requestTopUpState(orderId, topUpStateCallback, topUpErrorCallback)
        }
    }
}
