/*
 * Models a serializable response that fills BaseResponse's overridden status code and payload with
 * a ProxyStatusPayload body.
 */
package ru.calvovel.android.network.foundation.models.user.profile

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class ProxyStatusResponse(
    override val status: Int,
    override val payload: ProxyStatusPayload
) : BaseResponse<ProxyStatusPayload>()
