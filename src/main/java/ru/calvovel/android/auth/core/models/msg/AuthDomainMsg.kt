/*
 * Defines the domain messages of the auth flow as one sealed hierarchy under AuthMsg. Most carry
 * the result of an asynchronous step, usually an Either of a failure or a value. These steps
 * include social network and country loading, OTP sending and checking, phone and login checks,
 * credential manager lookups, sign-in, and password changes. Others carry the data needed to open
 * the next screen or start auth. Because the hierarchy is sealed, a `when` over AuthDomainMsg can
 * be exhaustive. Many subclasses override toString so a logged message shows only a count, a user
 * id or chosen fields.
 */
package ru.calvovel.android.auth.core.models.msg

import ru.calvovel.android.account.domain.SocNetDomain
import ru.calvovel.android.auth.core.models.states.AuthByLoginState
import ru.calvovel.android.auth.core.models.states.AuthPasswordState
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.domain.AuthMethodModel
import ru.calvovel.android.authorization.domain.CountryModel
import ru.calvovel.android.authorization.domain.CredentialManagerFailure
import ru.calvovel.android.authorization.domain.PasswordCreds
import ru.calvovel.android.authorization.domain.RequestOtpInfo
import ru.calvovel.android.authorization.domain.scenario.OtpCheckingResult
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure
import ru.calvovel.android.authorization.domain.usecase.auth.AuthRequestOtpFailure
import ru.calvovel.android.authorization.domain.usecase.auth.CheckPhoneFailure
import ru.calvovel.android.authorization.models.AuthProfileCombined
import ru.calvovel.android.authorization.models.failures.AuthSetNewPasswordFailure
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.lastlogin.domain.model.LastAuthoriseType
import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed class AuthDomainMsg : AuthMsg() {

    /**
     * On success the list is replaced by its size, so 12 loaded networks log as Right(12); a
     * failure is logged unchanged.
     */
    data class SocNetLoadingResult(val result: Either<NetworkFailure, List<SocNetDomain>>): AuthDomainMsg() {
        override fun toString(): String {
            val toLog = when(result) {
                is Either.Left -> result
                is Either.Right -> Either.Right(result.value.size)
            }
            // The prefix comes from the enclosing class through reflection, giving
            // "AuthDomainMsg.SocNetLoadingResult(result=…)". A safe call is used because
            // enclosingClass is nullable; for a nested class it is always AuthDomainMsg.
            return "${this::class.java.enclosingClass?.simpleName}.${this::class.java.simpleName}(result=$toLog)"
        }
    }
    /**
     * Logs the same way as SocNetLoadingResult: a Left is kept as is, and a Right becomes the
     * number of countries.
     */
    data class CountryLoadingResult(val result: Either<NetworkFailure, List<CountryModel>>): AuthDomainMsg() {
        override fun toString(): String {
            val toLog = when(result) {
                is Either.Left -> result
                is Either.Right -> Either.Right(result.value.size)
            }
            return "${this::class.java.enclosingClass?.simpleName}.${this::class.java.simpleName}(result=$toLog)"
        }
    }

    data class CheckOtpResult(val response: Either<AuthRequestOtpFailure, String>, val authProfileCombined: AuthProfileCombined) : AuthDomainMsg()
    data class OtpSendingResult(val response: Either<AuthRequestOtpFailure, String>,
                                val currentTime: Long,
                                val retryAfter: Int) : AuthDomainMsg()

    data class PhoneAvailableResult(val phone: UserPhoneNumber, val result: Either<CheckPhoneFailure, Boolean>) : AuthDomainMsg()
    data class RequestAuthMethodResult(val response: Either<NetworkFailure, AuthMethodModel>, val userAuthLogin: UserAuthLogin) : AuthDomainMsg()

    /**
     * Sealed with two cases, so a receiver must handle both Success and Failure. Neither case
     * overrides toString, so the data class default prints every field.
     */
    sealed class CredManagerRequestResult: AuthDomainMsg() {
        data class Success(val passwordCreds: PasswordCreds): CredManagerRequestResult()
        data class Failure(val failure: CredentialManagerFailure): CredManagerRequestResult()
    }

    data class AuthResult(
        val response: Either<AuthFailure, AuthProfileCombined>
    ): AuthDomainMsg() {
        /**
         * A successful sign-in is logged only as the user id taken from the combined profile, not
         * as the whole profile.
         */
        override fun toString(): String {
            val toLog = when(response) {
                is Either.Left -> response
                is Either.Right -> Either.Right(response.value.user.userId)
            }
            return "${this::class.java.enclosingClass?.simpleName}.${this::class.java.simpleName}(response=${toLog})"
        }
    }

    data class LoginAvailableResult(
        val response: Either<NetworkFailure, Boolean>
    ) : AuthDomainMsg()
    /**
     * The success value may be null. The safe calls in toString turn a null profile, or a null
     * user, into Right(null) instead of throwing.
     */
    data class SetMailToUserResult(
        val response: Either<AuthFailure, AuthProfileCombined?>
    ) : AuthDomainMsg() {
        override fun toString(): String {
            val toLog = when(response) {
                is Either.Left -> response
                is Either.Right -> Either.Right(response.value?.user?.userId)
            }
            return "${this::class.java.enclosingClass?.simpleName}.${this::class.java.simpleName}(response=${toLog})"
        }
    }

    data class ChangeForgottenPassword(
        val email: String,
        val isEmailConfirmed: Boolean,
        val sourceInternal: SourceInternal
    ) : AuthDomainMsg() {
        /**
         * Prints only the class path, so the email, the confirmation flag and the source never
         * reach a log.
         */
        override fun toString(): String {
            return "${this::class.java.enclosingClass?.simpleName}.${this::class.java.simpleName}"
        }
    }

    data class SetPasswordAfterMailAttached(
        val login: String,
        val sourceInternal: SourceInternal,
        val authProfileCombined: AuthProfileCombined
    ) : AuthDomainMsg() {
        /**
         * Like ChangeForgottenPassword, this omits every field, including the login and the
         * profile.
         */
        override fun toString(): String {
            return "${this::class.java.enclosingClass?.simpleName}.${this::class.java.simpleName}"
        }
    }

    data class OpenMailConfirmationByOTP(
        val mail: String,
        val step: AuthPasswordState.ConfirmMailByOTP.Step,
        val otpId: String,
        val requestOtpInfo: RequestOtpInfo,
        val sourceInternal: SourceInternal,
        val prevState: AuthByLoginState,
        val mailSubscriptionsAllowed: Boolean,
        val authCommonType: AuthorizationCommonType,
    ) : AuthDomainMsg() {
        /**
         * Logs only the step, the subscription flag and the auth type. The mail, otpId,
         * requestOtpInfo, sourceInternal and prevState are left out.
         */
        override fun toString(): String {
            return "${this::class.java.enclosingClass?.simpleName}.${this::class.java.simpleName}(step=$step, mailSubscriptionsAllowed=$mailSubscriptionsAllowed, authCommonType=$authCommonType)"
        }
    }

    data class OtpCheckingAvailableResult(
        val result: OtpCheckingResult
    ): AuthDomainMsg()

    sealed class SocialAuthResult : AuthDomainMsg() {
        data class Success(
            val authProfileCombined: AuthProfileCombined
        ) : SocialAuthResult() {
            /**
             * Uses a fixed class path instead of reflection and shows only the user id.
             */
            override fun toString(): String {
                return "AuthDomainMsg.SocialAuthResult.Success(user=${authProfileCombined.user.userId})"
            }
        }

        data class Failure(
            val failure: NetworkFailure
        ) : SocialAuthResult()

        /**
         * An object, since it carries no data; its toString returns a fixed literal.
         */
        object Cancelled : SocialAuthResult() {
            override fun toString(): String {
                return "AuthMsg.SocialAuthMsg.Cancelled"
            }
        }
    }

    sealed class OutDomainMsg : AuthDomainMsg() {
        data class StartAuth(
            val startAuthArgs: StartAuthArgs,
            val lastAuthoriseType: LastAuthoriseType?
        ) : OutDomainMsg() {
            /**
             * Both startAuthArgs and lastAuthoriseType are left out of the printed form.
             */
            override fun toString(): String {
                return "AuthDomainMsg.OutDomainMsg.StartAuth"
            }
        }
    }

    data class ChangePasswordResult(
        val response: Either<AuthSetNewPasswordFailure, User>
    ) : AuthDomainMsg() {
        /**
         * A successful change logs only the user's id; a failure is logged unchanged.
         */
        override fun toString(): String {
            val toLog = when(response) {
                is Either.Left -> response
                is Either.Right -> Either.Right(response.value.userId)
            }
            return "${this::class.java.enclosingClass?.simpleName}.${this::class.java.simpleName}(response=$toLog)"
        }
    }
}
