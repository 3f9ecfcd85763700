package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * DTO для отображения картинок на онбординге
 */
@Serializable
data class ArtOptionsResponse(
    override val status: Int,
    override val payload: ArtOptionsPayload
) : BaseResponse<ArtOptionsPayload>()
