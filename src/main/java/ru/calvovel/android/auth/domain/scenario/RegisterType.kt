/*
 * Sealed choice of registration method: either email with a password and a mail-subscription flag,
 * or a phone OTP id with its code.
 */
package ru.calvovel.android.auth.domain.scenario

import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.models.auth.removeSensitiveInfo

sealed class RegisterType {

    data class ByEmail(
        val email: String,
        val password: String,
        val mailSubscriptionsAllowed: Boolean,
    ) : RegisterType() {
        /**
         * Overrides the generated toString so that email and password pass through
         * removeSensitiveInfo before appearing in string output.
         */
        override fun toString(): String =
            "ByEmail(email=${removeSensitiveInfo(email)}, password=${removeSensitiveInfo(password)}, mailSubscriptionsAllowed=$mailSubscriptionsAllowed)"
    }

    data class ByOtp(
        val otpId: String,
        val code: String,
        val userPhoneNumber: UserPhoneNumber,
    ) : RegisterType()
}
