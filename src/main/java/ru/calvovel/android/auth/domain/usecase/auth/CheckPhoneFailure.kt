/*
 * Phone-check failures: a singleton for a rejected number, or a wrapper keeping the original
 * network failure.
 */
package ru.calvovel.android.auth.domain.usecase.auth

import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed class CheckPhoneFailure {
    object InvalidPhoneNumber : CheckPhoneFailure() {
        override fun toString(): String = "CheckPhoneFailure.InvalidPhoneNumber"
    }

    data class Network(
        val failure: NetworkFailure
    ) : CheckPhoneFailure()
}
