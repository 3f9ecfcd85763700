/*
 * Serializable publisher record whose id, name and url are all nullable and default to null, so
 * decoding accepts input that omits any of them.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("ArtPublisherSerializer")
data class BookPublisher(
    val id: Long? = null,
    val name: String? = null,
    val url: String? = null
)
