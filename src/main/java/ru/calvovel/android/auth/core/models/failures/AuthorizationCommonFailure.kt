/*
 * Sealed union of authorization-flow failures, where each subclass wraps one step's own failure
 * type, so a `when` can match every case and unwrap the nested cause.
 */
package ru.calvovel.android.auth.core.models.failures

import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.intersection.CommonNetworkFailure

sealed class AuthorizationCommonFailure {
    data class SocialAuth(val failure: CommonNetworkFailure): AuthorizationCommonFailure()
    data class InputLogin(val failure: AuthInputLoginFailure): AuthorizationCommonFailure()
    data class InputPassword(val failure: AuthInputPasswordFailure): AuthorizationCommonFailure()
    data class InputPhone(val failure: AuthInputPhoneFailure): AuthorizationCommonFailure()
    data class SetPassword(val failure: AuthSetNewPasswordFailure): AuthorizationCommonFailure()
    /**
     * This adds a second sealed level, so full handling also matches AuthVerifyOtpFailure's
     * Request and Auth cases.
     */
    data class VerifyOtp(val failure: AuthVerifyOtpFailure): AuthorizationCommonFailure()
    data class SelectionCountry(val failure: NetworkFailure): AuthorizationCommonFailure()
}
