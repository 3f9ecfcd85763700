/*
 * Models the first-session onboarding response as an integer status plus its payload, implementing
 * BaseResponse's members.
 */
package ru.calvovel.android.network.foundation.models.onboarding

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * The payload is non-null, but its inner data may be null.
 */
@Serializable
data class FirstSessionOnboardingResponseDto(
    override val status: Int,
    override val payload: FirstSessionOnboardingPayload,
) : BaseResponse<FirstSessionOnboardingPayload>()
