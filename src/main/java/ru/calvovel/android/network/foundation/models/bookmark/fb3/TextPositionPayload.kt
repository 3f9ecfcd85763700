/*
 * Wraps a TextPositionResponseDto under a single serialized key named data.
 */
package ru.calvovel.android.network.foundation.models.bookmark.fb3

import kotlinx.serialization.Serializable

@Serializable
data class TextPositionPayload(
    val data: TextPositionResponseDto
)
