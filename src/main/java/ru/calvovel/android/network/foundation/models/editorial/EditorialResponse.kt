/*
 * Editorial response pairing a status code with an EditorialPayload, overriding BaseResponse's
 * status and payload members.
 */
package ru.calvovel.android.network.foundation.models.editorial

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class EditorialResponse(
    override val status: Int,
    override val payload: EditorialPayload
) : BaseResponse<EditorialPayload>()
