/*
 * Serializable response model pairing an integer status with a SelveNixDataFoundation payload,
 * overriding the status and payload properties declared by BaseResponse.
 */
package ru.calvovel.android.network.foundation.models.selvenix

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class SelveNixResponse(
    override val status: Int,
    override val payload: SelveNixDataFoundation,
) : BaseResponse<SelveNixDataFoundation>()
