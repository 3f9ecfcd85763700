/*
 * Sends purchase-order requests to PurchaseApi on the IO dispatcher, runs each call through
 * runCatching and handleNetworkErrors, and maps the payload with orderMapper. Three paths poll the
 * order through a RetryTask that repeats requestOrder: startAwaitOrderCompleteTask waits for
 * payment, and awaitPaymentUrlCreation and awaitPaymentOtpInfoCreation wait for payment data. The
 * awaitOrderCompleteTask and awaitOrderCompleteJob fields hold the single running payment wait.
 * startAwaitOrderCompleteTask fills them, and stopAwaitOrderCompleteTask cancels and clears them.
 * A running start compares the task field by identity to tell that it was stopped.
 */
package ru.calvovel.android.purchases.requestorder.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.network.foundation.models.purchase.PurchaseOrderRequest
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.safeApiCall
import ru.calvovel.android.purchases.requestorder.data.mapper.PurchaseOrderMapper
import ru.calvovel.android.purchases.requestorder.data.mapper.purchaseOperationType
import ru.calvovel.android.purchases.requestorder.data.mapper.toDomain
import ru.calvovel.android.purchases.requestorder.data.mapper.toDto
import ru.calvovel.android.purchases.requestorder.data.mapper.toOfferDto
import ru.calvovel.android.purchases.requestorder.domain.model.OrderConfirmationParamsDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderStatusDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentErrorDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentStatusDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePromotionsDomain
import ru.calvovel.android.purchases.requestorder.domain.repository.AwaitOrderFailure
import ru.calvovel.android.purchases.requestorder.domain.repository.OrderRepository
import ru.calvovel.android.purchases.requestorder.domain.utils.PurchaseExtensions.handleNetworkErrors
import ru.calvovel.android.purchases.requestorder.utils.RetryTask

/**
 * Repository for the purchase-order calls; every public call maps network failures to
 * PurchaseErrorDomain, so callers receive domain results rather than raw responses.
 */
