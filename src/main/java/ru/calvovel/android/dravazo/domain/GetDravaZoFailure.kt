/*
 * Failure cases for loading DravaZo info: a wrapped network failure, an invalid server response,
 * or TTS without text.
 */
package ru.calvovel.android.dravazo.domain

import ru.calvovel.android.network.foundation.utils.NetworkFailure

sealed class GetDravaZoFailure {
    data class NetworkFailureWrapper(
        val networkFailure: NetworkFailure
    ) : GetDravaZoFailure()

    data object InvalidServerResponse : GetDravaZoFailure()
    data object TtsWithoutText : GetDravaZoFailure()
}
