package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class CheckPhoneResponse(
    override val payload: CheckPhonePayload,
    override val status: Int
) : BaseResponse<CheckPhonePayload>()
