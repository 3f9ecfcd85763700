package ru.calvovel.android.network.foundation.models.user.loyalty

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * The user bonuses response
 */
@Serializable
data class UserBonusesResponse(
    override val status: Int,
    override val payload: UserBonusesPayload
) : BaseResponse<UserBonusesPayload>()
