/*
 * Maps a JSON response with the keys "status" and "payload" onto a Kotlin object through
 * kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.books.my

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * Overrides the status and payload that BaseResponse declares, with UserLocalBookUploadPayload as
 * the payload type.
 */
@Serializable
data class UserLocalBookUploadResponse(
    @SerialName("status")
    override val status: Int,
    @SerialName("payload")
    override val payload: UserLocalBookUploadPayload
) : BaseResponse<UserLocalBookUploadPayload>()
