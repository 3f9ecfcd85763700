/*
 * Payload of an art block: a required numeric art id, plus an art type that falls back to TEXT
 * when absent.
 */
package ru.calvovel.android.network.foundation.models.editorial.description.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.ArtType

@Serializable
data class ArtDataResponse(
    @SerialName("art_id")
    val artId: Long,
    @SerialName("art_type")
    val artType: ArtType = ArtType.TEXT
)
