/*
 * Values for the type and kind parameters; otp serves both.
 */
package ru.calvovel.android.auth.analytics

object AuthAnalyticsParamsType {
    const val EMAIL = "email"
    const val PHONE = "phone"
    const val OTP = "otp"
    const val OTHER = "other"
    const val BUTTON = "button"
}
