/*
 * Decodes the data block of the player settings response with kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.player

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * The JSON key art_playback_speed maps to playerSpeed, and decoding fails if that key is missing
 * because the list has no default.
 */
@Serializable
@OpenApiName("UserPlayerSettingsSerializer")
data class PlayerSettingsDataDto (
    @SerialName("art_playback_speed")
    val playerSpeed: List<PlayerSpeedDto>
)
