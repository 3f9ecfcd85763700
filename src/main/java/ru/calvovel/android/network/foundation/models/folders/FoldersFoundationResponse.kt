/*
 * Decodes a folders response into a numeric status and a FoldersDataFoundation payload, filling
 * both properties that BaseResponse requires.
 */
package ru.calvovel.android.network.foundation.models.folders

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class FoldersFoundationResponse(
    override val status: Int,
    override val payload: FoldersDataFoundation
): BaseResponse<FoldersDataFoundation>()
