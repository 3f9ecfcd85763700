/*
 * Holds a person entry decoded from JSON by kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Because role defaults to null, decoding works without a role key, while id and full_name are
 * still required.
 */
@Serializable
@OpenApiName("PaperBookPersonSerializer")
data class PersonPaperDto(
    @SerialName("id")
    val id: Long,
    @SerialName("full_name")
    val fullName: String,
    @SerialName("role")
    val role: String? = null
)
