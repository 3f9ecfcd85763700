/*
 * Converts ExchangeTokenResponse to and from any kotlinx.serialization format. The descriptor
 * fixes four optional elements, and their index order is shared by childSerializers, deserialize
 * and the companion's writeSelf. Decoding fills four locals, which stay null when an element is
 * absent, and then builds the object. Encoding opens a structure, lets writeSelf write the fields,
 * and closes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
internal object ExchangeTokenResponseSerializer : GeneratedSerializer<ExchangeTokenResponse> {
    /**
     * Each element is marked optional (true), so input that lacks a key still decodes. Indexes 0–3
     * must stay in step with writeSelf and with the constructor order.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("sid.sdk.app_token.domain.models.network.ExchangeTokenResponse", this, 4).apply {
            addElement("access_token", true)
            addElement("scope", true)
            addElement("token_type", true)
            addElement("expires_in", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<out Any?>> {
        val childSerializers = ExchangeTokenResponse.getChildSerializers()
        // Every element is reported through its nullable wrapper, matching the nullable
        // properties.
        return arrayOf<KSerializer<*>>(
            StringSerializer.nullable,
            (childSerializers[1] as KSerializer<Any>).nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ExchangeTokenResponse {
        // This beginStructure is matched by the endStructure below on both decoding paths.
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = ExchangeTokenResponse.getChildSerializers()
        var isDecodeFinished = false
        var accessToken: String? = null
        var scope: List<ScopeItem>? = null
        var tokenType: String? = null
        var expiresIn: Int? = null
        // When a format guarantees all elements arrive in order, the four reads run straight
        // through with no index loop.
        if (compositeDecoder.decodeSequentially()) {
            accessToken = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            scope = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<List<ScopeItem>>, null)
            tokenType = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            expiresIn = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, IntSerializer, null)
        } else {
            while (!isDecodeFinished) {
                // Otherwise indexes arrive in input order: -1 ends the loop, and any other index
                // outside 0–3 throws UnknownFieldException. For
                // {"access_token":"a","expires_in":3600}, the loop sees 0, 3 and -1 and returns
                // ExchangeTokenResponse("a", null, null, 3600).
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    0 -> accessToken = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, accessToken)
                    1 -> scope = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<List<ScopeItem>>, scope)
                    2 -> tokenType = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, tokenType)
                    3 -> expiresIn = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, IntSerializer, expiresIn)
                    -1 -> isDecodeFinished = true
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Arguments are passed by position, so they must follow the constructor's declaration
        // order.
        return ExchangeTokenResponse(accessToken, scope, tokenType, expiresIn)
    }

    override fun serialize(
        encoder: Encoder,
        value: ExchangeTokenResponse,
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        ExchangeTokenResponse.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
