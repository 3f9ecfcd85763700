/*
 * Groups the chapter files that share one file type into a serializable model.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * The JSON key file_type maps to fileType, while files keeps its own name.
 */
@Serializable
@OpenApiName("ArtChapterFileGrouped")
data class BookChaptersFilesDataFoundation(
    @SerialName("file_type")
    val fileType: String,
    val files: List<BookChapterFileFoundation>,
)
