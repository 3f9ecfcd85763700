/*
 * Defines a closed set of value types, each holding the inputs for one sign-in step, such as phone
 * or login checks, OTP sending and checking, registration, password changes, social sign-in and
 * attaching a mail address. Because the class is sealed, a `when` over AuthEffect can cover every
 * subtype without an else branch. Most subtypes override toString to print only a label or one
 * field, while the generated equals, hashCode and copy of each data subtype still use all of its
 * constructor properties.
 */
package ru.calvovel.android.auth.core.models

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.auth.core.models.states.AuthByLoginState
import ru.calvovel.android.auth.core.models.states.AuthPasswordState
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.domain.RequestOtpInfo
import ru.calvovel.android.authorization.domain.scenario.AuthType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.models.auth.UserPhoneNumber

sealed class AuthEffect {
    data class CheckPhoneAvailable(
        val phoneNumber: UserPhoneNumber,
    ) : AuthEffect() {
        /**
         * Unlike most overrides here, this string keeps its input: the phone number as rendered by
         * UserPhoneNumber's own toString.
         */
        override fun toString(): String = "CheckPhoneAvailable(phoneNumber=$phoneNumber)"
    }

    data class CheckOtpAvailable(
        val phoneNumber: UserPhoneNumber,
    ) : AuthEffect() {
        override fun toString(): String = "CheckOtpAvailable(phoneNumber=$phoneNumber)"
    }

    data class Register(
        val otpId: String,
        val code: String,
        val userPhoneNumber: UserPhoneNumber,
        val sourceInternal: SourceInternal,
    ) : AuthEffect() {
        /**
         * Only otpId is printed, and the code, phone number and source stay out of the string. Two
         * Register values are still equal only when all four properties match.
         */
        override fun toString(): String = "AuthEffect.Register(otpId=$otpId)"
    }

    data class CheckLoginAvailable(
        val login: String,
    ) : AuthEffect() {
        /**
         * The login is left out of the string entirely, so logs can't tell two instances apart.
         */
        override fun toString(): String = "AuthEffect.CheckLoginAvailable"
    }

    /**
     * There is no override here, so the data-class toString prints userAuthLogin in full. SendOtp
     * and GetCredentialRequest behave the same way.
     */
    data class RequestAuthMethod(
        val userAuthLogin: UserAuthLogin,
    ) : AuthEffect()

    /**
     * This is a singleton object with no data, so every use refers to the same instance.
     */
    object LoadCountryList : AuthEffect() {
        override fun toString(): String = "AuthEffect.LoadCountryList"
    }

    data class SendOtp(
        val userAuthLogin: UserAuthLogin,
    ) : AuthEffect()

    data class Auth(
        val authType: AuthType,
        val sourceInternal: SourceInternal,
        val isPasswordChange: Boolean,
        val saveToCredManager: Boolean
    ) : AuthEffect() {
        /**
         * The isPasswordChange and saveToCredManager flags take part in equality but are absent
         * from this string.
         */
        override fun toString(): String = "AuthEffect.Auth(authType=$authType)"
    }

    object LoadSocNetLists : AuthEffect() {
        override fun toString(): String = "AuthEffect.LoadSocNetLists"
    }

    data class SocialAuth(
        val socNet: SocNet,
        val sourceInternal: SourceInternal,
    ) : AuthEffect() {
        override fun toString(): String = "AuthEffect.SocialAuth(socNet=$socNet)"
    }

    data class ChangePassword(
        val password: String,
        val confirmPassword: String,
    ) : AuthEffect() {
        /**
         * Neither the password nor its confirmation appears in the printed form.
         */
        override fun toString(): String = "AuthEffect.ChangePassword"
    }

    data class RequestUserForgottenPassword(
        val sourceInternal: SourceInternal,
    ) : AuthEffect() {
        override fun toString(): String = "AuthEffect.ChangeForgottenPassword"
    }

    data class SetPasswordAfterMailAttached(
        val login: String,
        val sourceInternal: SourceInternal,
    ) : AuthEffect() {
        override fun toString(): String = "AuthEffect.SetPasswordAfterMailAttached"
    }

    data class SetMailToUser(
        val otpId: String,
        val code: String,
        val email: String,
        val mailSubscriptionsAllowed: Boolean,
        val sourceInternal: SourceInternal,
    ) : AuthEffect() {
        override fun toString(): String = "AuthEffect.SetNewMailToUser"
    }

    data class CheckLastAuthorise(
        val startAuthArgs: StartAuthArgs,
    ) : AuthEffect() {
        override fun toString(): String = "AuthEffect.CheckLastAuthorise"
    }

    data class CheckOtp(
        val otpId: String,
        val code: String,
    ) : AuthEffect() {
        /**
         * Neither otpId nor code is printed, whereas Register does print its otpId.
         */
        override fun toString(): String = "AuthEffect.CheckOtp"
    }

    data class GetCredentialRequest(
        val sourceInternal: SourceInternal,
    ) : AuthEffect()

    data class StartAuthorisationFlow(
        val startAuthArgs: StartAuthArgs,
    ) : AuthEffect() {
        override fun toString(): String = "AuthEffect.StartAuthorisationFlow"
    }

    /**
     * prevState is a constructor property, so equality of two instances also depends on how
     * AuthByLoginState compares.
     */
    data class OpenMailConfirmationByOTP(
        val mail: String,
        val step: AuthPasswordState.ConfirmMailByOTP.Step,
        val otpId: String,
        val requestOtpInfo: RequestOtpInfo,
        val sourceInternal: SourceInternal,
        val prevState: AuthByLoginState,
        val mailSubscriptionsAllowed: Boolean,
        val authCommonType: AuthorizationCommonType
    ) : AuthEffect() {
        override fun toString(): String = "AuthEffect.OpenMailConfirmationByOTP"
    }
}
