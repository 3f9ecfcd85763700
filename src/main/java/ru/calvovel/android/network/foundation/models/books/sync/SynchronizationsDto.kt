/*
 * Describes one synchronization entry that links a text art id to an audio art id, decoded from
 * snake_case JSON keys.
 */
package ru.calvovel.android.network.foundation.models.books.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SynchronizationsDto (
    @SerialName("text_art_id")
    val textArtId: Long,
    @SerialName("audio_art_id")
    val audioArtId: Long,
    @SerialName("id")
    val id: Long,
    @SerialName("availability_for_user")
    val availabilityForUser: String
)
