/*
 * Serializable envelope pairing a status code with a required DynamicSliderTabPayload, typed
 * through BaseResponse.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
public data class DynamicSliderTabResponse(
    override val status: Int,
    override val payload: DynamicSliderTabPayload
) : BaseResponse<DynamicSliderTabPayload>()
