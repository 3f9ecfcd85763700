/*
 * Holds one audiobook sync position decoded by kotlinx.serialization: audio file index, second
 * reached within it, and the linked text and audio art ids.
 */
package ru.calvovel.android.network.foundation.models.books.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AudioBookSyncResponse(
    @SerialName("audiofile_index_number")
    val audioFileIndex:Int,
    @SerialName("second")
    val secondOfProgress:Float,
    @SerialName("text_art_id")
    val textArtId:Long,
    @SerialName("audio_art_id")
    val audioArtId:Long
)
