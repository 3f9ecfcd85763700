/*
 * Stores a String by encoding it with ProtoBuf into a hex string and writing that hex text as the
 * field's value. deserialize reverses both steps. Each encoded byte becomes two hex characters, so
 * the stored text is longer than the input.
 */
package ru.calvovel.android.core.utils

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.decodeFromHexString
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encodeToHexString
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.protobuf.ProtoBuf

@OptIn(ExperimentalSerializationApi::class)
object StringEncodingSerializer : KSerializer<String> {
    /**
     * The descriptor declares a primitive string, so the outer format treats the field as an
     * ordinary string.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ru.calvovel.android", PrimitiveKind.STRING)

    /**
     * The input must be hex text produced by serialize. Anything else makes decodeFromHexString
     * fail instead of returning a value.
     */
    override fun deserialize(decoder: Decoder): String {
        return ProtoBuf.decodeFromHexString(
            String.serializer(),
            decoder.decodeString()
        )
    }

    override fun serialize(encoder: Encoder, value: String) {
        val result = ProtoBuf.encodeToHexString(
            String.serializer(),
            value
        )
        encoder.encodeString(result)
    }
}
