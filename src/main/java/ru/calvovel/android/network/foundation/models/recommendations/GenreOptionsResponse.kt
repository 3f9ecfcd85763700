package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/** Ответ со списком групп жанров. */
@Serializable
data class GenreOptionsResponse(
    override val status: Int,
    override val payload: GenreOptionsPayload
) : BaseResponse<GenreOptionsPayload>()
