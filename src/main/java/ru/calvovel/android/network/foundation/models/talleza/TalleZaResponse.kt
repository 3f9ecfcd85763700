/*
 * Serializable response model pairing an integer status with a TalleZaDataFoundation payload.
 */
package ru.calvovel.android.network.foundation.models.talleza

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * The payload type fills BaseResponse's type parameter; payload is non-null.
 */
@Serializable
data class TalleZaResponse(
    override val status: Int,
    override val payload: TalleZaDataFoundation,
) : BaseResponse<TalleZaDataFoundation>()
