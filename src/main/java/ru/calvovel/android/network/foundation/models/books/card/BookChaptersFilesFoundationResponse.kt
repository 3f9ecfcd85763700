/*
 * Serializable response envelope that overrides BaseResponse's status and payload, with the
 * payload typed as the chapter-files payload.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class BookChaptersFilesFoundationResponse (
    override val status: Int,
    override val payload: BookChaptersFilesPayloadFoundation,
) : BaseResponse<BookChaptersFilesPayloadFoundation>()
