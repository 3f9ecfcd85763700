/*
 * Turns thrown Retrofit and I/O exceptions into an Either of NetworkFailure or result, and gives
 * accessors for the code, message and error type of a failure. Three inline wrappers share one
 * catch scheme. An IOException becomes NoConnection, with a logged warning when the peer
 * certificate was not verified. An HttpException has its error body read once, decoded into an
 * ErrorResponse when possible, and packed with the headers into HttpFailure. throwIfNotSuccess
 * lets the Unit-returning variant feed unsuccessful raw Responses into that same scheme. The
 * equality helpers back NetworkFailure's equals and hashCode.
 */
package ru.calvovel.android.network.foundation.utils

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.serialization.json.Json
import org.koin.java.KoinJavaComponent
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.models.BaseResponse
import ru.calvovel.android.network.foundation.models.ErrorResponse

// Two exceptions are equal when both are absent or their stack traces match.
internal fun isEquals(first: Exception?, second: Exception?): Boolean =
    (first == null && second == null) ||
            (first != null && second != null && first.stackTrace.contentDeepEquals(second.stackTrace))

/**
 * Sums element hashes so that stack traces judged equal by isEquals give equal results; an empty
 * trace gives 0.
 */
internal fun stackTraceHashCodeSum(exception: Exception): Int =
    exception.stackTrace.fold(0) { acc, stackTraceElement ->
        acc + stackTraceElement.hashCode()
    }

fun errorResponse(errorBody: String): ErrorResponse? =
    try {
        // Unknown JSON fields are skipped; kotlinx.serialization's SerializationException extends
        // IllegalArgumentException, so a malformed body yields null.
        Json { ignoreUnknownKeys = true }.decodeFromString<ErrorResponse>(errorBody)
    } catch (e: IllegalArgumentException) {
        null
    }

@JvmName("errorResponseExt")
fun String.errorResponse(): ErrorResponse? = errorResponse(this)

/** Reads (and so consumes) the body. */
fun ResponseBody.errorResponse(): ErrorResponse? = string().errorResponse()

@JvmName("codeOrNullOf")
fun getCodeOrNull(failure: NetworkFailure): Int? = failure.codeOrNull

@JvmName("codeOrNullExt")
fun NetworkFailure.getCodeOrNull(): Int? = codeOrNull

@JvmName("errorMessageOf")
fun getErrorMessage(failure: NetworkFailure): String = failure.errorMessage

@JvmName("errorMessageExt")
fun NetworkFailure.getErrorMessage(): String = errorMessage

@JvmName("errorTypeExt")
fun NetworkFailure.getErrorType(): String? = errorType

val NetworkFailure.codeOrNull: Int?
    get() = when (this) {
        is NetworkFailure.HttpFailure -> code
        is NetworkFailure.NoConnection -> null
    }

/**
 * Falls back from an empty HTTP message to the decoded error type and then to an empty string; for
 * example, code 500 with message "" and no decoded error gives "".
 */
val NetworkFailure.errorMessage: String
    get() = when (this) {
        is NetworkFailure.HttpFailure -> message.takeIf { it.isNotEmpty() } ?: foundationError?.errorType ?: ""
        is NetworkFailure.NoConnection -> toString()
    }

val NetworkFailure.errorType: String?
    get() = when (this) {
        is NetworkFailure.HttpFailure -> foundationError?.errorType
        is NetworkFailure.NoConnection -> null
    }

@Throws(IOException::class)
inline fun <T, R : BaseResponse<T>> networkRequest(block: () -> R): Either<NetworkFailure, R> =
    try {
        Either.Right(block())
    } catch (e: IOException) {
        with(e) {
            if (this is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).logWarning(
                    "Got error $e on request"
                )
            }
            Either.Left(NetworkFailure.NoConnection(e))
        }
    } catch (e: HttpException) {
        // The body can be read only once, so the string is kept and reused both for decoding and
        // for HttpFailure.
        val errorBody = e.response()?.errorBody()?.string()
        val errorResponse = errorBody?.let { errorResponse(it) }
        val error = errorResponse?.error
        // Header pairs go through toMap, so a repeated header name keeps only its last value.
        Either.Left(
            NetworkFailure.HttpFailure(
                e,
                error,
                e.response()?.headers()?.toMap() ?: mapOf(),
                errorResponse?.payload,
                errorBody
            )
        )
    }

@Throws(IOException::class)
inline fun networkRetrofitRequest(block: () -> Response<Unit>): Either<NetworkFailure, Unit> =
    try {
        // Unsuccessful responses are turned into exceptions here so the catch blocks below
        // classify them.
        block().throwIfNotSuccess()
        Either.Right(Unit)
    } catch (e: IOException) {
        with(e) {
            if (this is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).logWarning(
                    "Got error $e on request"
                )
            }
            Either.Left(NetworkFailure.NoConnection(e))
        }
    } catch (e: HttpException) {
        val errorBody = e.response()?.errorBody()?.string()
        val errorResponse = errorBody?.let { errorResponse(it) }
        val error = errorResponse?.error
        Either.Left(
            NetworkFailure.HttpFailure(
                e,
                error,
                e.response()?.headers()?.toMap() ?: mapOf(),
                errorResponse?.payload,
                errorBody
            )
        )
    }

@Throws(IOException::class)
inline fun <T> handleNetworkExceptions(block: () -> T): Either<NetworkFailure, T> =
    try {
        Either.Right(block())
    } catch (e: IOException) {
        with(e) {
            if (this is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).logWarning(
                    "Got error $e on request"
                )
            }
            Either.Left(NetworkFailure.NoConnection(e))
        }
    } catch (e: HttpException) {
        val errorBody = e.response()?.errorBody()?.string()
        val errorResponse = errorBody?.let { errorResponse(it) }
        val error = errorResponse?.error
        Either.Left(
            NetworkFailure.HttpFailure(
                e,
                error,
                e.response()?.headers()?.toMap() ?: mapOf(),
                errorResponse?.payload,
                errorBody
            )
        )
    }

/**
 * Any status outside 200–299 throws. With an error body it throws an HttpException over a rebuilt
 * error Response; without one it throws a bare IOException, which the wrappers above report as
 * NoConnection.
 */
fun Response<*>.throwIfNotSuccess() {
    if (!isSuccessful) {
        val errorBody = errorBody()
        if (errorBody != null) {
            throw HttpException(Response.error<Any>(errorBody, raw()))
        } else {
            throw IOException()
        }
    }
}
