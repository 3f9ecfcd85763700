/*
 * Classifies why an OTP check failed and picks the string resource shown for each case. The
 * companion turns a NetworkFailure into a case. A lost connection maps directly. An HTTP failure
 * is read by its foundation error type when one is present, and is otherwise kept as HttpException
 * with its code and message. toStringRes then maps each case to a message, and several cases share
 * one generic string.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.model

import androidx.annotation.StringRes
import ru.calvovel.android.strings.R
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * The when has no else branch, so every new subclass must be given a string here before the code
 * compiles.
 */
@StringRes
fun OtpCheckErrorDomain.toStringRes(): Int {
    return when (this) {
        is OtpCheckErrorDomain.VerifyOtp.UnsuccessfulAuthorization,
        is OtpCheckErrorDomain.VerifyOtp.CodeExpired,
        is OtpCheckErrorDomain.HttpException,
        is OtpCheckErrorDomain.Unknown

        -> R.string.something_wrong

        is OtpCheckErrorDomain.NoConnection -> R.string.no_internet_connection
        is OtpCheckErrorDomain.Timeout -> R.string.purchase_process_error_timeout_title
        is OtpCheckErrorDomain.RateLimit -> R.string.purchase_process_error_otp_rate_limit
    }
}

@Parcelize
@Serializable
sealed class OtpCheckErrorDomain : Parcelable {
    @Serializable
    @Parcelize
    sealed class VerifyOtp : OtpCheckErrorDomain() {
        @Serializable
        @Parcelize
        data object UnsuccessfulAuthorization : VerifyOtp() {
            override fun toString(): String = "OtpCheckErrorDomain.VerifyOtp.UnsuccessfulAuthorization"
        }
        @Serializable
        @Parcelize
        data object CodeExpired : VerifyOtp() {
            override fun toString(): String = "OtpCheckErrorDomain.VerifyOtp.CodeExpired"
        }
    }

    @Serializable
    @Parcelize
    data object RateLimit : OtpCheckErrorDomain() {
        override fun toString(): String = "OtpCheckErrorDomain.RateLimit"
    }
    @Serializable
    @Parcelize
    data class HttpException(
        val code: Int,
        val message: String,
    ) : OtpCheckErrorDomain() {
        /**
         * Prints values without field names, e.g. code 429 with message "Too Many" gives
         * OtpCheckErrorDomain.HttpException(429, Too Many).
         */
        override fun toString(): String = "OtpCheckErrorDomain.HttpException($code, $message)"
    }
    @Serializable
    @Parcelize
    data object Timeout : OtpCheckErrorDomain() {
        override fun toString(): String = "OtpCheckErrorDomain.Timeout"
    }
    @Serializable
    @Parcelize
    data object NoConnection : OtpCheckErrorDomain() {
        override fun toString(): String = "OtpCheckErrorDomain.NoConnection"
    }
    @Serializable
    @Parcelize
    data object Unknown : OtpCheckErrorDomain() {
        override fun toString(): String = "OtpCheckErrorDomain.Unknown"
    }

    companion object {

        fun fromNetworkFailure(
            networkFailure: NetworkFailure
        ): OtpCheckErrorDomain {
            return when (networkFailure) {
                is NetworkFailure.NoConnection -> NoConnection
                is NetworkFailure.HttpFailure -> {
                    // If the foundation error or its error type is null, the raw HTTP code and
                    // message are kept. E.g. a 429 whose error type is "RateLimit" becomes
                    // RateLimit, while a 429 with no error type becomes HttpException(429,
                    // message).
                    networkFailure.foundationError?.errorType?.let { errorType ->
                        fromErrorType(errorType)
                    } ?: HttpException(
                        code = networkFailure.code,
                        message = networkFailure.message
                    )
                }
            }
        }

        fun fromErrorType(errorType: String): OtpCheckErrorDomain {
            // Matching is exact and case-sensitive, so "ratelimit" gives Unknown, and the HTTP
            // code and message are dropped.
            return when (errorType) {
                "135" -> VerifyOtp.UnsuccessfulAuthorization
                "RateLimit" -> RateLimit
                else -> Unknown
            }
        }
    }
}
