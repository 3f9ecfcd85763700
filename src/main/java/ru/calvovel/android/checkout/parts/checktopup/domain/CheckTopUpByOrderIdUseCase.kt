/*
 * Asks TopUpRepository for the top-up state of an order and turns it into either the balance or a
 * domain failure. Repository failures pass through as they are. A status of closed_ok yields the
 * balance. Failed or unknown yields Cancelled or Failed, depending on the error code. Any other
 * status is reported to Crashlytics and treated as Failed. Every path after the request logs a
 * support line, except a repository failure.
 */
package ru.calvovel.android.checkout.parts.checktopup.domain

import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.calvovel.android.checkout.parts.checktopup.failures.TopUpByOrderIdFailure
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger

class CheckTopUpByOrderIdUseCase(
    private val topUpRepository: TopUpRepository,
    private val logger: Logger,
) {

    suspend operator fun invoke(
        orderId: String,
    ): Either<TopUpByOrderIdFailure, Float> {

        logger.i("checkout", "logs4support:: TopUp checking started by orderId $orderId")
        val response = topUpRepository.requestTopUpState(orderId)

        return when (response) {
            is Either.Left -> response
            is Either.Right -> {
                val state = response.value
                when (state.status) {
                    SUCCESS -> {
                        logger.i("checkout", "logs4support:: TopUp checking completed.")
                        Either.Right(state.balance)
                    }
                    FAILED, UNKNOWN -> {
                        logger.i("checkout", "logs4support:: TopUp checking failed. State is $state")
                        // Only error code 255 means Cancelled; a null errorCode gives null, which
                        // never equals 255, so it falls to Failed, as does a code such as 12.
                        val failure = if (state.errorCode?.toInt() == 255) {
                            TopUpByOrderIdFailure.Domain.Cancelled
                        } else {
                            TopUpByOrderIdFailure.Domain.Failed
                        }
                        Either.Left(failure)
                    }
                    else -> {
                        logger.i("checkout", "logs4support:: TopUp checking failed. Unknown state: $state")
                        // The whole state is attached as a custom key before the exception is
                        // recorded, so the report shows the unrecognised status.
                        FirebaseCrashlytics.getInstance().apply {
                            setCustomKey("info", state.toString())
                            recordException(IllegalStateException("Error while checking payment status: unknown TopUpState."))
                        }
                        Either.Left(TopUpByOrderIdFailure.Domain.Failed)
                    }
                }
            }
        }
    }

    private companion object {
        const val SUCCESS = "closed_ok"
        const val FAILED = "failed"
        const val UNKNOWN = "unknown"
    }
}
