/*
 * Carries a bookmark response as a status code plus a PdfBookmarkPayload, supplying the status and
 * payload members that BaseResponse declares.
 */
package ru.calvovel.android.network.foundation.models.bookmark.pdf

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class PdfBookmarkDto(
    override val status: Int,
    override val payload: PdfBookmarkPayload,
) : BaseResponse<PdfBookmarkPayload>()
