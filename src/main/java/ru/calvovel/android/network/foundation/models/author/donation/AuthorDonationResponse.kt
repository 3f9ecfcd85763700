/*
 * Response model that overrides BaseResponse's status and payload and types the payload as
 * AuthorDonationPayload; both fields are required when decoding.
 */
package ru.calvovel.android.network.foundation.models.author.donation

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class AuthorDonationResponse(
    override val status: Int,
    override val payload: AuthorDonationPayload
) : BaseResponse<AuthorDonationPayload>()
