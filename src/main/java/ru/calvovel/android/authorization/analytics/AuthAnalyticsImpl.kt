/*
 * Turns authorization UI calls into AnalyticManager.trackEvent calls, building each parameter map
 * from this package's constant objects and the type mappings in AuthAnalyticsEventsKt. Screen
 * views go through sendView and clicks through sendClick; each picks the event name and, when
 * given no map, sends a lone "name" parameter. The AuthFeedbackHelper hears of every screen view,
 * every success and the closing of the auth screen, each time after the event is tracked. Clicks,
 * submits, failures and the remember_user events reach only the analytics manager.
 */
package ru.calvovel.android.authorization.analytics

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.analytics.models.SwitchAuthoriseType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.utils.extensions.toBit

class AuthAnalyticsImpl(
    private val analyticManager: AnalyticManager,
    private val feedbackHelper: AuthFeedbackHelper
) : AuthAnalytics {

    /**
     * The type is fixed to email here, whatever the source; only source_internal varies between
     * calls.
     */
    override fun authScreenShown(sourceInternal: SourceInternal) {
        val param = mapOf(
            AuthAnalyticsParams.NAME to AuthAnalyticsScreens.REGISTRATION_POPUP,
            "type" to AuthAnalyticsParamsType.EMAIL,
            "source_internal" to sourceInternal.nameParam
        )
        sendView(AuthAnalyticsScreens.REGISTRATION_POPUP, param)
    }

    override fun authSuccess(
        authType: AuthorizationCommonType,
        isRegistration: Boolean,
        sourceInternal: SourceInternal,
        isOtpType: Boolean
    ) {
        // Registration and login share one path, and the same flag picks both the event name and
        // the feedback call below.
        val eventName = if (isRegistration) {
            AuthAnalyticsEvents.REGISTRATION_SUCCESS
        } else {
            AuthAnalyticsEvents.AUTHORIZATION_SUCCESS
        }
        val params = mutableMapOf(
            "type" to authType.analyticParam,
            "source_internal" to sourceInternal.nameParam
        )
        // kind is separate from type: LoginOrMail with isOtpType true sends type=email plus
        // kind=otp.
        if (isOtpType) params[AuthAnalyticsParams.KIND] = "otp"
        analyticManager.trackEvent(eventName, params)
        // Feedback runs only after the event has been handed to the analytics manager.
        if (isRegistration) {
            feedbackHelper.processRegistrationSuccessFeedback(authType)
        } else {
            feedbackHelper.processAuthSuccessFeedback(authType)
        }
    }

    override fun authFailure(
        authType: AuthorizationCommonType,
        isRegistration: Boolean,
        sourceInternal: SourceInternal,
        isOtpType: Boolean,
        failedAnalyticData: AuthFailedAnalyticData
    ) {
        // The error key is present for every failure, since both data subtypes supply errorText.
        val params = mutableMapOf(
            "type" to authType.analyticParam,
            "source_internal" to sourceInternal.nameParam,
            AuthAnalyticsParams.ERROR to failedAnalyticData.errorText
        )
        // Only a one-time-sid failure adds reason; CommonError sends type, source_internal and
        // error alone.
        when (failedAnalyticData) {
            is AuthFailedAnalyticData.CommonError -> Unit
            is AuthFailedAnalyticData.OneTimeSidError -> {
                params[AuthAnalyticsParams.REASON] = failedAnalyticData.reason.value
            }
        }
        if (isOtpType) params[AuthAnalyticsParams.KIND] = "otp"
        val eventName = if (isRegistration) {
            AuthAnalyticsEvents.REGISTRATION_FAIL
        } else {
            AuthAnalyticsEvents.AUTHORIZATION_FAIL
        }
        // No feedback helper call follows a failure, unlike authSuccess.
        analyticManager.trackEvent(eventName, params)
    }

    /**
     * No map is passed, so sendView sends authorization_view with only name=oauth_other and then
     * notifies the feedback helper.
     */
    override fun otherMethodsShown() {
        sendView(AuthAnalyticsScreens.OAUTH_OTHER)
    }

    override fun sosNetClick(socNet: SocNet) {
        sendClick(socNet.analyticParam)
    }

    override fun oauthOtherClick() {
        sendClick(AuthAnalyticsActionNames.OAUTH_OTHER)
    }

    /**
     * The map passed to sendClick is non-empty, so it is sent as is and must repeat the name
     * itself.
     */
    override fun tabSwitch(tab: SwitchAuthoriseType) {
        val type = when (tab) {
            SwitchAuthoriseType.Phone -> AuthAnalyticsParamsType.PHONE
            SwitchAuthoriseType.LoginOrEmail -> AuthAnalyticsParamsType.EMAIL
        }
        sendClick(
            AuthAnalyticsActionNames.SWITCH_AUTHORIZATION_TYPE,
            mapOf(AuthAnalyticsParams.NAME to AuthAnalyticsActionNames.SWITCH_AUTHORIZATION_TYPE, "type" to type)
        )
    }

    /**
     * Consent goes out as the string "1" or "0".
     */
    override fun enterMailOtpShown(scenario: AnalyticsOtpScenario, isConsentToLetters: Boolean) {
        val param = mapOf(
            AuthAnalyticsParams.NAME to AuthAnalyticsScreens.ENTER_OTP,
            "type" to AnalyticsOtpType.Email,
            AuthAnalyticsParams.SCENARIO to scenario.value,
            AuthAnalyticsParams.CONSENT_TO_LETTERS to if (isConsentToLetters) "1" else "0"
        )
        sendView(AuthAnalyticsScreens.ENTER_OTP, param)
    }

    override fun enterPhoneOtpShown(scenario: AnalyticsOtpScenario, isExtortionist: Boolean?) {
        val param: MutableMap<String, Any> = mutableMapOf(
            AuthAnalyticsParams.NAME to AuthAnalyticsScreens.ENTER_OTP,
            "type" to AnalyticsOtpType.Phone,
            AuthAnalyticsParams.SCENARIO to scenario.value
        )
        // The key is added only for a non-null value, and the value is converted with toBit.
        isExtortionist?.let { extortionist ->
            param[AuthAnalyticsParams.IS_EXTORTIONIST] = extortionist.toBit()
        }
        sendView(AuthAnalyticsScreens.ENTER_OTP, param)
    }

    /**
     * Unlike the other password screens, type here is password_email or password_phone rather than
     * the plain email or phone value.
     */
    override fun enterPasswordShown(authLogin: UserAuthLogin) {
        val type = when (authLogin) {
            is UserAuthLogin.LoginOrMail -> "password_email"
            is UserAuthLogin.Phone -> "password_phone"
        }
        val param = mapOf(AuthAnalyticsParams.NAME to AuthAnalyticsScreens.ENTER_PASSWORD, "type" to type)
        sendView(AuthAnalyticsScreens.ENTER_PASSWORD, param)
    }

    override fun enterPhoneShown() {
        val param = mapOf(AuthAnalyticsParams.NAME to AuthAnalyticsScreens.ENTER_PHONE, "type" to AuthAnalyticsParamsType.PHONE)
        sendView(AuthAnalyticsScreens.ENTER_PHONE, param)
    }

    /**
     * Choosing the remembered account sends remember_user_click with type=enter; picking another
     * method sends type=other.
     */
    override fun lastAuthoriseChoose() {
        sendRememberUserClick(AuthAnalyticsParamsType.ENTER)
    }

    override fun lastAuthoriseOtherMethod() {
        sendRememberUserClick(AuthAnalyticsParamsType.OTHER)
    }

    /**
     * The view and close events of the remember-user screen carry no parameters.
     */
    override fun lastAuthoriseShow() {
        analyticManager.trackEvent(AuthAnalyticsEvents.REMEMBER_USER_VIEW, emptyMap())
    }

    /**
     * This sends authorization_click with name=next, not the authorization_submit event used by
     * submitEmail and submitPhone.
     */
    override fun authorizationSubmit() {
        val param = mapOf(AuthAnalyticsParams.NAME to AuthAnalyticsActionNames.NEXT)
        analyticManager.trackEvent(AuthAnalyticsEvents.AUTHORISATION_CLICK, param)
    }

    override fun lastAuthoriseClose() {
        analyticManager.trackEvent(AuthAnalyticsEvents.REMEMBER_USER_CLOSE, emptyMap())
    }

    override fun createProfileShown() {
        val param = mapOf(AuthAnalyticsParams.NAME to AuthAnalyticsScreens.EMAIL_REGISTRATION, "type" to AuthAnalyticsParamsType.EMAIL)
        sendView(AuthAnalyticsScreens.EMAIL_REGISTRATION, param)
    }

    /**
     * The Boolean itself goes into the map here, without the toBit conversion used in
     * enterPhoneOtpShown.
     */
    override fun ralvaNoShown(sourceInternal: SourceInternal, isExtortionist: Boolean) {
        val param = mapOf(
            AuthAnalyticsParams.NAME to AuthAnalyticsScreens.ADD_PHONE,
            "type" to AuthAnalyticsParamsType.PHONE,
            "source_internal" to sourceInternal.nameParam,
            AuthAnalyticsParams.IS_EXTORTIONIST to isExtortionist
        )
        sendView(AuthAnalyticsScreens.ADD_PHONE, param)
    }

    /**
     * Closing and success of the add-phone step are reported as views, so each one also notifies
     * the feedback helper with its own screen name.
     */
    override fun ralvaNoClosed(isExtortionist: Boolean) {
        val param = mapOf(
            AuthAnalyticsParams.NAME to AuthAnalyticsScreens.CLOSE_ADD_PHONE,
            "type" to AuthAnalyticsParamsType.PHONE,
            AuthAnalyticsParams.IS_EXTORTIONIST to isExtortionist
        )
        sendView(AuthAnalyticsScreens.CLOSE_ADD_PHONE, param)
    }

    override fun ralvaNoSuccess(isExtortionist: Boolean) {
        val param = mapOf(
            AuthAnalyticsParams.NAME to AuthAnalyticsScreens.SUCCESS_ADD_PHONE,
            "type" to AuthAnalyticsParamsType.PHONE,
            AuthAnalyticsParams.IS_EXTORTIONIST to isExtortionist
        )
        sendView(AuthAnalyticsScreens.SUCCESS_ADD_PHONE, param)
    }

    override fun submitEmail() =
        analyticManager.trackEvent(
            AuthAnalyticsEvents.AUTHORIZATION_SUBMIT,
            mapOf("type" to AuthAnalyticsParamsType.EMAIL),
        )

    override fun submitPhone() = analyticManager.trackEvent(
        AuthAnalyticsEvents.AUTHORIZATION_SUBMIT,
        mapOf("type" to AuthAnalyticsParamsType.PHONE),
    )

    /**
     * Going through sendCloseAuthWindow makes the feedback helper run after the close event.
     */
    override fun authScreenClosed() {
        sendCloseAuthWindow()
    }

    /**
     * The forgot-password click is reported as a view of the password_forgot screen, so it also
     * reaches the feedback helper.
     */
    override fun forgotPasswordClick(authLogin: UserAuthLogin) {
        val type = when (authLogin) {
            is UserAuthLogin.LoginOrMail -> AuthAnalyticsParamsType.EMAIL
            is UserAuthLogin.Phone -> AuthAnalyticsParamsType.PHONE
        }
        val param = mapOf(AuthAnalyticsParams.NAME to AuthAnalyticsScreens.PASSWORD_FORGOT, "type" to type)
        sendView(AuthAnalyticsScreens.PASSWORD_FORGOT, param)
    }

    override fun setPasswordShown(authLogin: UserAuthLogin) {
        val type = when (authLogin) {
            is UserAuthLogin.LoginOrMail -> AuthAnalyticsParamsType.EMAIL
            is UserAuthLogin.Phone -> AuthAnalyticsParamsType.PHONE
        }
        val param = mapOf(AuthAnalyticsParams.NAME to AuthAnalyticsScreens.PASSWORD_NEW, "type" to type)
        sendView(AuthAnalyticsScreens.PASSWORD_NEW, param)
    }

    /**
     * Both links are sent as plain clicks that carry only their name.
     */
    override fun personalDataClick() = sendClick(AuthAnalyticsActionNames.PERSONAL_DATA)

    override fun publicOfferClick() = sendClick(AuthAnalyticsActionNames.PUBLIC_OFFER)

    /**
     * The close event is tracked before the feedback helper is told.
     */
    private fun sendCloseAuthWindow() {
        analyticManager.trackEvent(AuthAnalyticsEvents.AUTHORIZATION_CLOSE, emptyMap())
        feedbackHelper.processAuthCloseFeedback()
    }

    private fun sendRememberUserClick(type: String) {
        val param = mapOf("type" to type)
        analyticManager.trackEvent(AuthAnalyticsEvents.REMEMBER_USER_CLICK, param)
    }

    // Without params the event carries only the screen name
    private fun sendView(name: String, params: Map<String, Any> = emptyMap()) {
        // A non-empty map replaces the default entirely, so callers must put the name in it; each
        // caller in this class that passes a map does.
        if (params.isEmpty()) analyticManager.trackEvent(AuthAnalyticsEvents.AUTHORIZATION_VIEW, mapOf(AuthAnalyticsParams.NAME to name))
        else analyticManager.trackEvent(AuthAnalyticsEvents.AUTHORIZATION_VIEW, params)
        // The feedback helper gets the screen name whether or not a map was given.
        feedbackHelper.processAuthorizationView(name)
    }

    // Without params the event carries only the action name
    private fun sendClick(name: String, params: Map<String, Any> = emptyMap()) {
        // Same rule as sendView, but no feedback call follows a click.
        if (params.isEmpty()) analyticManager.trackEvent(AuthAnalyticsEvents.AUTHORISATION_CLICK, mapOf(AuthAnalyticsParams.NAME to name))
        else analyticManager.trackEvent(AuthAnalyticsEvents.AUTHORISATION_CLICK, params)
    }
}
