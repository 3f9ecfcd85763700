/*
 * Failure cases of a phone check: a wrapped network failure or a rejected phone number.
 */
package ru.calvovel.android.authorization.domain.usecase.auth

import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed class CheckPhoneFailure {
    data class Network(val failure: NetworkFailure) : CheckPhoneFailure()
    object InvalidPhoneNumber : CheckPhoneFailure() {
        override fun toString(): String = "CheckPhoneFailure.InvalidPhoneNumber"
    }
}
