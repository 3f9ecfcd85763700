/*
 * Wraps the list of editorial blocks decoded from a description's JSON, kept in their JSON order.
 */
package ru.calvovel.android.network.foundation.models.editorial.description.json

import kotlinx.serialization.Serializable

@Serializable
data class DescriptionJsonResponse(
    val blocks: List<BlockEditorialResponse>
)
