package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Every property defaults to null, so kotlinx.serialization accepts input that omits any of the
 * three keys.
 */
@Serializable
@OpenApiName("ArtCopyrighterSerializer")
data class BookCopyrighter(
    val id: Long? = null,
    val name: String? = null,
    val url: String? = null,
)
