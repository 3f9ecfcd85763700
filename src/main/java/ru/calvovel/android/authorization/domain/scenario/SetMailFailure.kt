/*
 * Lists the ways attaching an email can fail: wrong auth data, a network failure, a server
 * forbidden error, or a required MFA confirmation with its OTP details.
 */
package ru.calvovel.android.authorization.domain.scenario

import ru.calvovel.android.core.models.auth.OtpMfaType
import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed class SetMailFailure {
    object WrongAuthData : SetMailFailure()
    data class Network(val failure: NetworkFailure) : SetMailFailure()
    data class ServerForbiddenError(val failure: NetworkFailure) : SetMailFailure()
    data class ConfirmMfa(val otpId: String, val address: String, val type: OtpMfaType) :
        SetMailFailure()
}
