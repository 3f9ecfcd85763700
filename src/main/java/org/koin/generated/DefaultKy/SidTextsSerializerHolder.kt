/*
 * Reads and writes SIDTexts through kotlinx.serialization as a structure of three optional
 * nullable strings: titleError, descriptionError and buttonError. deserialize collects the values
 * and a presence bit mask, then builds SIDTexts from them. serialize wraps SIDTexts.write$Self
 * between beginStructure and endStructure. The element order in the descriptor ties each index in
 * the decode loop to its field.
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
import kotlinx.serialization.internal.StringSerializer

import sid.sdk.global.models.SIDTexts

object SidTextsSerializerHolder : GeneratedSerializer<SIDTexts> {

    /**
     * Indices 0 to 2 come from this addElement order, so reordering these lines changes which
     * field each decoded index fills.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("sid.sdk.global.models.SIDTexts", this, 3).apply {
            addElement("titleError", isOptional = true)
            addElement("descriptionError", isOptional = true)
            addElement("buttonError", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // All three elements share the one string serializer, each wrapped as nullable so an
        // explicit null decodes without error.
        val strSer: KSerializer<String> = StringSerializer
        return arrayOf(strSer.nullable, strSer.nullable, strSer.nullable)
    }

    override fun deserialize(decoder: Decoder): SIDTexts {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var loopFlag = true
        // one bit per element read; SIDTexts fills in defaults for the missing ones
        var seen = 0
        var titleError: String? = null
        var descriptionError: String? = null
        var buttonError: String? = null

        // In sequential mode each element arrives once and in order, so neither the index loop nor
        // a DECODE_DONE check is needed.
        if (dec.decodeSequentially()) {
            titleError = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, titleError)
            descriptionError = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, descriptionError)
            buttonError = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, buttonError)
            // 7 combines bits 1, 2 and 4, marking all three strings as present.
            seen = 7
        } else {
            while (loopFlag) {
                // A repeated index is decoded again with the earlier value passed as the previous
                // value, and an unknown index throws UnknownFieldException.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        titleError = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, titleError)
                        seen = seen or 1
                    }
                    1 -> {
                        descriptionError = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, descriptionError)
                        seen = seen or 2
                    }
                    2 -> {
                        buttonError = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, buttonError)
                        seen = seen or 4
                    }
                    CompositeDecoder.DECODE_DONE -> loopFlag = false
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // Example: input with only buttonError yields seen = 4 and leaves the other two strings
        // null; the last constructor argument is always null here.
        return SIDTexts(seen, titleError, descriptionError, buttonError, null)
    }

    override fun serialize(encoder: Encoder, value: SIDTexts) {
        val comp: CompositeEncoder = encoder.beginStructure(descriptor)
        SIDTexts.`write$Self`(value, comp, descriptor)
        comp.endStructure(descriptor)
    }
}
