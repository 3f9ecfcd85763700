/*
 * Serializable holder of an optional version, decoding to null when absent.
 */
package ru.calvovel.android.network.foundation.models.bookmark.audio

import kotlinx.serialization.Serializable

@Serializable
data class AudioPositionErrorPayloadDataResponse(
    val version: Long? = null,
)
