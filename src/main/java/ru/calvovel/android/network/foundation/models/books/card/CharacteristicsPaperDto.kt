/*
 * Models a paper book's physical characteristics for kotlinx.serialization, mapping snake_case
 * JSON keys such as pages_count and print_run onto camelCase properties.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Every property defaults to null, so decoding succeeds when any key is absent; with default Json
 * settings, properties still null are omitted when encoding.
 */
@Serializable
@OpenApiName("PaperBookCharacteristicsSerializer")
data class CharacteristicsPaperDto(
    @SerialName("weight") val weight: Float? = null,
    @SerialName("height") val height: Float? = null,
    @SerialName("width") val width: Float? = null,
    @SerialName("length") val length: Float? = null,
    @SerialName("pages_count") val pagesCount: Int? = null,
    @SerialName("pages_format") val pagesFormat: String? = null,
    @SerialName("print_run") val printRun: Int? = null,
    @SerialName("binding") val binding: String? = null,
    @SerialName("isbn") val isbn: String? = null,
)
