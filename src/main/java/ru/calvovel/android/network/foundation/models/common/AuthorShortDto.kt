/*
 * Describes a short author record that kotlinx.serialization decodes, mapping the snake_case JSON
 * keys onto Kotlin properties.
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * The id, full_name and full_rodit keys are required; url, image_url and arts_count become null
 * when missing.
 */
@Serializable
@OpenApiName("AuthorShortSerializer")
public data class AuthorShortDto(
    @SerialName("id")
    val id: Int,
    @SerialName("full_name")
    val fullName: String,
    @SerialName("full_rodit")
    val fullRodit: String,
    @SerialName("url")
    val url: String? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
    @SerialName("arts_count")
    val artsCount: Int? = null
)
