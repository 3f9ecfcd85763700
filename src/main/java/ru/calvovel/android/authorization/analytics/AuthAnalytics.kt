/*
 * Declares the reporting calls the authorization screens make, one for each screen shown, button
 * pressed or outcome reached; AuthAnalyticsImpl turns each call into an analytics event. Success
 * and failure take the same inputs: isRegistration picks a registration event over an
 * authorization one, and isOtpType adds an otp kind. Failure also takes AuthFailedAnalyticData,
 * which supplies the error text.
 */
package ru.calvovel.android.authorization.analytics

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.analytics.models.SwitchAuthoriseType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.UserAuthLogin

interface AuthAnalytics {
    fun authScreenShown(sourceInternal: SourceInternal)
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
        failedAnalyticData: AuthFailedAnalyticData
    )

    fun otherMethodsShown()
    fun sosNetClick(socNet: SocNet)
    fun oauthOtherClick()
    fun tabSwitch(tab: SwitchAuthoriseType)
    fun enterMailOtpShown(scenario: AnalyticsOtpScenario, isConsentToLetters: Boolean)
    fun enterPasswordShown(authLogin: UserAuthLogin)
    fun enterPhoneShown()
    fun lastAuthoriseChoose()
    fun lastAuthoriseOtherMethod()
    fun lastAuthoriseShow()
    fun authorizationSubmit()
    fun lastAuthoriseClose()
    fun createProfileShown()
    /**
     * These three take a required isExtortionist, so their events always carry the is_extortionist
     * key.
     */
    fun ralvaNoShown(sourceInternal: SourceInternal, isExtortionist: Boolean)
    fun ralvaNoClosed(isExtortionist: Boolean)
    fun ralvaNoSuccess(isExtortionist: Boolean)

    fun submitEmail()
    fun submitPhone()

    fun authScreenClosed()
    fun forgotPasswordClick(authLogin: UserAuthLogin)
    /**
     * isExtortionist defaults to null so callers can leave it out, and the event then has no
     * is_extortionist key.
     */
    fun enterPhoneOtpShown(scenario: AnalyticsOtpScenario, isExtortionist: Boolean? = null)

    fun setPasswordShown(authLogin: UserAuthLogin)

    fun personalDataClick()

    fun publicOfferClick()
}
