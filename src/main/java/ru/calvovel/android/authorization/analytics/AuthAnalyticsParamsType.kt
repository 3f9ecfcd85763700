/*
 * Also serves as the remember_user_click types, where ENTER and OTHER mark the two choices.
 */
package ru.calvovel.android.authorization.analytics

/**
 * Значения параметра "type" событий
 */
internal object AuthAnalyticsParamsType {
    const val OTHER = "other"
    const val PHONE = "phone"
    const val OTP = "otp"
    const val EMAIL = "email"
    const val ENTER = "enter"
    const val OTS = "otsid"
}
