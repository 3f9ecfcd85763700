/*
 * Links a text art to an audio art by their ids, read from JSON with kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Decoding fails if any of the three keys is missing.
 */
@Serializable
@OpenApiName("Synchronization")
data class Synchronization(
    @SerialName("id")
    val id: Long,
    @SerialName("text_art_id")
    val textArtId: Long,
    @SerialName("audio_art_id")
    val audioArtId: Long,
)
