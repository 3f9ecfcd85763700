/*
 * Serializable model carrying only the numeric id of an alternative version, read from the JSON
 * key "id".
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * The id is a Long, so ids beyond the Int range still decode.
 */
@Serializable
@OpenApiName("ArtAlternativeVersionSerializer")
data class AlternativeVersion(
    @SerialName("id")
    val id: Long
)
