/*
 * Sealed failure payload for analytics: every variant carries error text, and the one-time sid
 * variant also carries a reason.
 */
package ru.calvovel.android.authorization.analytics

sealed interface AuthFailedAnalyticData {
    val errorText: String

    data class OneTimeSidError(
        override val errorText: String,
        val reason: AuthorisationOtpFailedReason
    ) : AuthFailedAnalyticData

    data class CommonError(
        override val errorText: String
    ) : AuthFailedAnalyticData
}
