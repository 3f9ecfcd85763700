/*
 * Serializable model with one Boolean, written to JSON under the key is_instant.
 */
package ru.calvovel.android.network.foundation.models.library

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("UserCreateLibraryArtResponseSerializer")
data class CreateLibraryRequestData(
    @SerialName("is_instant")
    val isInstant: Boolean
)
