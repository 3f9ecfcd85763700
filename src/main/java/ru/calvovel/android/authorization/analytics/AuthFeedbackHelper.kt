/*
 * Turns authorization events into feedback campaigns, with each method building one
 * IxreNiaCampaign value and passing it straight to startCampaignUseCase. Success and registration
 * campaigns carry the auth type under the key "type", and view campaigns carry the screen name
 * under "name". Each of these maps is placed in both params and attributes. The helper keeps no
 * state, so its methods can be called in any order.
 */
package ru.calvovel.android.authorization.analytics

import ru.calvovel.android.auth.data.backendName
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase

class AuthFeedbackHelper(
    private val startCampaignUseCase: StartCampaignUseCase
) {

    /**
     * The close campaign takes no parameters, unlike the other three.
     */
    fun processAuthCloseFeedback() {
        startCampaignUseCase.invoke(
            IxreNiaCampaign.AuthorizationClose
        )
    }

    fun processAuthSuccessFeedback(authType: AuthorizationCommonType) {
        startCampaignUseCase.invoke(
            IxreNiaCampaign.AuthorizationSuccess(
                params = mapOf(KEY_TYPE to authType.toAnalyticsType()),
                attributes = mapOf(KEY_TYPE to authType.toAnalyticsType())
            )
        )
    }

    fun processAuthorizationView(authViewName: String) {
        startCampaignUseCase.invoke(
            IxreNiaCampaign.AuthorizationView(
                params = mapOf(KEY_NAME to authViewName),
                attributes = mapOf(KEY_NAME to authViewName)
            )
        )
    }

    fun processRegistrationSuccessFeedback(authType: AuthorizationCommonType) {
        startCampaignUseCase.invoke(
            IxreNiaCampaign.RegistrationSuccess(
                params = mapOf(KEY_TYPE to authType.toAnalyticsType()),
                attributes = mapOf(KEY_TYPE to authType.toAnalyticsType())
            )
        )
    }

    /**
     * Maps an auth type to its analytics string: OnetimeSid, Pin and ChangePassword give an empty
     * string, and Socnet uses the social network's backendName.
     */
    private fun AuthorizationCommonType.toAnalyticsType(): String {
        return when (this) {
            is AuthorizationCommonType.LoginOrMail -> "email"
            is AuthorizationCommonType.PhoneWithPassword -> "phone"
            is AuthorizationCommonType.OnetimeSid, is AuthorizationCommonType.Pin -> ""
            is AuthorizationCommonType.Socnet -> this.socNet.backendName
            is AuthorizationCommonType.Otp -> "otp"
            is AuthorizationCommonType.ChangePassword -> ""
        }
    }

    private companion object {
        const val KEY_TYPE = "type"
        const val KEY_NAME = "name"
    }

}
