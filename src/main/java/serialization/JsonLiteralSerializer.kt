// Uses internal members of kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonLiteral
import kotlinx.serialization.json.asJsonDecoder
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.asJsonEncoder

/**
 * Serializer for [JsonLiteral] class.
 */
internal object JsonLiteralSerializer : KSerializer<JsonLiteral> {

    /**
     * A STRING descriptor, though serialize picks the actual JSON type per value.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): JsonLiteral {
        val element = decoder.asJsonDecoder().decodeJsonElement()
        // Objects, arrays and JsonNull are not literals and are rejected here.
        if (element !is JsonLiteral) throw JsonDecodingException(-1, "Unexpected JSON element, expected JsonLiteral, had ${element::class}", element.toString())
        return element
    }

    override fun serialize(encoder: Encoder, value: JsonLiteral) {
        // Called only to fail early when the encoder is not a JSON encoder.
        encoder.asJsonEncoder()
        if (value.isString) {
            encoder.encodeString(value.content)
            return
        }
        // A literal with an inline descriptor is written as a string through that inline encoder.
        value.coerceToInlineType?.let {
            encoder.encodeInline(it).encodeString(value.content)
            return
        }
        // Unquoted content is tried as Long, then ULong, Double and Boolean: "42" becomes a long,
        // "1.5" a double, and unmatched text a string.
        value.content.toLongOrNull()?.let {
            encoder.encodeLong(it)
            return
        }
        value.content.toULongOrNull()?.let {
            // Values above Long.MAX_VALUE go as their bit-equal Long through the ULong descriptor,
            // so the encoder can treat them as unsigned.
            encoder.encodeInline(ULong.serializer().descriptor).encodeLong(it.toLong())
            return
        }
        value.content.toDoubleOrNull()?.let {
            encoder.encodeDouble(it)
            return
        }
        // Only exactly "true" or "false" parse here.
        value.content.toBooleanStrictOrNull()?.let {
            encoder.encodeBoolean(it)
            return
        }
        encoder.encodeString(value.content)
    }
}
