/*
 * Serializable model holding two optional SequencePrice values, read from the JSON keys
 * text_arts_prices and audio_arts_prices.
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Neither field has a default, so under default Json settings both keys must be present, though
 * either value may be null.
 */
@OpenApiName("FullSeriesPricesSerializer")
@Serializable
data class FullSequencePrice(@SerialName("text_arts_prices") val textArtsPrices: SequencePrice?,
                             @SerialName("audio_arts_prices") val audioArtsPrices: SequencePrice?)
