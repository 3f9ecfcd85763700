/*
 * Converts SIDNetwork to and from kotlinx.serialization formats with two optional elements: a
 * nullable string versionELK and a headers map taken from SIDNetwork's own child serializers.
 * Decoding reads both elements in order when the decoder allows sequential reading. Otherwise it
 * loops over element indices and records each one seen in a bitmask that goes to the SIDNetwork
 * constructor. Encoding delegates to SIDNetwork.write$Self inside a structure.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import sid.sdk.global.models.SIDNetwork

object SIDNetworkSerializer : GeneratedSerializer<SIDNetwork> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("sid.sdk.global.models.SIDNetwork", this, 2).apply {
            // The true flag marks each element optional, so input may leave it out.
            addElement("versionELK", true)
            addElement("headersELK", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        @Suppress("UNCHECKED_CAST")
        val attrsSerializer = (SIDNetwork.`$childSerializers`[1] as KSerializer<Any>).nullable
        return arrayOf(StringSerializer.nullable, attrsSerializer)
    }

    override fun deserialize(decoder: Decoder): SIDNetwork {
        return decoder.decodeStructure(descriptor) {
            // Presence mask: bit 1 means versionELK was read, bit 2 means headersELK was read. For
            // example, input with only headers gives 2.
            var idx = 0
            var versionELK: String? = null
            var headersELK: Map<String, String?>? = null
            @Suppress("UNCHECKED_CAST")
            val headersSerializer = SIDNetwork.`$childSerializers`[1] as KSerializer<Map<String, String?>>

            if (decodeSequentially()) {
                versionELK = decodeNullableSerializableElement(descriptor, 0, StringSerializer)
                headersELK = decodeNullableSerializableElement(descriptor, 1, headersSerializer)
                // The sequential path reads both elements, so both bits are set (1 or 2 = 3).
                idx = 3
            } else {
                var shouldRead = true
                while (shouldRead) {
                    val index = decodeElementIndex(descriptor)
                    when (index) {
                        -1 -> shouldRead = false
                        0 -> {
                            // Passes the value already read as the previous value, so a repeated
                            // key is decoded with the earlier result.
                            versionELK = decodeNullableSerializableElement(descriptor, 0, StringSerializer, versionELK)
                            idx = idx or 1
                        }
                        1 -> {
                            headersELK = decodeNullableSerializableElement(descriptor, 1, headersSerializer, headersELK)
                            idx = idx or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            SIDNetwork(idx, versionELK, headersELK, null)
        }
    }

    override fun serialize(encoder: Encoder, value: SIDNetwork) {
        encoder.encodeStructure(descriptor) {
            SIDNetwork.`write$Self`(value, this, descriptor)
        }
    }
}
