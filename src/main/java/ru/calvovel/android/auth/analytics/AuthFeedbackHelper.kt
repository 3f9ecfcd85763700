/*
 * Sends authorization screen events to the feedback campaign system. Each public method builds one
 * IxreNiaCampaign and hands it straight to StartCampaignUseCase.invoke. Screen views carry the
 * screen name, success events carry the login type as a backend string, and the close event
 * carries no data. The class keeps no state of its own, so the methods can be called in any order.
 */
package ru.calvovel.android.auth.analytics

import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.auth.data.backendName
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase

class AuthFeedbackHelper(private val startCampaignUseCase: StartCampaignUseCase) {

    fun processAuthorizationView(authViewName: String) {
        val params = mapOf("name" to authViewName)
        // The same one-entry map is passed as both params and attributes. For example,
        // processAuthorizationView("login") sends name=login in each.
        val campaign = IxreNiaCampaign.AuthorizationView(params = params, attributes = params)
        startCampaignUseCase.invoke(campaign)
    }

    fun processAuthCloseFeedback() {
        startCampaignUseCase.invoke(IxreNiaCampaign.AuthorizationClose)
    }

    fun processAuthSuccessFeedback(authType: AuthorizationCommonType) {
        val params = mapOf("type" to authType.typeToBackendName())
        val campaign = IxreNiaCampaign.AuthorizationSuccess(params = params, attributes = params)
        startCampaignUseCase.invoke(campaign)
    }

    fun processRegistrationSuccessFeedback(authType: AuthorizationCommonType) {
        // Registration uses the same type mapping as login success, so both campaigns report
        // identical type values for the same login method.
        val params = mapOf("type" to authType.typeToBackendName())
        val campaign = IxreNiaCampaign.RegistrationSuccess(params = params, attributes = params)
        startCampaignUseCase.invoke(campaign)
    }

    companion object {
        /**
         * The when has no else branch, so every listed subtype must be matched. Socnet takes its
         * network's backendName, and the other subtypes map to fixed strings.
         */
        private fun AuthorizationCommonType.typeToBackendName(): String {
            return when (this) {
                is AuthorizationCommonType.LoginOrMail -> "email"
                is AuthorizationCommonType.Otp -> "otp"
                is AuthorizationCommonType.OnetimeSid -> ""
                is AuthorizationCommonType.PhoneWithPassword -> "phone"
                is AuthorizationCommonType.Pin -> ""
                is AuthorizationCommonType.Socnet -> socNet.backendName
                is AuthorizationCommonType.ChangePassword -> ""
            }
        }
    }
}
