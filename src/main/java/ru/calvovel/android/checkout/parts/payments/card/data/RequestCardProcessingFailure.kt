/*
 * Translates a low-level network failure from a card processing request into one of two outcomes:
 * no connection, or a backend failure wrapped as a TopUpByCardFailure.
 */
package ru.calvovel.android.checkout.parts.payments.card.data

import ru.calvovel.android.checkout.parts.payments.TopUpByCardFailure
import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed interface RequestCardProcessingFailure {
    object NoConnection : RequestCardProcessingFailure {
        override fun toString(): String = "NoConnection"
    }

    data class Backend(val failure: TopUpByCardFailure) : RequestCardProcessingFailure

    companion object {
        /**
         * The when has no else branch, so any new NetworkFailure subtype stops compiling here
         * until it is mapped.
         */
        fun from(failure: NetworkFailure): RequestCardProcessingFailure = when (failure) {
            is NetworkFailure.NoConnection -> NoConnection
            is NetworkFailure.HttpFailure -> Backend(TopUpByCardFailure.from(failure))
        }
    }
}
