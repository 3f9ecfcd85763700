/*
 * Serializable homepage envelope whose payload defaults to null, so a body without that field
 * still decodes.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
public data class HomepageResponse(
    override val status: Int,
    override val payload: HomepageResponsePayload? = null,
) : BaseResponse<HomepageResponsePayload?>()
