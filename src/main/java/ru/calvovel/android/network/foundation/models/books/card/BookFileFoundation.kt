/*
 * Holds one file entry decoded from JSON by kotlinx.serialization, mapping snake_case keys onto
 * Kotlin properties.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Absent mime or seconds keys decode to an empty string and zero, and absent extension or
 * release_date to null, while id, filename and size are required.
 */
@Serializable
@OpenApiName("ArtFileBase")
data class BookFileFoundation(
    @SerialName("id") val id: Long,
    @SerialName("filename") val fileName: String,
    @SerialName("mime") val mimeType: String? = "",
    @SerialName("size") val size: Long,
    @SerialName("seconds") val seconds: Long? = 0,
    @SerialName("is_additional") val isAdditional: Boolean = false,
    @SerialName("extension") val extension: String? = null,
    @SerialName("release_date") val releaseDate: String? = null,
)
