/*
 * Serializable genre summary decoded from JSON, where the JSON key name fills the Kotlin property
 * title.
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * id, uuid and name must appear in the input; url may be absent and then becomes null.
 */
@OpenApiName("GenreLightSerializer")
@Serializable
data class GenreInlineResponse(
    val id: Long,
    val uuid: String,
    @SerialName("name") val title: String,
    val url: String? = null
)
