/*
 * Converts arbitrary values to and from a kotlinx JSON tree, so it only works with the Json
 * format: the casts in deserialize and serialize throw ClassCastException for any other encoder or
 * decoder. Reading decodes one JsonElement and maps it recursively. Writing builds a JsonElement
 * from the value and hands it to the encoder in one call.
 */
package ru.calvovel.android.serialization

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

/**
 * Сериализатор произвольного json: объекты читаются в Map, массивы в List,
 * примитивы в строки, числа и логические значения.
 */
object AnySerializer : KSerializer<Any> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Any")

    /**
     * Map keys are stringified with toString, and values and list items recurse. Any other type,
     * null included, falls through to a string primitive, so null is written as the string "null".
     */
    private fun Any?.toJsonElement(): JsonElement {
        return when (this) {
            is Map<*, *> -> JsonObject(entries.associate { (k, v) -> k.toString() to v.toJsonElement() })
            is List<*> -> JsonArray(map { it.toJsonElement() })
            is Number -> JsonPrimitive(this)
            is Boolean -> JsonPrimitive(this)
            else -> JsonPrimitive(toString())
        }
    }

    /**
     * An unquoted primitive is tried as boolean, then long, then double, so 42 becomes Long 42
     * rather than 42.0, and 4.5 becomes Double. JsonNull matches none of them and comes back as
     * its content "null".
     */
    private fun JsonElement.fromJsonElement(): Any {
        return when (this) {
            is JsonObject -> mapValues { (_, v) -> v.fromJsonElement() }
            is JsonArray -> map { it.fromJsonElement() }
            is JsonPrimitive -> if (isString) content
            else booleanOrNull ?: longOrNull ?: doubleOrNull ?: content
        }
    }

    override fun deserialize(decoder: Decoder): Any {
        val jsonDecoder = decoder as JsonDecoder
        return jsonDecoder.decodeJsonElement().fromJsonElement()
    }

    override fun serialize(encoder: Encoder, value: Any) {
        val jsonEncoder = encoder as JsonEncoder
        jsonEncoder.encodeJsonElement(value.toJsonElement())
    }
}
