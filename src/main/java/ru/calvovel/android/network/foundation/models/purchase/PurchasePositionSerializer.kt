/*
 * Picks the concrete PurchasePositionDto subtype for each JSON position by checking which keys it
 * holds, before any field is decoded.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

object PurchasePositionSerializer : JsonContentPolymorphicSerializer<PurchasePositionDto>(PurchasePositionDto::class) {
    /**
     * jsonObject throws if the element is not a JSON object.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<PurchasePositionDto> {
        // Checks run in order, so an object with both restrictions and tariff_id becomes PutMoney,
        // and one with neither falls back to Art.
        return when {
            element.jsonObject.containsKey("restrictions") -> PurchasePositionDto.PutMoney.serializer()
            element.jsonObject.containsKey("tariff_id") -> PurchasePositionDto.Renewable.serializer()
            else -> PurchasePositionDto.Art.serializer()
        }
    }
}
