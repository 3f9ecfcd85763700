/*
 * Polls an order through PurchaseApi inside a RetryTask and turns the outcome into either a
 * Boolean or a CheckOrderFailure. Each fetch catches IOException and HttpException and returns
 * them as NetworkFailure values, so the task yields a nested Either. The outer layer comes from
 * the task itself and the inner one from the fetch. Payment checks keep their task in
 * paymentStateTask so cancelPaymentStateCheckingTask can stop a running poll; issuance checks keep
 * no reference and cannot be cancelled this way.
 */
package ru.calvovel.android.checkout.parts.checkorder.data

import java.io.IOException
import retrofit2.HttpException
import ru.calvovel.android.checkout.parts.checkorder.domain.CheckOrderRepository
import ru.calvovel.android.checkout.parts.checkorder.failure.CheckOrderFailure
import ru.calvovel.android.checkout.utils.RetryTask
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.network.foundation.models.purchase.OrderResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class CheckOrderRepositoryImpl(
    private val purchaseApi: PurchaseApi,
    private val currentTimeProvider: CurrentTimeProvider,
) : CheckOrderRepository {

    companion object {}

    /**
     * Holds at most one payment polling task, the latest one started by requestPaymentState, and
     * is null when none is tracked.
     */
    private var paymentStateTask: RetryTask<Either<NetworkFailure, OrderResponse>>? = null

    /**
     * Does nothing when no task is stored; clearing the field afterwards means a second call is a
     * no-op.
     */
    override fun cancelPaymentStateCheckingTask() {
        paymentStateTask?.cancel()
        paymentStateTask = null
    }

    /**
     * Gives Right(true) only when issuance.status equals "issued" and Right(false) for any other
     * status. A missing issuance block gives Left(NoIssued), and a payload error code takes
     * precedence over both.
     */
    override suspend fun requestIssuanceState(orderId: String): Either<CheckOrderFailure, Boolean> {
        val task =
            RetryTask<Either<NetworkFailure, OrderResponse>>(fetchWithRetry = {
                // Network errors map to NoConnection, HTTP errors carry the parsed error body and headers
                try {
                    Either.Right(purchaseApi.getOrder(orderId))
                } catch (e: IOException) {
                    Either.Left(NetworkFailure.NoConnection(e))
                } catch (e: HttpException) {
                    // The error body is read into a string once, so the same text feeds both
                    // errorResponse parsing and the raw body stored in HttpFailure.
                    val errorBody = e.response()?.errorBody()?.string()
                    val errorResponse = errorBody?.let { errorResponse(it) }
                    Either.Left(
                        NetworkFailure.HttpFailure(
                            e,
                            errorResponse?.error,
                            e.response()?.headers()?.toMap() ?: emptyMap(),
                            errorResponse?.payload,
                            errorBody
                        )
                    )
                }
            }, timeToWait = {
                1000
            },
                currentTimeProvider = currentTimeProvider)
        // Any Left from the task run is reported as MoneyTimeExpired, whatever produced it. A
        // Right wraps the last fetch result, which may itself be a network failure.
        return when (val result = task.run()) {
            is Either.Left -> Either.Left(CheckOrderFailure.Domain.MoneyTimeExpired)

            is Either.Right ->
                when (val response = result.value) {
                    is Either.Left -> Either.Left(
                        CheckOrderFailure.from(response.value)
                    )

                    is Either.Right -> {
                        // A successful HTTP response can still carry a server error in its
                        // payload, and that error is checked before issuance data is read.
                        val error = response.value.payload.data.error
                        if (error != null) {
                            Either.Left(CheckOrderFailure.from(error.code))
                        } else {
                            val isIssuanceStateFullySucceed =
                                response.value.payload.data.issuance?.let {
                                    it.status == "issued"
                                }
                            // For example, status "pending" gives Right(false), while issuance =
                            // null leaves the flag null and falls through to NoIssued.
                            isIssuanceStateFullySucceed?.let { Either.Right(it) } ?: Either.Left(
                                CheckOrderFailure.NoIssued)
                        }
                    }
                }
        }
    }

    override suspend fun requestPaymentState(
        orderId: String,
        retryIntervalMs: Long,
        maxTimeMs: Long
    ): Either<CheckOrderFailure, Boolean> {
        // Cancels any earlier payment poll before starting another, so the field never points at a
        // stale task.
        paymentStateTask?.cancel()
        paymentStateTask = null
        // retryIntervalMs is passed positionally as the third constructor argument, while
        // maxTimeMs goes by name to maxExecutionTime.
        val task =
            RetryTask<Either<NetworkFailure, OrderResponse>>(fetchWithRetry = {
                // Network errors map to NoConnection, HTTP errors carry the parsed error body and headers
                try {
                    Either.Right(purchaseApi.getOrder(orderId))
                } catch (e: IOException) {
                    Either.Left(NetworkFailure.NoConnection(e))
                } catch (e: HttpException) {
                    val errorBody = e.response()?.errorBody()?.string()
                    val errorResponse = errorBody?.let { errorResponse(it) }
                    Either.Left(
                        NetworkFailure.HttpFailure(
                            e,
                            errorResponse?.error,
                            e.response()?.headers()?.toMap() ?: emptyMap(),
                            errorResponse?.payload,
                            errorBody
                        )
                    )
                }
            }, timeToWait = {
                1000
            }, retryIntervalMs, maxExecutionTime = maxTimeMs, currentTimeProvider = currentTimeProvider)
        // Stored before run() suspends, so cancelPaymentStateCheckingTask can reach this task
        // while it is still polling.
        paymentStateTask = task

        return when (val result = task.run()) {
            is Either.Left -> Either.Left(CheckOrderFailure.Domain.MoneyTimeExpired)

            is Either.Right ->
                when (val response = result.value) {
                    is Either.Left -> Either.Left(
                        CheckOrderFailure.from(response.value)
                    )

                    is Either.Right -> {
                        val error = response.value.payload.data.error
                        if (error != null) {
                            Either.Left(CheckOrderFailure.from(error.code))
                        } else {
                            // Any status other than "paid" gives Right(false). Unlike issuance,
                            // payment is read without a null check.
                            val isPaid = response.value.payload.data.payment.status == "paid"
                            Either.Right(isPaid)
                        }
                    }
                }
        }
    }
}
