/*
 * Serializes and deserializes OfferBackFlowRequest as a structure of two required string elements,
 * commId at index 0 and rType at index 1. deserialize collects both values plus a bit mask of the
 * indices it read, then passes the mask and values to the constructor. serialize leaves element
 * writing to OfferBackFlowRequest.writeSelf. The descriptor is shared by both directions, so its
 * element order must match the indices used in decoding and in childSerializers.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object OfferBackFlowRequestSerializer : GeneratedSerializer<OfferBackFlowRequest> {
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("sid.sdk.elk.data.models.requests.OfferBackFlowRequest", this, 2).apply {
            // false marks the element as not optional.
            addElement("commId", false)
            addElement("rType", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // Same order as the descriptor: index 0 commId, index 1 rType.
        return arrayOf(stringSerializer, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): OfferBackFlowRequest {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var commId: String? = null
        var rType: String? = null
        // Bit mask of the elements that were present in the input
        var seenFields = 0
        // In sequential mode the decoder provides every element in index order, so both are read
        // directly without asking for indices.
        if (compositeDecoder.decodeSequentially()) {
            commId = compositeDecoder.decodeStringElement(descriptor, 0)
            rType = compositeDecoder.decodeStringElement(descriptor, 1)
            // 3 is binary 11, with the bits for indices 0 and 1 both set.
            seenFields = 3
        } else {
            var readNext = true
            while (readNext) {
                // Elements may arrive in any order or be absent, and each read sets its bit; input
                // with only rType leaves the mask at 2 and commId null. Any index above 1 throws
                // UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> readNext = false
                    0 -> {
                        commId = compositeDecoder.decodeStringElement(descriptor, 0)
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        rType = compositeDecoder.decodeStringElement(descriptor, 1)
                        seenFields = seenFields or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Values may still be null where their bit is unset; the mask travels with them.
        return OfferBackFlowRequest(seenFields, commId, rType)
    }

    override fun serialize(encoder: Encoder, value: OfferBackFlowRequest) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        OfferBackFlowRequest.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
