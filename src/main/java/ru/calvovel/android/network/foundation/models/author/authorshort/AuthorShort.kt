/*
 * Serializable short author record mapping the JSON keys id, full_name and total_followers.
 */
package ru.calvovel.android.network.foundation.models.author.authorshort

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Decoding needs id and full_name; total_followers may be absent and then becomes null.
 */
@Serializable
@OpenApiName("PersonShortSerializer")
data class AuthorShort constructor(
    @SerialName("id")
    val id: Int,

    @SerialName("full_name")
    val fullName: String,

    @SerialName("total_followers")
    val totalFollowers: Int? = null,
)
