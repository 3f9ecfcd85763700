/*
 * Response for the viewed-popup call, holding a status code and the wrapped payload.
 */
package ru.calvovel.android.network.foundation.models.user.settings

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * Both properties override BaseResponse members, so code written against BaseResponse can read
 * them.
 */
@Serializable
data class UserViewedPopupResponse(
    override val status: Int,
    override val payload: UserViewedPopupPayload,
) : BaseResponse<UserViewedPopupPayload>()
