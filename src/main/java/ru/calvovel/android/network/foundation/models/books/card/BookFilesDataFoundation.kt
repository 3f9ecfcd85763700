/*
 * Groups decoded BookFileFoundation entries under a single file_type string.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Both keys have no default, so decoding fails if either is absent.
 */
@Serializable
@OpenApiName("ArtFileGrouped")
data class BookFilesDataFoundation(
    @SerialName("file_type") val fileType: String,
    @SerialName("files") val files: List<BookFileFoundation>,
)
