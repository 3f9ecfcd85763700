/*
 * Serializable response carrying an integer status and a payload of text bookmarks, both
 * overriding the shared BaseResponse members.
 */
package ru.calvovel.android.network.foundation.models.bookmark.fb3

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class TextBookmarksDto(override val status: Int,
                            override val payload: TextBookmarksPayload) : BaseResponse<TextBookmarksPayload>()
