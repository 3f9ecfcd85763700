/*
 * Serializable model of a secondary action, mapping snake_case JSON keys to a required type,
 * nullable prices and a nullable discount percent.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Only meta has a default value, null, which is used when its key is absent.
 */
@Serializable
@OpenApiName("SecondaryDravaZoSerializer")
data class SecondaryActionFoundation(
    @SerialName("type") val type: SecondaryActionTypeRemote,
    @SerialName("primary_price") val primaryPrice: BookPriceFoundation?,
    @SerialName("discount_price") val discountPrice: BookPriceFoundation?,
    @SerialName("discount_percent") val discountPercent: Float?,
    @SerialName("meta") val metaInfo: MetaInfo? = null,
)
