/*
 * Serializes and deserializes OfferData as three optional, nullable fields: commId, templateId and
 * weight. Decoding walks the elements through a CompositeDecoder and keeps a bit mask of the
 * fields it met, which it hands to the OfferData constructor with the values. Encoding leaves the
 * field writing to OfferData.writeSelf.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object OfferDataSerializer : GeneratedSerializer<OfferData> {
    /**
     * Element order sets the indices used in deserialize: 0 is commId, 1 is templateId and 2 is
     * weight.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("sid.sdk.ui.models.root.OfferData") {
        element("commId", String.serializer().nullable.descriptor, isOptional = true)
        element("templateId", String.serializer().nullable.descriptor, isOptional = true)
        element("weight", Float.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Entries follow the same order as the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        Float.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): OfferData {
        val desc = descriptor
        val struct = decoder.beginStructure(desc)
        var commId: String? = null
        var templateId: String? = null
        var weight: Float? = null
        // bit mask of the elements that were read
        var seen: Int
        // A sequential decoder supplies every element in order, so all three are read at once and
        // no index loop is needed.
        if (struct.decodeSequentially()) {
            commId = struct.decodeNullableSerializableElement(desc, 0, String.serializer(), null)
            templateId = struct.decodeNullableSerializableElement(desc, 1, String.serializer(), null)
            weight = struct.decodeNullableSerializableElement(desc, 2, Float.serializer(), null)
            // 7 is 1 | 2 | 4, meaning all three elements were read.
            seen = 7
        } else {
            seen = 0
            var reading = true
            // Reads indices until DECODE_DONE. If the input holds only weight, seen ends as 4 and
            // commId and templateId stay null.
            while (reading) {
                val index = struct.decodeElementIndex(desc)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        reading = false
                    }
                    0 -> {
                        // The current value is passed as the previous value, so a repeated key
                        // decodes with the earlier value available.
                        commId = struct.decodeNullableSerializableElement(desc, 0, String.serializer(), commId)
                        seen = seen or 1
                    }
                    1 -> {
                        templateId = struct.decodeNullableSerializableElement(desc, 1, String.serializer(), templateId)
                        seen = seen or 2
                    }
                    2 -> {
                        weight = struct.decodeNullableSerializableElement(desc, 2, Float.serializer(), weight)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        struct.endStructure(desc)
        return OfferData(seen, commId, templateId, weight)
    }

    override fun serialize(encoder: Encoder, value: OfferData) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // writeSelf writes the fields between the begin and end calls on the same structure.
        OfferData.writeSelf(value, output, desc)
        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
