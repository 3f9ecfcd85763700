/*
 * Top-level response pairing an integer status with the link payload, overriding the status and
 * payload members that BaseResponse declares.
 */
package ru.calvovel.android.network.foundation.models.art.files

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class ArtFilesLinkResponse(
    override val status: Int,
    override val payload: ArtFilesLinkPayload
) : BaseResponse<ArtFilesLinkPayload>()
