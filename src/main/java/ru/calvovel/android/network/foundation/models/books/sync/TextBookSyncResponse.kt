/*
 * Holds a sync result decoded by kotlinx.serialization: an xpointer string with a text art id and
 * an audio art id.
 */
package ru.calvovel.android.network.foundation.models.books.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nothing has a default, so JSON missing any of these keys fails to decode.
 */
@Serializable
data class TextBookSyncResponse(
    @SerialName("xpointer")
    val xPointer: String,
    @SerialName("text_art_id")
    val textArtId: Int,
    @SerialName("audio_art_id")
    val audioArtId: Int
)
