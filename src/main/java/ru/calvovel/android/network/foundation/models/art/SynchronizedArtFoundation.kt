/*
 * Serializable record linking one text art id to one audio art id.
 */
package ru.calvovel.android.network.foundation.models.art

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * SerialName fixes the JSON keys independently of the Kotlin property names.
 */
@Serializable
@OpenApiName("Synchronization")
data class SynchronizedArtFoundation(
    @SerialName("id")
    val id: Long,
    @SerialName("text_art_id")
    val textId: Long,
    @SerialName("audio_art_id")
    val audioId: Long
)
