/*
 * Models the feature's failure cases: errors that carry a cover URL, plain error objects, and
 * wrapped network failures.
 */
package ru.calvovel.android.features.talleza.domain

import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed class TalleZaFailure {

    sealed class TalleZaErrorWithData: TalleZaFailure() {
        abstract val coverUrl: String

        /**
         * isAudio is the only field here beyond the shared cover URL.
         */
        data class UserAlreadyHasArtErrorWithData(override val coverUrl: String, val isAudio: Boolean) : TalleZaErrorWithData()
        data class GiftAlreadyReceivedErrorWithData(override val coverUrl: String) : TalleZaErrorWithData()
    }

    data object UserAlreadyHasArtError: TalleZaFailure()

    data object GiftAlreadyReceivedError : TalleZaFailure()

    data class NetworkError(val networkError: NetworkFailure): TalleZaFailure()
}
