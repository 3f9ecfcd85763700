/*
 * Wraps the player settings data under a JSON key named data.
 */
package ru.calvovel.android.network.foundation.models.player

import kotlinx.serialization.Serializable

@Serializable
data class PlayerSettingsPayload(
    val data: PlayerSettingsDataDto
)
