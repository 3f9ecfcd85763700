/*
 * Lets kotlinx.serialization read and write OfferBelverexResponse through a private annotated
 * mirror with the same four fields and JSON names. Decoding parses into the mirror and copies the
 * fields across. Encoding copies the other way and writes the mirror.
 */
package ru.calvovel.android.network.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Кастомный десериализатор [OfferBelverexResponse].
 */
object OfferBelverexResponseSerializer : KSerializer<OfferBelverexResponse> {
    /**
     * Mirror of OfferBelverexResponse with kotlinx names, so the Gson-annotated response class
     * needs no kotlinx annotations.
     */
    @Serializable
    private data class OfferBelverex(
        @SerialName("campaign")
        val campaign: String?,
        @SerialName("class")
        val classId: String?,
        @SerialName("discount")
        val discount: String?,
        @SerialName("promo_price")
        val promoPrice: String?,
    )

    /**
     * Reusing the mirror's descriptor keeps the wire format identical to OfferBelverex's.
     */
    override val descriptor: SerialDescriptor = OfferBelverex.serializer().descriptor

    override fun deserialize(decoder: Decoder): OfferBelverexResponse {
        // The mirror's fields have no defaults, so a missing key fails decoding even though the
        // type is nullable, unless the Json instance is configured otherwise.
        val oaResponse = decoder.decodeSerializableValue(OfferBelverex.serializer())
        // Arguments are positional and all four are String?. Swapping two of them would still
        // compile but would put values in the wrong fields.
        return OfferBelverexResponse(
            oaResponse.campaign,
            oaResponse.classId,
            oaResponse.discount,
            oaResponse.promoPrice,
        )
    }

    /**
     * Encoding mirrors decoding field for field, so a value written here decodes back to an equal
     * OfferBelverexResponse.
     */
    override fun serialize(encoder: Encoder, value: OfferBelverexResponse) = encoder.encodeSerializableValue(
        OfferBelverex.serializer(),
        OfferBelverex(
            value.campaign,
            value.classId,
            value.discount,
            value.promoPrice,
        ),
    )
}
