/*
 * Converts RootElkResponse to and from kotlinx.serialization formats as a structure of two
 * optional nullable elements, property and sections. Decoding opens a structure and reads elements
 * either in fixed order or by index. It records which elements appeared in a bit mask and hands
 * that mask with the values to the RootElkResponse constructor. Encoding delegates the field
 * writes to RootElkResponse.writeSelf between beginStructure and endStructure.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RootELKResponseSerializer : GeneratedSerializer<RootElkResponse> {

    /**
     * The addElement order fixes indices 0 and 1 as used by deserialize; both are optional, so
     * input may omit either.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("sid.sdk.ui.models.root.RootELKResponse", this, 2).apply {
            addElement("property", isOptional = true)
            addElement("sections", isOptional = true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = with(RootElkResponse) {
        // Index 1 reuses the serializer that RootElkResponse keeps in its own childSerializers
        // array, wrapped as nullable, instead of building a list serializer here.
        arrayOf(PartnerPropertySerializer.nullable, (childSerializers[1] as KSerializer<Any>).nullable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RootElkResponse {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var loopFlag = true
        // one bit per element read; RootElkResponse fills in defaults for the missing ones
        var seen = 0
        var property: PartnerProperty? = null
        var sections: List<String?>? = null
        val cSer: Array<KSerializer<*>> = with(RootElkResponse) { childSerializers }
        // Formats that decode sequentially supply every element once in declaration order, so both
        // are read directly and no index loop runs.
        if (dec.decodeSequentially()) {
            property = dec.decodeNullableSerializableElement(descriptor, 0, PartnerPropertySerializer, property)
            sections = dec.decodeNullableSerializableElement(descriptor, 1, cSer[1] as KSerializer<List<String?>>, sections)
            // 3 sets bit 1 for property and bit 2 for sections, marking both as present.
            seen = 3
        } else {
            while (loopFlag) {
                // Any index other than 0 or 1 fails with UnknownFieldException rather than being
                // skipped.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        property = dec.decodeNullableSerializableElement(descriptor, 0, PartnerPropertySerializer, property)
                        seen = seen or 1
                    }
                    1 -> {
                        sections = dec.decodeNullableSerializableElement(descriptor, 1, cSer[1] as KSerializer<List<String?>>, sections)
                        seen = seen or 2
                    }
                    CompositeDecoder.DECODE_DONE -> loopFlag = false
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // Example: input holding only sections leaves seen = 2, so the constructor treats property
        // as absent.
        return RootElkResponse(seen, property, sections)
    }

    override fun serialize(encoder: Encoder, value: RootElkResponse) {
        val comp: CompositeEncoder = encoder.beginStructure(descriptor)
        RootElkResponse.writeSelf(value, comp, descriptor)
        comp.endStructure(descriptor)
    }
}
