/*
 * Top-level response that pairs the brand identity payload with an integer status through
 * BaseResponse; neither field has a default, so decoding requires both.
 */
package ru.calvovel.android.network.foundation.models.user.subscription.identity

import kotlinx.serialization.Serializable

import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
public data class SubscriptionBrandIdentityResponse(
    override val payload: SubscriptionBrandIdentityPayload,
    override val status: Int
) : BaseResponse<SubscriptionBrandIdentityPayload>()
