/*
 * Nests the sync record one level down, under the JSON "data" key.
 */
package ru.calvovel.android.network.foundation.models.books.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AudioBookSyncResponseData(
    @SerialName("data")
    val data: AudioBookSyncResponse
)
