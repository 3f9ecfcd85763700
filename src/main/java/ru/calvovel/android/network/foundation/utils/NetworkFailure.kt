/*
 * Models the two ways a network call can fail, as a parcelable, immutable sealed type: an HTTP
 * error response carrying its status, message, parsed error and raw body, or a missing connection
 * wrapping the thrown exception. Both cases base equality on the stack trace of their exception
 * rather than on exception identity, using helpers from the response utilities. As a result, two
 * failures built from the same throw site compare equal.
 */
package ru.calvovel.android.network.foundation.utils

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import retrofit2.HttpException
import ru.calvovel.android.network.foundation.models.FoundationError
import ru.calvovel.android.network.foundation.models.FoundationErrorPayload

@Immutable
@Parcelize
sealed class NetworkFailure : Parcelable {
    /**
     * Null only for an HttpFailure built through the primary constructor with null; NoConnection
     * always carries one.
     */
    abstract val exception: Exception?

    data class HttpFailure(
        val code: Int,
        val message: String,
        val foundationError: FoundationError? = null,
        override val exception: Exception?,
        val headers: Map<String, String> = mapOf(),
        val payload: FoundationErrorPayload? = null,
        val errorBody: String? = null
    ) : NetworkFailure() {
        // Pulls the status code and message from the Retrofit exception and keeps the exception
        // itself.
        constructor(
            httpException: HttpException,
            foundationError: FoundationError?,
            headers: Map<String, String> = mapOf(),
            payload: FoundationErrorPayload? = null,
            errorBody: String? = null
        ) : this(
            httpException.code(),
            httpException.message(),
            foundationError,
            httpException,
            headers,
            payload,
            errorBody
        )

        // Exceptions are compared by their stack traces.
        override fun equals(other: Any?): Boolean {
            if (other !is HttpFailure) return false
            // Headers, payload and errorBody are left out, so two failures that differ only there
            // are equal.
            return code == other.code
                    && message == other.message
                    && foundationError == other.foundationError
                    && isEquals(exception, other.exception)
        }

        override fun hashCode(): Int {
            var result = message.hashCode()
            result = 31 * result + code
            result = 31 * result + (foundationError?.hashCode() ?: 0)
            // Summing element hashes keeps this consistent with the stack-trace comparison in
            // equals.
            result = 31 * result + (exception?.let { stackTraceHashCodeSum(it) } ?: 0)
            return result
        }

        override fun toString(): String =
            "HttpFailure(code=$code, message=$message, foundationError=$foundationError, exception=$exception)"
    }

    data class NoConnection(
        override val exception: Exception
    ) : NetworkFailure() {
        override fun equals(other: Any?): Boolean {
            if (other !is NoConnection) return false
            return exception.stackTrace.contentDeepEquals(other.exception.stackTrace)
        }

        /**
         * Order-independent sum of element hashes, consistent with the element-wise comparison in
         * equals.
         */
        override fun hashCode(): Int {
            return exception.stackTrace.fold(0) { acc, stackTraceElement ->
                acc + stackTraceElement.hashCode()
            }
        }
    }
}
