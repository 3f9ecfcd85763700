/*
 * Failures of setting a phone: both variants carry errorText, and Network also keeps the
 * underlying NetworkFailure.
 */
package ru.calvovel.android.auth.domain.usecase

import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed class SetPhoneFailure {
    abstract val errorText: String

    data class Network(
        val failure: NetworkFailure,
        override val errorText: String
    ) : SetPhoneFailure()

    data class WrongAuthData(
        override val errorText: String
    ) : SetPhoneFailure()
}
