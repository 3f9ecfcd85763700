/*
 * Carries the list of quotes under the JSON key data.
 */
package ru.calvovel.android.network.foundation.models.bookmark.fb3.quotes

import kotlinx.serialization.Serializable

@Serializable
data class TextBookQuotesPayload(
    val data: List<TextBookQuotesResponseOrRequestDto>
)
