/*
 * Describes one series with its id, name and counts of arts, decoded from JSON whose count keys
 * use snake case.
 */
package ru.calvovel.android.network.foundation.models.author.series

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("SeriesFullSerializer")
data class SeriesFoundation(
    val id: Long,
    val name: String,
    @SerialName("arts_count") val artsCount: Int? = 0,
    @SerialName("unique_arts_count") val uniqueArtsCount: Int? = 0
)
