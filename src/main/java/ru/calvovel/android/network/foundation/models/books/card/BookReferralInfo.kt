/*
 * Models a referral record decoded by kotlinx.serialization; each field defaults to null, so JSON
 * without a given key still decodes.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * partnerName is read from the partner_login key.
 */
@Serializable
@OpenApiName("ArtReferralSerializer")
data class BookReferralInfo(
    @SerialName("discount_amount") val discountAmount: Float? = null,
    @SerialName("partner_id") val partnerId: Long? = null,
    @SerialName("partner_login") val partnerName: String? = null,
)
