/*
 * Reads and uploads player speed settings through PlayerSettingsApi, with each call wrapped in
 * runCatchingFoundationApiError. The two reads throw away any failure and return null or an empty
 * list, while the sync returns the Either so callers can see the NetworkFailure.
 */
package ru.calvovel.android.playerspeed.datasource

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.network.foundation.api.PlayerSettingsApi
import ru.calvovel.android.network.foundation.models.player.PlayerSettingsDto
import ru.calvovel.android.network.foundation.models.player.PlayerSettingsRequestDataDto
import ru.calvovel.android.network.foundation.models.player.PlayerSpeedDto
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.runCatchingFoundationApiError
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.playerspeed.converter.mapToDto
import ru.calvovel.android.playerspeed.model.PlayerSpeedDomain

class PlayerSettingsRemoteDataSource(private val playerSettingsApi: PlayerSettingsApi) {

    suspend fun getSpeedForArt(artId: Long): PlayerSpeedDto? {
        val result: PlayerSettingsDto? = runCatchingFoundationApiError {
            playerSettingsApi.getPlayerSettings(artId)
        }.rightOrNull()
        // Only the first speed entry is returned; a failed call or any missing level of the
        // response gives null.
        return result?.payload?.data?.playerSpeed?.firstOrNull()
    }

    suspend fun getSpeedForMyAudioArts(): List<PlayerSpeedDto> {
        val result: PlayerSettingsDto? = runCatchingFoundationApiError {
            playerSettingsApi.getPlayerSettings()
        }.rightOrNull()
        // A failed call and a response without payload, data or speed list both give an empty
        // list.
        return result?.payload?.data?.playerSpeed.orEmpty()
    }

    suspend fun syncPlayerSpeed(artSpeed: PlayerSpeedDomain): Either<NetworkFailure, Unit> {
        return runCatchingFoundationApiError {
            // The domain speed is mapped to its DTO and becomes the request body.
            val settings = PlayerSettingsRequestDataDto(artSpeed.mapToDto())
            val response = playerSettingsApi.updatePlayerSettings(settings)
            // Throwing here, inside the wrapper, puts a non-success response through the same
            // handling as a thrown call error.
            response.throwIfNotSuccess()
        }
    }

}
