/*
 * Implements the auth analytics contract by building one parameter map per call and sending it
 * through AnalyticManager.trackEvent. Most view and success calls then pass the same screen name
 * or auth type to AuthFeedbackHelper. All screen views use the authorization_view event and differ
 * only by the name parameter, while success and failure pick a registration or authorization event
 * from a flag. The class keeps no state of its own, so calls can arrive in any order. Parameter
 * keys mix AuthAnalyticsParams constants with the literal strings type and source_internal, so
 * renaming a key means editing every map.
 */
package ru.calvovel.android.auth.analytics

import ru.calvovel.android.authorization.analytics.AnalyticsOtpScenario
import ru.calvovel.android.authorization.analytics.AnalyticsOtpType
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.models.analytic.SourceInternal

/**
 * Both collaborators are injected. In each method that uses both, the event goes to
 * analyticManager before the matching feedbackHelper call.
 */
class AuthAnalyticsImpl(
    private val analyticManager: AnalyticManager,
    private val feedbackHelper: AuthFeedbackHelper
) : AuthAnalytics {

    /**
     * Logs the registration popup view. Here type is fixed to email and is not derived from any
     * input, and source_internal carries the caller's nameParam.
     */
    override fun authScreenShown(sourceInternal: SourceInternal) {
        val params = mapOf(
            AuthAnalyticsParams.NAME to AuthAnalyticsScreens.REGISTRATION_POPUP,
            "type" to AuthAnalyticsParamsType.EMAIL,
            "source_internal" to sourceInternal.nameParam,
        )
        analyticManager.trackEvent(AuthAnalyticsEvents.AUTHORIZATION_VIEW, params)
        feedbackHelper.processAuthorizationView(AuthAnalyticsScreens.REGISTRATION_POPUP)
    }

    /**
     * Sends the close event with an empty parameter map, then lets the feedback helper react to
     * the close.
     */
    override fun authScreenClosed() {
        analyticManager.trackEvent(AuthAnalyticsEvents.AUTHORIZATION_CLOSE, emptyMap())
        feedbackHelper.processAuthCloseFeedback()
    }

    override fun authSuccess(
        authType: AuthorizationCommonType,
        isRegistration: Boolean,
        sourceInternal: SourceInternal,
        isOtpType: Boolean
    ) {
        // Registration and login outcomes go to separate events; for example, isRegistration true
        // gives registration_success.
        val event = if (isRegistration) {
            AuthAnalyticsEvents.REGISTRATION_SUCCESS
        } else {
            AuthAnalyticsEvents.AUTHORIZATION_SUCCESS
        }
        // The map is mutable so the OTP kind can be added later. A LoginOrMail auth type gives
        // type email, and a Socnet one gives other.
        val params = mutableMapOf(
            "type" to authType.getAnalyticParam(),
            "source_internal" to sourceInternal.nameParam,
        )
        // kind=otp is added only for OTP flows, so a non-OTP success carries just type and
        // source_internal.
        if (isOtpType) {
            params[AuthAnalyticsParams.KIND] = AuthAnalyticsParamsType.OTP
        }
        analyticManager.trackEvent(event, params)
        // The feedback helper gets the same split and receives the auth type through either its
        // registration or its login success handler.
        if (isRegistration) {
            feedbackHelper.processRegistrationSuccessFeedback(authType)
        } else {
            feedbackHelper.processAuthSuccessFeedback(authType)
        }
    }

    /**
     * Mirrors authSuccess and adds an error value, but only tracks the event; no feedback helper
     * call is made on failure.
     */
    override fun authFailure(
        authType: AuthorizationCommonType,
        isRegistration: Boolean,
        sourceInternal: SourceInternal,
        isOtpType: Boolean,
        error: String
    ) {
        val event = if (isRegistration) {
            AuthAnalyticsEvents.REGISTRATION_FAIL
        } else {
            AuthAnalyticsEvents.AUTHORIZATION_FAIL
        }
        val params = mutableMapOf(
            "type" to authType.getAnalyticParam(),
            "source_internal" to sourceInternal.nameParam,
            AuthAnalyticsParams.ERROR to error,
        )
        if (isOtpType) {
            params[AuthAnalyticsParams.KIND] = AuthAnalyticsParamsType.OTP
        }
        analyticManager.trackEvent(event, params)
    }

    /**
     * Tracks the add_phone screen as a phone-type view that includes source_internal.
     */
    override fun ralvaNoShown(sourceInternal: SourceInternal) {
        val params = mapOf(
            AuthAnalyticsParams.NAME to AuthAnalyticsScreens.ADD_PHONE,
            "type" to AuthAnalyticsParamsType.PHONE,
            "source_internal" to sourceInternal.nameParam,
        )
        analyticManager.trackEvent(AuthAnalyticsEvents.AUTHORIZATION_VIEW, params)
        feedbackHelper.processAuthorizationView(AuthAnalyticsScreens.ADD_PHONE)
    }

    /**
     * Close and success of add-phone are each reported as a view of their own screen name, without
     * source_internal.
     */
    override fun ralvaNoClosed() {
        val params = mapOf(
            AuthAnalyticsParams.NAME to AuthAnalyticsScreens.CLOSE_ADD_PHONE,
            "type" to AuthAnalyticsParamsType.PHONE,
        )
        analyticManager.trackEvent(AuthAnalyticsEvents.AUTHORIZATION_VIEW, params)
        feedbackHelper.processAuthorizationView(AuthAnalyticsScreens.CLOSE_ADD_PHONE)
    }

    override fun ralvaNoSuccess() {
        val params = mapOf(
            AuthAnalyticsParams.NAME to AuthAnalyticsScreens.SUCCESS_ADD_PHONE,
            "type" to AuthAnalyticsParamsType.PHONE,
        )
        analyticManager.trackEvent(AuthAnalyticsEvents.AUTHORIZATION_VIEW, params)
        feedbackHelper.processAuthorizationView(AuthAnalyticsScreens.SUCCESS_ADD_PHONE)
    }

    override fun createProfileShown() {
        val params = mapOf(
            AuthAnalyticsParams.NAME to AuthAnalyticsScreens.EMAIL_REGISTRATION,
            "type" to AuthAnalyticsParamsType.EMAIL,
        )
        analyticManager.trackEvent(AuthAnalyticsEvents.AUTHORIZATION_VIEW, params)
        feedbackHelper.processAuthorizationView(AuthAnalyticsScreens.EMAIL_REGISTRATION)
    }

    /**
     * Consent is sent as the string 1 or 0, and scenario.value supplies the scenario parameter.
     * The type value comes from AnalyticsOtpType, not AuthAnalyticsParamsType.
     */
    override fun enterMailOtpShown(scenario: AnalyticsOtpScenario, isConsentToLetters: Boolean) {
        val params = mapOf(
            AuthAnalyticsParams.NAME to AuthAnalyticsScreens.ENTER_OTP,
            "type" to AnalyticsOtpType.Email,
            AuthAnalyticsParams.SCENARIO to scenario.value,
            AuthAnalyticsParams.CONSENT_TO_LETTERS to if (isConsentToLetters) "1" else "0",
        )
        analyticManager.trackEvent(AuthAnalyticsEvents.AUTHORIZATION_VIEW, params)
        feedbackHelper.processAuthorizationView(AuthAnalyticsScreens.ENTER_OTP)
    }

    /**
     * Shares the enter_otp screen name with the mail variant. Only the type value and the absent
     * consent flag tell the two apart.
     */
    override fun enterPhoneOtpShown(scenario: AnalyticsOtpScenario) {
        val params = mapOf(
            AuthAnalyticsParams.NAME to AuthAnalyticsScreens.ENTER_OTP,
            "type" to AnalyticsOtpType.Phone,
            AuthAnalyticsParams.SCENARIO to scenario.value,
        )
        analyticManager.trackEvent(AuthAnalyticsEvents.AUTHORIZATION_VIEW, params)
        feedbackHelper.processAuthorizationView(AuthAnalyticsScreens.ENTER_OTP)
    }

    override fun enterPhoneShown() {
        val params = mapOf(
            AuthAnalyticsParams.NAME to AuthAnalyticsScreens.ENTER_PHONE,
            "type" to AuthAnalyticsParamsType.PHONE,
        )
        analyticManager.trackEvent(AuthAnalyticsEvents.AUTHORIZATION_VIEW, params)
        feedbackHelper.processAuthorizationView(AuthAnalyticsScreens.ENTER_PHONE)
    }

    /**
     * The when is exhaustive over Phone and LoginOrMail, so type is either password_phone or
     * password_email. Adding a UserAuthLogin subtype forces a new branch here.
     */
    override fun enterPasswordShown(authLogin: UserAuthLogin) {
        val type = when (authLogin) {
            is UserAuthLogin.Phone -> "password_phone"
            is UserAuthLogin.LoginOrMail -> "password_email"
        }
        val params = mapOf(
            AuthAnalyticsParams.NAME to AuthAnalyticsScreens.ENTER_PASSWORD,
            "type" to type,
        )
        analyticManager.trackEvent(AuthAnalyticsEvents.AUTHORIZATION_VIEW, params)
        feedbackHelper.processAuthorizationView(AuthAnalyticsScreens.ENTER_PASSWORD)
    }

    /**
     * Reported as a view of password_forgot, with type phone or email taken from the kind of
     * login.
     */
    override fun forgerPasswordClick(authLogin: UserAuthLogin) {
        val type = when (authLogin) {
            is UserAuthLogin.Phone -> AuthAnalyticsParamsType.PHONE
            is UserAuthLogin.LoginOrMail -> AuthAnalyticsParamsType.EMAIL
        }
        val params = mapOf(
            AuthAnalyticsParams.NAME to AuthAnalyticsScreens.PASSWORD_FORGOT,
            "type" to type,
        )
        analyticManager.trackEvent(AuthAnalyticsEvents.AUTHORIZATION_VIEW, params)
        feedbackHelper.processAuthorizationView(AuthAnalyticsScreens.PASSWORD_FORGOT)
    }

    /**
     * Logs the screen listing other sign-in methods, using type other.
     */
    override fun otherMethodsShown() {
        val params = mapOf(
            AuthAnalyticsParams.NAME to AuthAnalyticsScreens.OAUTH_OTHER,
            "type" to AuthAnalyticsParamsType.OTHER,
        )
        analyticManager.trackEvent(AuthAnalyticsEvents.AUTHORIZATION_VIEW, params)
        feedbackHelper.processAuthorizationView(AuthAnalyticsScreens.OAUTH_OTHER)
    }

    /**
     * Uses the same phone/email mapping as the forgot-password click, under the password_new
     * screen.
     */
    override fun setPasswordShown(authLogin: UserAuthLogin) {
        val type = when (authLogin) {
            is UserAuthLogin.Phone -> AuthAnalyticsParamsType.PHONE
            is UserAuthLogin.LoginOrMail -> AuthAnalyticsParamsType.EMAIL
        }
        val params = mapOf(
            AuthAnalyticsParams.NAME to AuthAnalyticsScreens.PASSWORD_NEW,
            "type" to type,
        )
        analyticManager.trackEvent(AuthAnalyticsEvents.AUTHORIZATION_VIEW, params)
        feedbackHelper.processAuthorizationView(AuthAnalyticsScreens.PASSWORD_NEW)
    }

    /**
     * Uses the click event, with the provider label as name and type button. No feedback helper
     * call follows.
     */
    override fun sosNetClick(socNet: SocNet) {
        val params = mapOf(
            AuthAnalyticsParams.NAME to socNet.getAnalyticParam(),
            "type" to AuthAnalyticsParamsType.BUTTON,
        )
        analyticManager.trackEvent(AuthAnalyticsEvents.SOCIAL_AUTH_CLICK, params)
    }

}
