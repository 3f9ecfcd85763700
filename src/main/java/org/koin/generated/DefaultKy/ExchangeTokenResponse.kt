/*
 * Models a token exchange response whose four properties are all nullable and default to null,
 * with snake_case serial names for access_token, token_type and expires_in. Serialization goes
 * through ExchangeTokenResponseSerializer. That serializer reads its list serializer from this
 * companion's array and calls writeSelf to emit the properties by element index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Serializable(with = ExchangeTokenResponseSerializer::class)
internal data class ExchangeTokenResponse(
    @SerialName("access_token")
    val accessToken: String? = null,
    val scope: List<ScopeItem>? = null,
    @SerialName("token_type")
    val tokenType: String? = null,
    @SerialName("expires_in")
    val expiresIn: Int? = null,
) {
    companion object {
        /**
         * The array is indexed by element position. Only index 1, the scope list, needs a built
         * serializer; the null slots are covered by fixed primitive serializers.
         */
        private val childSerializers: Array<KSerializer<*>?> =
            arrayOf<KSerializer<*>?>(null, ArrayListSerializer(ScopeItemSerializer), null, null)

        @JvmStatic
        fun getChildSerializers(): Array<KSerializer<*>?> = childSerializers

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun writeSelf(
            self: ExchangeTokenResponse,
            encoder: CompositeEncoder,
            descriptor: PluginGeneratedSerialDescriptor,
        ) {
            val serializers = childSerializers
            // A null property matches its default and is written only when the encoder asks for
            // defaults. For example, accessToken = "x" with the rest null writes element 0 alone.
            if ((encoder.shouldEncodeElementDefault(descriptor, 0) || self.accessToken != null)) {
                encoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, self.accessToken)
            }
            if ((encoder.shouldEncodeElementDefault(descriptor, 1) || self.scope != null)) {
                encoder.encodeNullableSerializableElement(descriptor, 1, serializers[1] as KSerializer<List<ScopeItem>>, self.scope)
            }
            if ((encoder.shouldEncodeElementDefault(descriptor, 2) || self.tokenType != null)) {
                encoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, self.tokenType)
            }
            if ((encoder.shouldEncodeElementDefault(descriptor, 3) || self.expiresIn != null)) {
                encoder.encodeNullableSerializableElement(descriptor, 3, IntSerializer, self.expiresIn)
            }
        }
    }
}
