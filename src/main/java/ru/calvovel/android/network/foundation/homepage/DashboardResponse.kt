/*
 * Status-and-payload envelope for the dashboard call, which fills BaseResponse with
 * DashboardPayload as its typed payload.
 */
package ru.calvovel.android.network.foundation.homepage

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class DashboardResponse(
    override val status: Int,
    override val payload: DashboardPayload
) : BaseResponse<DashboardPayload>()
