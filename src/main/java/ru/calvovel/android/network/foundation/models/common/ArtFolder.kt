/*
 * Holds just a folder id, read from the JSON key folder_id into an Int property named id.
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName(value = "ArtFolderSerializer")
data class ArtFolder (
    @SerialName("folder_id")
    val id: Int
)
