/*
 * Wraps the donation model under a required data field, so decoding fails without it.
 */
package ru.calvovel.android.network.foundation.models.author.donation

import kotlinx.serialization.Serializable

@Serializable
data class AuthorDonationPayload(
    val data: AuthorDonationDto
)
