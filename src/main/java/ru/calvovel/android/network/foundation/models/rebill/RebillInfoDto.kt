/*
 * Models saved payment method details as card or email variants.
 */
package ru.calvovel.android.network.foundation.models.rebill

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable(with = RebillInfoSerializer::class)
sealed class RebillInfoDto {
    @Serializable
    @OpenApiName("BankCardPaymentMethodInfo")
    data class Card(
        val mask: String,
        val brand: String
    ) : RebillInfoDto()

    /**
     * Chosen for any object without a mask key, so it then needs an email.
     */
    @Serializable
    data class Info(
        val email: String
    ) : RebillInfoDto()
}
