package ru.calvovel.android.network.foundation.models.player

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Player settings data
 * @param playerSpeed player speed settings
 */
@Serializable
public data class PlayerSettingsRequestDataDto(
    @SerialName("art_playback_speed") val playerSpeed: PlayerSpeedDto,
)
