/*
 * Wraps one ArtListResponse; without SerialName, the property name data is used as the serialized
 * key.
 */
package ru.calvovel.android.network.foundation.models.art

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.ArtListResponse

@Serializable
data class SingleArtPayload(
    val data: ArtListResponse
)
