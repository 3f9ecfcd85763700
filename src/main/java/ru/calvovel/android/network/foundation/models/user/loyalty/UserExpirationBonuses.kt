/*
 * Describes the user's nearest bonus expiration, decoded from JSON by kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.user.loyalty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * expiredAt stays an unparsed string, and either field may be null.
 */
@Serializable
@OpenApiName("NearestExpirationBonuses")
data class UserExpirationBonuses(
    @SerialName("total")
    val expirationBonuses: Float?,
    @SerialName("expired_at")
    val expiredAt: String?
)
