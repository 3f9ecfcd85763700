/*
 * Response wrapper that pairs an integer status with a FolderDataFoundation payload; both override
 * BaseResponse members.
 */
package ru.calvovel.android.network.foundation.models.folders

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class FolderFoundationResponse(
        override val status: Int,
        override val payload: FolderDataFoundation
) : BaseResponse<FolderDataFoundation>()
