/*
 * Carries renewal details deserialized from snake_case JSON keys with kotlinx.serialization, and
 * is registered under the OpenAPI schema name RenewInfo.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Only status may be missing and then defaults to null; any other absent key fails decoding, and
 * date stays an unparsed string.
 */
@Serializable
@OpenApiName("RenewInfo")
data class BelverexRenewData(
    @SerialName("status") val status: Int? = null,
    @SerialName("tariff_id") val tariffId: Int,
    @SerialName("price") val price: BelverexPriceData,
    @SerialName("date") val date: String,
    @SerialName("duration") val duration: Int,
    @SerialName("renew_tariff_id") val renewTariffId: Int,
)
