/*
 * Describes one social link of a person as a name and its URL, both required strings.
 */
package ru.calvovel.android.network.foundation.models.author

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("PersonSocialSerializer")
data class AuthorSocialsDto(
    val name: String,
    val url: String
)
