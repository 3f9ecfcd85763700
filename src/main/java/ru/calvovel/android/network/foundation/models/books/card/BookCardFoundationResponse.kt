/*
 * Serializable response model that overrides BaseResponse's status and payload; the payload is a
 * BookCardFoundation wrapping the item.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class BookCardFoundationResponse(
    override val status: Int,
    override val payload: BookCardFoundation
) : BaseResponse<BookCardFoundation>()
