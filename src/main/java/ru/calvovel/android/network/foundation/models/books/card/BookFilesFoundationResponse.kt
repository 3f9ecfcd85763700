/*
 * Serializable response that pairs a status code with a book files payload by overriding
 * BaseResponse's status and payload.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class BookFilesFoundationResponse(
    override val status: Int,
    override val payload: BookFilesPayloadFoundation
) : BaseResponse<BookFilesPayloadFoundation>()
