/*
 * Wraps the sync result under a JSON "data" key, adding one level of nesting when decoding.
 */
package ru.calvovel.android.network.foundation.models.books.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TextBookSyncResponseData(
    @SerialName("data")
    val data: TextBookSyncResponse
)
