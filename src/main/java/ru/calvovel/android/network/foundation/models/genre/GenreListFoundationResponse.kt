/*
 * Supplies the status and payload members declared by BaseResponse, with the genre list wrapper as
 * the payload type.
 */
package ru.calvovel.android.network.foundation.models.genre

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class GenreListFoundationResponse(
    override val status: Int,
    override val payload: GenreListFoundation
) : BaseResponse<GenreListFoundation>()
