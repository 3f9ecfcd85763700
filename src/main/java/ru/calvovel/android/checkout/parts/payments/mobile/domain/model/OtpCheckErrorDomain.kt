package ru.calvovel.android.checkout.parts.payments.mobile.domain.model

import androidx.annotation.StringRes
import ru.calvovel.android.strings.R

@StringRes
fun OtpCheckErrorDomain.toStringRes(): Int {
    // The when is exhaustive without an else, so a new error subtype fails to compile until it is
    // mapped here.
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
