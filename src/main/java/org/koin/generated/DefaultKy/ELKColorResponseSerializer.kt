/*
 * Encodes and decodes ELKColorResponse as a two-element structure: a nullable hex string and a
 * nullable transparent float, both optional. Decoding either reads both elements in order or loops
 * over the indices the decoder reports, and a bit mask records which elements arrived. That mask
 * goes to the constructor as its first argument. Encoding hands the open composite encoder to
 * ELKColorResponse.writeSelf between beginStructure and endStructure.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object ELKColorResponseSerializer : GeneratedSerializer<ELKColorResponse> {
    /**
     * The element order fixes index 0 as hex and index 1 as transparent; childSerializers and both
     * decode paths rely on the same indices, so reordering must change all of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "sid.sdk.ui.models.root.ELKColorResponse",
            generatedSerializer = this,
            elementsCount = 2,
        ).also {
            it.addElement(name = "hex", isOptional = true)
            it.addElement(name = "transparent", isOptional = true)
        }

    /**
     * Both serializers are nullable, so an explicit null in the input decodes to null rather than
     * failing.
     */
    override fun childSerializers(): Array<KSerializer<out Any?>> =
        arrayOf(StringSerializer.nullable, FloatSerializer.nullable)

    override fun deserialize(decoder: Decoder): ELKColorResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var hex: String?
        var transparent: Float?
        var bitMask: Int
        // In sequential mode the decoder supplies every element in descriptor order, so both are
        // read and the mask is always 0b11, even when the values are null.
        if (composite.decodeSequentially()) {
            val decodedHex: String? =
                composite.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    StringSerializer,
                    null,
                )
            val decodedTransparent: Float? =
                composite.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    FloatSerializer,
                    null,
                )
            hex = decodedHex
            transparent = decodedTransparent
            bitMask = 0b11
        } else {
            hex = null
            transparent = null
            bitMask = 0
            // Elements that never appear keep their bit clear: input carrying only transparent
            // ends with mask 0b10 and hex still null.
            eofReached@ while (true) {
                // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@eofReached

                    0 -> {
                        // The current hex is passed as the previous value, and a repeated key
                        // simply overwrites it with the later value.
                        val item =
                            composite.decodeNullableSerializableElement(
                                descriptor,
                                0,
                                StringSerializer,
                                hex,
                            )
                        hex = item
                        bitMask = bitMask or 0b1
                    }

                    1 -> {
                        val item =
                            composite.decodeNullableSerializableElement(
                                descriptor,
                                1,
                                FloatSerializer,
                                transparent,
                            )
                        transparent = item
                        bitMask = bitMask or 0b10
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must run before the object is built so the decoder can finish the structure
        // it opened.
        composite.endStructure(descriptor)
        return ELKColorResponse(
            bitMask,
            hex = hex,
            transparent = transparent,
        )
    }

    override fun serialize(encoder: Encoder, value: ELKColorResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // writeSelf decides which fields are written.
        ELKColorResponse.writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
