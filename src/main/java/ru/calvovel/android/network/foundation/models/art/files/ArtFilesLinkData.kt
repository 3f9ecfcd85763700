/*
 * Serializable holder for the link string nested inside an art files link payload.
 */
package ru.calvovel.android.network.foundation.models.art.files

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("ArtFileLinkSerializer")
data class ArtFilesLinkData(
    val link: String
)