class OrderRepositoryImpl(
    private val purchaseApi: PurchaseApi,
    private val currentTimeProvider: CurrentTimeProvider,
    private val orderMapper: PurchaseOrderMapper,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : OrderRepository {

    // Reads the purchase error bodies; unknown keys are skipped so a new server field does not
    // turn a backend error into a plain HTTP one.
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The SupervisorJob keeps a failing poll from cancelling the scope itself, so later waits can
     * still launch in it.
     */
    private val awaitScope = CoroutineScope(SupervisorJob() + coroutineDispatcherProvider.io())
    /**
     * This field and the next one are set together by startAwaitOrderCompleteTask and cleared
     * together by stopAwaitOrderCompleteTask. A start checks whether the field still holds its own
     * task by reference.
     */
    private var awaitOrderCompleteTask: RetryTask<Either<PurchaseErrorDomain, PurchaseOrderDomain>>? = null
    private var awaitOrderCompleteJob: Job? = null

    /**
     * The request is built from the item's offer DTO, its operation type and the source's
     * nameParam. handleNetworkErrors, given the lenient json, turns the caught Result into an
     * Either of PurchaseErrorDomain, and only a success is mapped.
     */
    override suspend fun createOrder(
        purchaseTraceId: String,
        purchaseItem: PurchaseItemDomain,
        sourceInternal: SourceInternal,
        currency: String?
    ): Either<PurchaseErrorDomain, PurchaseOrderDomain> = withContext(coroutineDispatcherProvider.io()) {
        runCatching {
            purchaseApi.createPurchaseOrder(
                PurchaseOrderRequest(
                    offerDto = purchaseItem.toOfferDto(),
                    purchaseTraceId = purchaseTraceId,
                    cameFromSource = sourceInternal.nameParam,
                    purchaseOperationType = purchaseItem.purchaseOperationType,
                    currency = currency
                )
            )
        }.handleNetworkErrors(json).map { orderMapper(it.payload.data) }
    }

    /**
     * Fetches the order's current state. Every polling path in this class calls it with
     * isConsiderBonuses set to false.
     */
    override suspend fun requestOrder(
        orderId: Int,
        isConsiderBonuses: Boolean
    ): Either<PurchaseErrorDomain, PurchaseOrderDomain> = withContext(coroutineDispatcherProvider.io()) {
        runCatching { purchaseApi.requestPurchaseOrder(orderId, isConsiderBonuses) }
            .handleNetworkErrors(json)
            .map { orderMapper(it.payload.data) }
    }

    /**
     * The confirmation parameters go through the toDto in OrderConfirmationParamsMapper. Its
     * errors are handled the same way as createOrder's.
     */
    override suspend fun confirmOrder(
        orderId: Int,
        orderConfirmationParams: OrderConfirmationParamsDomain
    ): Either<PurchaseErrorDomain, PurchaseOrderDomain> = withContext(coroutineDispatcherProvider.io()) {
        runCatching { purchaseApi.confirmPurchaseOrder(orderId, orderConfirmationParams.toDto()) }
            .handleNetworkErrors(json)
            .map { orderMapper(it.payload.data) }
    }

    /**
     * The first request must succeed for the wait to start; the polling then runs in the
     * repository's own scope and calls onPaymentCompleted once the order is paid.
     */
    override suspend fun startAwaitOrderCompleteTask(
        orderId: Int,
        onPaymentCompleted: suspend () -> Unit
    ): Either<AwaitOrderFailure, Unit> {
        // A job that exists but has not completed blocks a second start, even while it is still
        // lazy and unstarted. A null job or a completed job lets the start go on.
        if (awaitOrderCompleteJob?.isCompleted == false) return Either.Left(AwaitOrderFailure.AlreadyRunning)
        // The task is retried while needRetryCheckOrderComplete holds: on NoConnection, or while
        // the order is neither paid nor finished.
        val task = RetryTask(
            task = { requestOrder(orderId, isConsiderBonuses = false) },
            retryPredicate = { needRetryCheckOrderComplete(it) },
            currentTimeProvider = currentTimeProvider,
        )
        // The job starts lazily, so no polling happens until join below. The cancel calls on the
        // early-exit paths stop it before it ever runs.
        val job = awaitScope.launch(start = CoroutineStart.LAZY) {
            // A Right from the task wraps the last requestOrder result. The callback fires only if
            // that inner result is a paid order, so a finished but unpaid order ends quietly.
            val result = task.run()
            if (result is Either.Right) {
                val order = result.value
                if (order is Either.Right && isOrderPaid(order.value)) onPaymentCompleted()
            }
        }
        // Both fields are stored before the first request suspends, so a stop during that request
        // can clear them and be seen by the check below.
        awaitOrderCompleteTask = task
        awaitOrderCompleteJob = job
        val first = requestOrder(orderId, isConsiderBonuses = false)
        // If a stop cleared the field while the first request ran, the start reports Stopped and
        // does not touch the job.
        if (awaitOrderCompleteTask !== task) return Either.Left(AwaitOrderFailure.Stopped)
        // A failed first request aborts the wait with StartFailed. An order already paid calls
        // onPaymentCompleted directly and skips polling.
        when (first) {
            is Either.Left -> {
                job.cancel()
                return Either.Left(AwaitOrderFailure.StartFailed(first.value))
            }
            is Either.Right -> if (isOrderPaid(first.value)) {
                job.cancel()
                onPaymentCompleted()
                return Either.Right(Unit)
            }
        }
        // The callers take Right as the order's end: the wait returns once the polling ends, or as
        // Stopped when stopAwaitOrderCompleteTask ended it.
        job.join()
        // If stopAwaitOrderCompleteTask ran while this start waited, the field no longer matches
        // this task and Stopped is returned instead of Right.
        if (awaitOrderCompleteTask !== task) return Either.Left(AwaitOrderFailure.Stopped)
        return Either.Right(Unit)
    }

    /**
     * The task is cancelled as well as the job, and both fields are nulled. Nulling lets the next
     * start pass the guard and makes any waiting start see a mismatch.
     */
    override suspend fun stopAwaitOrderCompleteTask() {
        awaitOrderCompleteTask?.cancel()
        awaitOrderCompleteTask = null
        awaitOrderCompleteJob?.cancel()
        awaitOrderCompleteJob = null
    }

    /**
     * Polls the order until its payment carries a link to pay by, or the order or its payment
     * fails.
     */
    override suspend fun awaitPaymentUrlCreation(orderId: Int): Either<PurchaseErrorDomain, PurchaseOrderDomain> =
        awaitOrder(orderId) { order ->
            order.payment?.paymentLinks?.let { it.paymentUiUrl != null || it.paymentDeeplink != null } == true
        }

    /**
     * Polls the order until its payment carries the one-time-password info of a mobile payment.
     */
    override suspend fun awaitPaymentOtpInfoCreation(orderId: Int): Either<PurchaseErrorDomain, PurchaseOrderDomain> =
        awaitOrder(orderId) { order -> order.payment?.otp != null }

    /**
     * Unlike the order calls, this one uses safeApiCall, so its failures stay NetworkFailure
     * rather than PurchaseErrorDomain.
     */
    override suspend fun getOrderAnalytics(orderId: Int): Either<NetworkFailure, PurchasePromotionsDomain?> =
        withContext(coroutineDispatcherProvider.io()) {
            safeApiCall { purchaseApi.getPurchaseAnalytics(orderId) }.map { it.payload.data.toDomain() }
        }

    /**
     * Polling stops on any error from requestOrder, including NoConnection, which
     * needRetryCheckOrderComplete would retry. It also stops once the order is ready or finished.
     */
    private suspend fun awaitOrder(
        orderId: Int,
        isReady: (PurchaseOrderDomain) -> Boolean
    ): Either<PurchaseErrorDomain, PurchaseOrderDomain> {
        val task = RetryTask(
            task = { requestOrder(orderId, isConsiderBonuses = false) },
            retryPredicate = { result ->
                result is Either.Right && !isReady(result.value) && !isOrderFinished(result.value)
            },
            currentTimeProvider = currentTimeProvider,
        )
        // A Left from the task becomes Payment.Timeout. A Right keeps the inner error through
        // flatMap, and otherwise classifies the order.
        return when (val result = task.run()) {
            is Either.Left -> Either.Left(PurchaseErrorDomain.Payment.Timeout)
            is Either.Right -> result.value.flatMap { order ->
                when {
                    // Readiness is checked first, so a ready order is returned even if its status
                    // is FAIL. For example, an order with status FAIL and no payment link gives
                    // OrderStatus.Fail. An UNPAID payment with a null paymentError gives
                    // Unpaid(UNKNOWN_ERROR). SUCCESS without readiness falls to else and returns
                    // Right(order).
                    isReady(order) -> Either.Right(order)
                    order.status == PurchaseOrderStatusDomain.FAIL -> Either.Left(PurchaseErrorDomain.OrderStatus.Fail)
                    order.payment?.status == PurchasePaymentStatusDomain.UNPAID -> Either.Left(
                        PurchaseErrorDomain.Payment.Unpaid(
                            order.payment.paymentError ?: PurchasePaymentErrorDomain.UNKNOWN_ERROR
                        )
                    )
                    else -> Either.Right(order)
                }
            }
        }
    }

    /**
     * Keeps polling on a lost connection and while the order still waits for its payment.
     */
    internal fun needRetryCheckOrderComplete(result: Either<PurchaseErrorDomain, PurchaseOrderDomain>): Boolean =
        when (result) {
            is Either.Left -> result.value is PurchaseErrorDomain.NoConnection
            is Either.Right -> !isOrderPaid(result.value) && !isOrderFinished(result.value)
        }

    /**
     * Any one condition suffices. ISSUANCE counts as paid but not finished, and SUCCESS counts as
     * both.
     */
    private fun isOrderPaid(order: PurchaseOrderDomain): Boolean =
        order.payment?.status == PurchasePaymentStatusDomain.PAID ||
                order.status == PurchaseOrderStatusDomain.ISSUANCE ||
                order.status == PurchaseOrderStatusDomain.SUCCESS

    /**
     * A payment with UNPAID status also ends polling, even though the order status itself may not
     * be terminal.
     */
    private fun isOrderFinished(order: PurchaseOrderDomain): Boolean =
        order.status == PurchaseOrderStatusDomain.SUCCESS ||
                order.status == PurchaseOrderStatusDomain.FAIL ||
                order.status == PurchaseOrderStatusDomain.UNSUPPORTED ||
                order.payment?.status == PurchasePaymentStatusDomain.UNPAID
}
