/*
 * Deserialized page of editorial items; pagination may be absent and defaults to null, while data
 * is required.
 */
package ru.calvovel.android.network.foundation.models.editorial

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.art.ArtPagination

@Serializable
data class EditorialPayload(
    val pagination: ArtPagination? = null,
    val data: List<EditorialItemResponse>
)
