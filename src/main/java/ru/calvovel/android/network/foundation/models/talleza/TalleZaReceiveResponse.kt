/*
 * Serializable response model pairing an integer status with a TalleZaReceiveFoundation payload.
 */
package ru.calvovel.android.network.foundation.models.talleza

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * Both properties override BaseResponse members, binding its type parameter.
 */
@Serializable
data class TalleZaReceiveResponse(
    override val status: Int,
    override val payload:TalleZaReceiveFoundation,
) : BaseResponse<TalleZaReceiveFoundation>()
