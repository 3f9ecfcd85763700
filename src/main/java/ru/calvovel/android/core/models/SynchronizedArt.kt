/*
 * Pairs a text art id with an audio art id, which Gson reads from the JSON keys "ebook_art_id" and
 * "audio_art_id".
 */
package ru.calvovel.android.core.models

import com.google.gson.annotations.SerializedName

data class SynchronizedArt (
    @SerializedName("id")
    val id: Long,

    @SerializedName("ebook_art_id")
    val textId: Long,

    @SerializedName("audio_art_id")
    val audioId: Long
)
