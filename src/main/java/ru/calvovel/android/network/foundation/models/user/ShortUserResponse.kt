/*
 * Decodes a response holding an integer status and a ShortUserPayload, exposed through
 * BaseResponse's overridden members.
 */
package ru.calvovel.android.network.foundation.models.user

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class ShortUserResponse(
    override val status: Int,
    override val payload: ShortUserPayload
) : BaseResponse<ShortUserPayload>()
