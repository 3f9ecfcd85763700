/*
 * Turns callback-based LTCatalitClient requests into suspend calls that return Either. Each
 * function makes a success handler and an error handler bound to one cancellable continuation,
 * hands both to the caller's block, and suspends until one handler resumes it. Failures arrive as
 * Left CatalitNetworkFailure, and success arrives as Right holding the data or Unit.
 */
package ru.calvovel.android.network.intersection

import kotlinx.coroutines.suspendCancellableCoroutine
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import kotlin.coroutines.resume

suspend inline fun <R : Any> executeCatalitRequest(
    crossinline block: (successHandler: LTCatalitClient.SuccessHandlerData<R>, errorHandler: LTCatalitClient.ErrorHandler) -> Unit,
): Either<CatalitNetworkFailure, R> = suspendCancellableCoroutine { cont ->
    val callback = object : LTCatalitClient.SuccessHandlerData<R> {
        override fun handleSuccess(data: R) {
            // The isActive check drops a late or repeated callback, such as an error after success
            // or one after cancellation, instead of resuming twice.
            if (cont.isActive) cont.resume(Either.Right(data))
        }
    }

    val errorHandler = object : LTCatalitClient.ErrorHandler {
        override fun handleError(errorCode: Int, errorMessage: String?) {
            if (cont.isActive) {
                // A null message becomes "None", so the failure always carries a non-null message.
                cont.resume(
                    Either.Left(
                        CatalitNetworkFailure(
                            errorCode = errorCode,
                            errorMessage = errorMessage ?: "None",
                        ),
                    ),
                )
            }
        }
    }

    // The block must start the request and later call one handler; if neither is called, the
    // coroutine stays suspended until it is cancelled.
    block(callback, errorHandler)
}

/**
 * Same bridge as above, for requests whose success callback carries no payload.
 */
suspend inline fun executeCatalitRequestWithoutData(
    crossinline block: (successHandler: LTCatalitClient.SuccessHandler, errorHandler: LTCatalitClient.ErrorHandler) -> Unit,
): Either<CatalitNetworkFailure, Unit> = suspendCancellableCoroutine { cont ->
    val callback = object : LTCatalitClient.SuccessHandler {
        override fun handleSuccess() {
            if (cont.isActive) cont.resume(Either.Right(Unit))
        }
    }

    val errorHandler = object : LTCatalitClient.ErrorHandler {
        override fun handleError(errorCode: Int, errorMessage: String?) {
            if (cont.isActive) {
                cont.resume(
                    Either.Left(
                        CatalitNetworkFailure(
                            errorCode = errorCode,
                            errorMessage = errorMessage ?: "None",
                        ),
                    ),
                )
            }
        }
    }

    block(callback, errorHandler)
}
