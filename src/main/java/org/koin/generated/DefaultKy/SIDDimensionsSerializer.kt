/*
 * Serializes SIDDimensions with kotlinx.serialization as two optional nullable Int fields at
 * indices 0 and 1. deserialize reads the fields either in order or by index, records in a bitmask
 * which ones were present, and calls the constructor with only those fields, so absent ones keep
 * their constructor defaults. serialize writes a field only if it differs from a
 * default-constructed instance or the format asks for defaults.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

import sid.sdk.global.models.SIDDimensions

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SIDDimensionsSerializer : GeneratedSerializer<SIDDimensions> {
    /**
     * Element order sets the indices 0 and 1 that deserialize, serialize and childSerializers all
     * rely on; reordering here breaks the other three.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("sid.sdk.global.models.SIDDimensions") {
        element("elkHorizontalPadding", Int.serializer().nullable.descriptor, isOptional = true)
        element("elkSpaceUserInfoMini", Int.serializer().nullable.descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = Int.serializer()
        return arrayOf(intSerializer.nullable, intSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): SIDDimensions {
        val dec = decoder.beginStructure(descriptor)
        var elkHorizontalPadding: Int? = null
        var elkSpaceUserInfoMini: Int? = null
        // Bit 1 marks elkHorizontalPadding as read and bit 2 marks elkSpaceUserInfoMini; for
        // example, input holding only the second field leaves the value at 2.
        var seenItems = 0

        // In sequential mode both elements are read directly in index order, so both count as
        // present and the mask is set to 3.
        if (dec.decodeSequentially()) {
            elkHorizontalPadding = dec.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), null)
            elkSpaceUserInfoMini = dec.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), null)
            seenItems = 3
        } else {
            var done = false
            while (!done) {
                // Elements can arrive in any order until DECODE_DONE; a repeated index passes the
                // earlier value as the old value.
                val index = dec.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        done = true
                    }
                    0 -> {
                        elkHorizontalPadding = dec.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), elkHorizontalPadding)
                        seenItems = seenItems or 1
                    }
                    1 -> {
                        elkSpaceUserInfoMini = dec.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), elkSpaceUserInfoMini)
                        seenItems = seenItems or 2
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }

        dec.endStructure(descriptor)

        // Поля, которых не было во входных данных, получают значения по умолчанию из конструктора.
        return when (seenItems) {
            // With mask 3, both values are passed, even when the input contained an explicit null.
            3 -> SIDDimensions(
                elkHorizontalPadding = elkHorizontalPadding,
                elkSpaceUserInfoMini = elkSpaceUserInfoMini,
            )
            // Mask 1 leaves elkSpaceUserInfoMini to its constructor default; the mask 0 case below
            // gives a fully default object.
            1 -> SIDDimensions(elkHorizontalPadding = elkHorizontalPadding)
            2 -> SIDDimensions(elkSpaceUserInfoMini = elkSpaceUserInfoMini)
            else -> SIDDimensions()
        }
    }

    override fun serialize(encoder: Encoder, value: SIDDimensions) {
        val comp = encoder.beginStructure(descriptor)
        // The default instance is the reference for each field; a field that equals it is skipped,
        // so output for an all-default value has no fields unless the format asks for defaults.
        val defaults = SIDDimensions()

        // Значения по умолчанию пишутся только если этого требует формат.
        if (comp.shouldEncodeElementDefault(descriptor, 0) || value.elkHorizontalPadding != defaults.elkHorizontalPadding) {
            comp.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.elkHorizontalPadding)
        }
        if (comp.shouldEncodeElementDefault(descriptor, 1) || value.elkSpaceUserInfoMini != defaults.elkSpaceUserInfoMini) {
            comp.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.elkSpaceUserInfoMini)
        }

        comp.endStructure(descriptor)
    }
}
