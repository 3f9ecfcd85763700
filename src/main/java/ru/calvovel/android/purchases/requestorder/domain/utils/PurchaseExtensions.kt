/*
 * Turns a Kotlin Result from a network call into an Either. A success becomes Right, and each
 * failure is mapped to a PurchaseErrorDomain on the Left. For HTTP failures it reads the server's
 * error body with the given Json instance.
 */
package ru.calvovel.android.purchases.requestorder.domain.utils

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchases.requestorder.data.mapper.toDomain
import ru.calvovel.android.purchases.requestorder.data.model.PurchaseErrorResponse
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain

public object PurchaseExtensions {
    public fun <T> Result<T>.handleNetworkErrors(json: Json): Either<PurchaseErrorDomain, T> {
        // A successful Result returns here, so getOrThrow cannot throw.
        val exception = this.exceptionOrNull() ?: return Either.Right(getOrThrow())
        // Cancellation is rethrown rather than wrapped, so coroutine cancellation still stops the
        // caller.
        val failureDomain = when (exception) {
            is IOException -> PurchaseErrorDomain.NoConnection
            is HttpException -> {
                // A missing response or error body, or a parsed response whose error field is
                // null, also ends in the plain HttpException below; for example a 502 with no body
                // gives HttpException(502, message).
                exception.response()?.errorBody()
                    ?.let { errorBody ->
                        // An error body that cannot be parsed falls back to a plain HTTP error
                        try {
                            json.decodeFromString(
                                deserializer = PurchaseErrorResponse.serializer(),
                                string = errorBody.string()
                            )
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    }
                    ?.error
                    ?.toDomain(
                        code = exception.code(),
                        message = exception.message()
                    )
                    ?: PurchaseErrorDomain.HttpException(
                        code = exception.code(),
                        message = exception.message()
                    )
            }

            is CancellationException -> throw exception
            else -> PurchaseErrorDomain.Unknown(exception)
        }
        return Either.Left(failureDomain)
    }
}
