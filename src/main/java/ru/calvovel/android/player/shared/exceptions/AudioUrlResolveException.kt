/*
 * Models the IO failures of resolving an audio URL: a wrapped network failure, whose cause is that
 * failure's exception, or denied access.
 */
package ru.calvovel.android.player.shared.exceptions

import java.io.IOException

import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed class AudioUrlResolveException(
    message: String?,
    cause: Throwable? = null,
) : IOException(message, cause) {

    class FoundationFailure(
        val failure: NetworkFailure
    ) : AudioUrlResolveException("Foundation failure: $failure", failure.exception) {

        /**
         * Null unless the failure is an HTTP failure.
         */
        val responseCode: Int? = (failure as? NetworkFailure.HttpFailure)?.code
    }

    class NoAccess : AudioUrlResolveException("No audio access")
}
