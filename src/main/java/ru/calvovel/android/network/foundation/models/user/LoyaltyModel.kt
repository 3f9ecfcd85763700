/*
 * Carries one user loyalty flag, read from the serialized field is_loyalty_user.
 */
package ru.calvovel.android.network.foundation.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * With no default value, decoding throws if is_loyalty_user is missing.
 */
@Serializable
@OpenApiName("LoyaltyInfoSerializer")
data class LoyaltyModel(
    @SerialName("is_loyalty_user")
    val isLoyaltyUser: Boolean
)
