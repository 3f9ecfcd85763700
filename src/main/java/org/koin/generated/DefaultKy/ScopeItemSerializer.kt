/*
 * Converts ScopeItem to and from any kotlinx.serialization format through a descriptor with a
 * single element, type, which is a nullable string. Encoding opens a structure, lets ScopeItem
 * write its own field, then closes the structure. Decoding reads the element either in order or by
 * index, records in a bit mask whether it was seen, and builds the ScopeItem from what was found.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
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

/**
 * Generated serializer for [ScopeItem].
 */
@OptIn(InternalSerializationApi::class)
public object ScopeItemSerializer : GeneratedSerializer<ScopeItem> {
    public override val descriptor: SerialDescriptor

    init {
        // An element count of 1 makes index 0, type, the only valid element index.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "sid.sdk.app_token.domain.models.network.ScopeItem",
            this,
            1
        )
        // The true flag marks type as optional, so input may leave it out without a missing-field
        // error.
        serialDescriptor.addElement("type", true)
        this.descriptor = serialDescriptor
    }

    public override fun serialize(encoder: Encoder, value: ScopeItem) {
        val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        ScopeItem.`write$Self$sid_sdk`(self = value, output = compositeOutput, serialDesc =
                descriptor)
        compositeOutput.endStructure(descriptor)
    }

    public override fun deserialize(decoder: Decoder): ScopeItem {
        // Bit 0 records whether element 0 (type) was read at all.
        var local0: Int = 0b0000_0000
        val compositeInput = decoder.beginStructure(descriptor)
        var loopCondition = true
        var local1: String? = null
        // When the decoder reports sequential mode, elements arrive in descriptor order, so
        // element 0 is read once without asking for an index.
        if (compositeInput.decodeSequentially()) {
            local1 = compositeInput.decodeNullableSerializableElement(descriptor, 0,
                    StringSerializer, null)
            local0 = local0 or 0b0000_0001
        } else {
            while (loopCondition) {
                val index = compositeInput.decodeElementIndex(descriptor)
                // A repeated type key passes the earlier value as previous, and the later value
                // replaces it. Any index other than 0 or DECODE_DONE throws UnknownFieldException.
                when (index) {
                    0 -> {
                        local1 = compositeInput.decodeNullableSerializableElement(descriptor, 0,
                                StringSerializer, local1)
                        local0 = local0 or 0b0000_0001
                    }
                    CompositeDecoder.DECODE_DONE -> loopCondition = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // With input such as {}, the loop ends at once, the mask stays 0, and the result is
        // ScopeItem(type = null).
        compositeInput.endStructure(descriptor)
        // An element that was never read keeps the property's default value.
        return if (local0 and 0b0000_0001 != 0) ScopeItem(type = local1,) else ScopeItem(type = null)
    }

    /**
     * Array positions must follow the descriptor: position 0 serves type, wrapped as nullable so a
     * null value can be written and read back.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable)
}
