/*
 * Models the whole player settings response as a status code plus a payload, following the shared
 * BaseResponse shape.
 */
package ru.calvovel.android.network.foundation.models.player

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * Both fields override BaseResponse members and have no defaults, so the JSON must contain both.
 */
@Serializable
data class PlayerSettingsDto (
    override val status: Int,
    override val payload: PlayerSettingsPayload
): BaseResponse<PlayerSettingsPayload>()
