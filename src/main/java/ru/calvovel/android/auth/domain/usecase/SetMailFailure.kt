/*
 * Failures of setting a mail: a wrapped network error, or rejected authentication data.
 */
package ru.calvovel.android.auth.domain.usecase

import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed class SetMailFailure {

    data class Network(
        val failure: NetworkFailure,
    ) : SetMailFailure()

    object WrongAuthData : SetMailFailure()
}
