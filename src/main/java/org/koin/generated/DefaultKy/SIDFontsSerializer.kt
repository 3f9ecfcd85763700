/*
 * Handles SIDFonts as a structure of two optional nullable Int elements, semiBoldResID at index 0
 * and mediumResID at index 1. Writing goes through SIDFonts.write$Self inside one structure.
 * Reading takes both elements in order in sequential mode, or otherwise follows decoder-supplied
 * indices until DECODE_DONE and rejects any other index with UnknownFieldException. Present
 * elements are tracked in a bit mask that the SIDFonts constructor receives with the values.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import sid.sdk.global.models.SIDFonts

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SIDFontsSerializer : GeneratedSerializer<SIDFonts> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("sid.sdk.global.models.SIDFonts", this, 2).apply {
            // Marked optional, so either resource ID may be absent from the input.
            addElement("semiBoldResID", true)
            addElement("mediumResID", true)
        }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(Int.serializer().nullable, Int.serializer().nullable)
    override fun serialize(encoder: `Encoder`, value: SIDFonts) {
        val output = `encoder`.beginStructure(descriptor)
        SIDFonts.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: `Decoder`): SIDFonts {
        val dec = `decoder`.beginStructure(descriptor)
        var local0: Int? = null
        var local1: Int? = null
        // Bit mask of the elements present in the input
        var seen = 0
        if (dec.decodeSequentially()) {
            local0 = dec.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), local0)
            local1 = dec.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), local1)
            // Both elements were read, so the mask is 1 or 2, which equals 3.
            seen = 3
        } else {
            var flag = true
            while (flag) {
                val index = dec.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        local0 = dec.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), local0)
                        // A repeated index simply overwrites the value; OR-ing the same bit again
                        // leaves seen unchanged.
                        seen = seen or 1
                    }
                    1 -> {
                        local1 = dec.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), local1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        `dec`.endStructure(descriptor)
        // When the input has neither element, seen stays 0 and both values are null.
        return SIDFonts(seen, local0, local1, null)
    }
}
