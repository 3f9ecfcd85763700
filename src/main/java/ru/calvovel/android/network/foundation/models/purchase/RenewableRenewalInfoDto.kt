/*
 * Describes an upcoming renewal: the price it will charge, as a MoneyDto, and when it happens.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * renewalAt is read from the snake_case key renewal_at and kept as a raw String, so
 * deserialization does not parse the date.
 */
@Serializable
@OpenApiName("RenewalInfo")
data class RenewableRenewalInfoDto(
    val price: MoneyDto,
    @SerialName("renewal_at")
    val renewalAt: String
)
