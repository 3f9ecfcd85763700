/*
 * Sealed set of failures for setting a phone, each with an errorText; Network and
 * ServerForbiddenError also keep the underlying NetworkFailure.
 */
package ru.calvovel.android.authorization.domain.usecase

import ru.calvovel.android.core.models.auth.OtpMfaType
import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed class SetPhoneFailure {
    abstract val errorText: String
    data class Network(
        val failure: NetworkFailure,
        override val errorText: String
    ) : SetPhoneFailure()

    data class ServerForbiddenError(
        val failure: NetworkFailure,
        override val errorText: String
    ) : SetPhoneFailure()

    data class WrongAuthData(
        override val errorText: String
    ) : SetPhoneFailure()

    /**
     * Unlike the other cases, carries the otpId, address and OTP MFA type rather than a
     * NetworkFailure.
     */
    data class ConfirmMfa(
        val otpId: String,
        val address: String,
        val type: OtpMfaType,
        override val errorText: String
    ) : SetPhoneFailure()
}
