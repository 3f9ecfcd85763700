package ru.calvovel.android.network.foundation.models.player

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Player speed settings
 * @param artId id of the art to apply speed settings to
 * @param speed speed to apply
 */
@OpenApiName("ArtPlaybackSpeedSettingsSerializer")
@Serializable
public data class PlayerSpeedDto(
    @SerialName("art_id") val artId: Long,
    @SerialName("speed") val speed: Float,
)
