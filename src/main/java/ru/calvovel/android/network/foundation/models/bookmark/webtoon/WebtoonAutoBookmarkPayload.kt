/*
 * Serializes one nested data object under the JSON key "data".
 */
package ru.calvovel.android.network.foundation.models.bookmark.webtoon

import kotlinx.serialization.Serializable

@Serializable
data class WebtoonAutoBookmarkPayload(
    val data: WebtoonAutoBookmarkDataDto
)
