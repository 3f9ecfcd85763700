/*
 * Serializable response that overrides BaseResponse's properties, pairing an integer status
 * (distinct from the nested BookUploadState) with the upload status payload.
 */
package ru.calvovel.android.network.foundation.models.books.my

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class CustomBookUploadStatusResponse(
    override val status: Int,
    override val payload: CustomBookUploadStatusPayload,
) : BaseResponse<CustomBookUploadStatusPayload>()
