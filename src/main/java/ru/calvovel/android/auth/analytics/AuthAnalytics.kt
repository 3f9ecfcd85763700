/*
 * Declares the auth-flow analytics contract: callbacks for screens shown, screens closed and
 * clicks, plus success and failure reports that carry the auth type, a registration flag, the
 * internal source and an OTP flag. Callers invoke these as the UI moves, and AuthAnalyticsImpl
 * turns each call into a tracked event with a parameter map.
 */
package ru.calvovel.android.auth.analytics

import ru.calvovel.android.authorization.analytics.AnalyticsOtpScenario
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.models.analytic.SourceInternal

interface AuthAnalytics {
    fun authScreenShown(sourceInternal: SourceInternal)
    fun authScreenClosed()
    fun authSuccess(
        authType: AuthorizationCommonType,
        isRegistration: Boolean,
        sourceInternal: SourceInternal,
        isOtpType: Boolean
    )
    fun authFailure(
        authType: AuthorizationCommonType,
        isRegistration: Boolean,
        sourceInternal: SourceInternal,
        isOtpType: Boolean,
        error: String
    )
    fun ralvaNoShown(sourceInternal: SourceInternal)
    fun ralvaNoClosed()
    fun ralvaNoSuccess()
    fun createProfileShown()
    /**
     * isConsentToLetters is sent by the implementation as the string 1 or 0.
     */
    fun enterMailOtpShown(scenario: AnalyticsOtpScenario, isConsentToLetters: Boolean)
    fun enterPhoneOtpShown(scenario: AnalyticsOtpScenario)
    fun enterPhoneShown()
    fun enterPasswordShown(authLogin: UserAuthLogin)
    fun forgerPasswordClick(authLogin: UserAuthLogin)
    fun otherMethodsShown()
    fun setPasswordShown(authLogin: UserAuthLogin)
    fun sosNetClick(socNet: SocNet)
}
