/*
 * Holds a synced audio playback position decoded from JSON: which audio file, and how far into it.
 */
package ru.calvovel.android.network.foundation.models.sync.position

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The second property is filled from the tenth_of_second key, not a key named second.
 */
@Serializable
data class AudioSyncPositionResponse (
    @SerialName("audiofile_index_number")
    val audioFileIndex: Int,

    @SerialName("tenth_of_second")
    val second: Int,
)
