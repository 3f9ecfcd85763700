/*
 * Serializable right-owner record whose only field, name, is nullable, so a null name decodes.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@OpenApiName("ArtCopyrighterSerializer")
@Serializable
data class RightOwnerDto(
    val name: String?
)
