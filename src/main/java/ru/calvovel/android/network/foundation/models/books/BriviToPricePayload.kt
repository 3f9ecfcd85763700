/*
 * Wraps a BriviToPriceDto under the JSON key data, serving as the payload of BriviToPriceResponse.
 */
package ru.calvovel.android.network.foundation.models.books

import kotlinx.serialization.Serializable

@Serializable
public data class BriviToPricePayload(
    val data: BriviToPriceDto,
)
