/*
 * A nullable variant of the hex-over-ProtoBuf string encoding. A non-null value is marked as not
 * null and then written as ProtoBuf-encoded hex text. Null is written as the outer format's null,
 * with no hex step, so an absent value stays distinguishable from an encoded one.
 */
package ru.calvovel.android.core.utils

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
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
object StringEncodingSerializerNullable : KSerializer<String?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ru.calvovel.android", PrimitiveKind.STRING)

    /**
     * Used for the inner ProtoBuf step in both directions. At that point the value is never null.
     */
    val nullableSerializer = String.serializer().nullable

    override fun deserialize(decoder: Decoder): String? {
        // A false mark means serialize wrote encodeNull. decodeNull consumes that null and returns
        // null without reading any hex text.
        val notNull = decoder.decodeNotNullMark()
        return if (!notNull) {
            decoder.decodeNull()
        } else {
            ProtoBuf.decodeFromHexString(nullableSerializer, decoder.decodeString())
        }
    }

    /**
     * Mirrors deserialize: the not-null mark must come before the encoded string, because
     * deserialize reads the mark first.
     */
    override fun serialize(encoder: Encoder, value: String?) {
        if (value != null) {
            encoder.encodeNotNullMark()
            encoder.encodeString(
                ProtoBuf.encodeToHexString(nullableSerializer, value)
            )
        } else {
            encoder.encodeNull()
        }
    }
}
