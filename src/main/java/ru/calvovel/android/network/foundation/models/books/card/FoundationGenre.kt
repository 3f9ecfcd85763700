/*
 * Describes a genre as exchanged over JSON via kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Only is_root is renamed; the other keys match their property names, and only url accepts null.
 */
@Serializable
@OpenApiName("GenreLightSerializerWithIsMain")
data class FoundationGenre(
    val id: Long,
    val uuid: String,
    val name: String,
    @SerialName(value = "is_root")
    val isRoot: Boolean,
    val url: String?
)
