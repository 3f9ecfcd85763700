/*
 * Serializable model that holds only a Long id. The OpenApiName annotation gives it a separate
 * name.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@OpenApiName("ArtAlternativeVersionSerializer")
@Serializable
data class AlternativeVersion(
    val id: Long
)
