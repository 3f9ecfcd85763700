/*
 * Converts free-form JSON into plain Kotlin maps, lists, strings, booleans and numbers, and back.
 * deserialize reads one JsonElement and walks it with fromJsonElement, while serialize builds an
 * element with toJsonElement and writes it. Both casts need the Json format, and any other format
 * fails with ClassCastException.
 */
package ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

@Suppress("UNCHECKED_CAST")
object AnySerializer : KSerializer<Any> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Any")

    private fun fromJsonElement(element: JsonElement): Any {
        // Unquoted primitives are tried as boolean, then Long, then Double: 42 gives Long 42, 1.5
        // gives Double 1.5, and a quoted "42" stays a String. JSON null falls through to its
        // content, the string "null".
        return when (element) {
            is JsonObject -> element.mapValues {
                fromJsonElement(it.value)
            }

            is JsonArray -> element.map(::fromJsonElement)
            is JsonPrimitive -> if (element.isString) element.content
            else element.booleanOrNull ?: element.longOrNull ?: element.doubleOrNull ?: element.content
        }
    }

    /**
     * Map keys become strings through toString. Anything else unmatched, including String and
     * null, is written as a JSON string.
     */
    private fun toJsonElement(any: Any?): JsonElement = when (any) {
        is Map<*, *> -> JsonObject(any.mapKeys { it.key.toString() }.mapValues { toJsonElement(it.value) })
        is List<*> -> JsonArray(any.map { toJsonElement(it) })
        is Number -> JsonPrimitive(any)
        is Boolean -> JsonPrimitive(any)
        else -> JsonPrimitive(any.toString())
    }

    override fun deserialize(decoder: Decoder): Any {
        val element: JsonElement = (decoder as JsonDecoder).decodeJsonElement()
        return fromJsonElement(element)
    }

    override fun serialize(encoder: Encoder, value: Any) {
        val jsonEncoder = (encoder as JsonEncoder)
        jsonEncoder.encodeJsonElement(toJsonElement(value))
    }
}
