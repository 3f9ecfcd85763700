/*
 * Gathers the failures of each authorization step into one sealed hierarchy, one subclass per
 * step, each carrying that step's own failure value so a when over it is exhaustive.
 */
package ru.calvovel.android.authorization.models.failures

import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed class AuthorizationCommonFailure {
    data class InputPhone(val failure: AuthInputPhoneFailure): AuthorizationCommonFailure()
    data class VerifyOtp(val failure: AuthVerifyOtpFailure) : AuthorizationCommonFailure()
    /**
     * Social sign-in and country selection both carry the raw NetworkFailure rather than a
     * step-specific type.
     */
    data class SocialAuth(val failure: NetworkFailure) : AuthorizationCommonFailure()
    data class SelectionCountry(val failure: NetworkFailure) : AuthorizationCommonFailure()
    data class InputLogin(val failure: AuthInputLoginFailure) : AuthorizationCommonFailure()
    data class InputPassword(val failure: AuthInputPasswordFailure) : AuthorizationCommonFailure()
    data class SetPassword(val failure: AuthSetNewPasswordFailure) : AuthorizationCommonFailure()
}
