package ru.calvovel.android.network.foundation.models.rebill

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/**
 * Only works with Json formats; element.jsonObject throws if info is not a JSON object.
 */
object RebillInfoSerializer : JsonContentPolymorphicSerializer<RebillInfoDto>(RebillInfoDto::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<RebillInfoDto> {
        // Card payloads are recognised by their "mask" field; anything else is treated as Info
        return if (element.jsonObject.containsKey("mask")) {
            RebillInfoDto.Card.serializer()
        } else {
            RebillInfoDto.Info.serializer()
        }
    }
}
