/*
 * Wraps the list of art options carried under the JSON key data.
 */
package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.Serializable

@Serializable
data class ArtOptionsPayload(
    val data: List<ArtOptionDto>,
)
