/*
 * Polls stored pending orders in one background coroutine on the IO dispatcher and reports
 * completed purchases to registered listeners. Each pass reads all orders newest first and checks
 * every one, then reads the repository again. If nothing is left the loop stops; otherwise it
 * waits for the shortest delay among the remaining orders. Locking on this instance guards
 * trackingJob and restartRequested, so a start call during a pass makes the loop run once more
 * instead of stopping.
 */
package ru.calvovel.android.purchases.pendingorders.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.purchases.pendingorders.domain.repository.PendingOrderRepository
import ru.calvovel.android.purchases.pendingorders.domain.scenario.CheckPendingOrderScenario
import ru.calvovel.android.purchases.requestorder.domain.model.asArtForPurchase

class PendingOrderTrackingService(
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val pendingOrderRepository: PendingOrderRepository,
    private val checkPendingOrderScenario: CheckPendingOrderScenario,
    private val purchaseNotifyDelegatesWrapper: PurchaseNotifyDelegatesWrapper,
    private val logger: Logger,
) {
    private var trackingJob: Job? = null
    /**
     * Set when start is called while the loop is running. The loop clears it and runs another pass
     * instead of stopping.
     */
    private var restartRequested = false
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.io())

    // Returns true when the loop stopped; false when start() asked for another pass meanwhile.
    private fun stopUnlessRestartRequested(): Boolean = synchronized(this) {
        if (restartRequested) {
            restartRequested = false
            false
        } else {
            stop()
            true
        }
    }

    /**
     * Orders checked fewer than four times are polled every 5 s and later ones every 20 s; for
     * example, a counter of 3 gives 5000 and a counter of 4 gives 20000.
     */
    private fun getDelayMillis(requestCounter: Int): Long = if (requestCounter < 4) 5_000L else 20_000L

    private fun onPurchaseCompleted(completed: CheckPendingOrderScenario.Result.Completed) {
        // Like the checkout's notifier, every bought art is reported, as completed or failed.
        val itemIds = completed.order.calculation.positions.asArtForPurchase().mapNotNull { it?.artId }
        purchaseNotifyDelegatesWrapper.delegates.forAllDo { listener ->
            itemIds.forEach { itemId ->
                if (completed.isSuccess) listener.onPurchaseComplete(itemId, completed.purchaseItemType)
                else listener.onPurchaseFail(itemId, completed.purchaseItemType)
            }
        }
    }

    @Synchronized
    fun start() {
        // A second start does not launch another job. It only asks the running loop to do one more
        // pass.
        if (trackingJob?.isActive == true) {
            logger.d("PendingOrderTrackingService", "Tracking already started")
            restartRequested = true
            return
        }
        restartRequested = false

        logger.d("PendingOrderTrackingService", "Start pending order tracking")

        trackingJob = scope.launch {
            while (isActive) {
                val pendingOrders = pendingOrderRepository
                    .getAll()
                    .sortedByDescending { it.createdAt }

                if (pendingOrders.isEmpty()) {
                    logger.d("PendingOrderTrackingService", "No pending orders")
                    // If a restart was requested, the loop continues at once, with no delay, and
                    // reads the repository afresh.
                    if (stopUnlessRestartRequested()) return@launch
                    continue
                }
                logger.d("PendingOrderTrackingService", "Check pending orders: count=${pendingOrders.size}")

                for (order in pendingOrders) {
                    // Only Completed leads to an action here. The other results leave the order
                    // for the next pass.
                    when (val result = checkPendingOrderScenario(order)) {
                        is CheckPendingOrderScenario.Result.Pending -> {
                        }
                        is CheckPendingOrderScenario.Result.PaymentExpired -> {
                        }
                        is CheckPendingOrderScenario.Result.RequestFailed -> {
                        }
                        is CheckPendingOrderScenario.Result.RequestLimitReached -> {
                        }
                        is CheckPendingOrderScenario.Result.Completed -> {
                            onPurchaseCompleted(result)
                        }
                    }
                }

                // Reads again so that the stop and delay decisions use the state left after the
                // checks, not the earlier list.
                val pendingOrdersAfterCheck = pendingOrderRepository.getAll()
                if (pendingOrdersAfterCheck.isEmpty()) {
                    logger.d("PendingOrderTrackingService", "No pending orders after check")
                    if (stopUnlessRestartRequested()) return@launch
                    continue
                }

                // The smallest delay wins, so counters of 2 and 6 give min(5000, 20000) = 5000 ms.
                val delay = pendingOrdersAfterCheck
                    .map { getDelayMillis(it.requestCounter) }
                    .min()

                logger.d("PendingOrderTrackingService", "Schedule next tracking iteration: delay=${delay}ms")

                delay(delay)
            }
        }
    }

    fun stop() {
        // With no job this does nothing. The loop also calls it from inside its own coroutine,
        // where cancel marks the job cancelled and the following return ends it.
        if (trackingJob == null) return

        logger.d("PendingOrderTrackingService", "Stop pending order tracking")

        trackingJob?.cancel()
        trackingJob = null
    }
}
