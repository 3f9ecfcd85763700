/*
 * Describes an art block in editorial JSON: an id plus its ArtDataResponse payload, decoded as one
 * BlockEditorialResponse variant.
 */
package ru.calvovel.android.network.foundation.models.editorial.description.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding BlockEditorialResponse, this class is chosen where the discriminator equals "art".
 */
@SerialName(ArtBlockResponse.ART_BLOCK_TYPE)
@Serializable
data class ArtBlockResponse(
    @SerialName("id")
    val id: String,
    @SerialName("data")
    val data: ArtDataResponse
) : BlockEditorialResponse {
        companion object {
                const val ART_BLOCK_TYPE = "art"
        }
}
