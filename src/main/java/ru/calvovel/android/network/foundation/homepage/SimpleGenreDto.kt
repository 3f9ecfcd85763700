/*
 * Holds one short genre entry decoded from JSON: its id, name, nullable url and root flag.
 */
package ru.calvovel.android.network.foundation.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * isRoot falls back to false when is_root is absent from the JSON.
 */
@Serializable
@OpenApiName("GenreShortSerializer")
data class SimpleGenreDto(
    val id: Long,
    val name: String,
    @SerialName("is_root")
    val isRoot: Boolean = false,
    val url: String?,
)
