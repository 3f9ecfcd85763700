/*
 * Pairs a user login with an otp id; ByPhone and ByMail narrow the login type to its Phone or
 * LoginOrMail variant.
 */
package ru.calvovel.android.core.models.auth

public sealed class VerifyMfaFlow {
    public abstract val userAuthLogin: UserAuthLogin
    public abstract val otpId : String

    public data class ByPhone(
        override val userAuthLogin: UserAuthLogin.Phone,
        override val otpId : String
    ) : VerifyMfaFlow()

    public data class ByMail(
        override val userAuthLogin: UserAuthLogin.LoginOrMail,
        override val otpId : String
    ) : VerifyMfaFlow()
}
