/*
 * Holds a user's detailed account as decoded by kotlinx.serialization from snake_case JSON keys:
 * the four balance figures that UserAccountModel requires, a currency, and optional bonus and
 * payment details.
 */
package ru.calvovel.android.network.foundation.models.user.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Fields with a null default may be absent from the JSON, but the four balances and currency must
 * be present or decoding fails; both date fields stay as raw strings and are not parsed here.
 */
@Serializable
@OpenApiName("DetailedUserAccountSerializer")
public data class DetailedUserAccountModel(
    @SerialName("display")
    override val display: Float,
    @SerialName("real")
    override val real: Float,
    @SerialName("full")
    override val full: Float,
    @SerialName("bonus")
    override val bonus: Float,
    @SerialName("currency")
    val currency: String,
    @SerialName("max_bonus_spend_coefficient")
    val maxBonusSpendCoefficient: Float? = null,
    @SerialName("last_payment_method_id")
    val lastPaymentMethodId: Int? = null,
    @SerialName("next_bonuses_expiration_at")
    val nextBonusesExpirationAt: String? = null,
    @SerialName("price_discount_valid_till")
    val priceDiscountValidTill: String? = null,
) : UserAccountModel {

    public companion object
}
