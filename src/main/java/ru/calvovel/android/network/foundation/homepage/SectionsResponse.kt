package ru.calvovel.android.network.foundation.homepage

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * Представляет ответ сервера на запрос секций.
 */
@Serializable
data class SectionsResponse(
    override val status: Int,
    override val payload: SectionsPayload,
) : BaseResponse<SectionsPayload>()
