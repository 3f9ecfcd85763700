/*
 * Serializer that reads any JSON value into FoundationErrorPayload as its text and writes that
 * text back as a JSON string.
 */
package ru.calvovel.android.network.foundation.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

object FoundationErrorPayloadSerializer : KSerializer<FoundationErrorPayload> {

    /**
     * Declares no elements, since encoding and decoding are done by hand below.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("FoundationErrorPayload") {

        }

    override fun serialize(encoder: Encoder, value: FoundationErrorPayload) {
        // A null data is written as an empty string.
        encoder.encodeString(value.data ?: "")
    }

    /**
     * Needs a JSON decoder, because the cast fails for other formats; for example, {"a":1} becomes
     * data "{"a":1}".
     */
    override fun deserialize(decoder: Decoder): FoundationErrorPayload {
        // Keeps the raw JSON of the payload as text
        return (decoder as JsonDecoder)
            .decodeJsonElement()
            .toString()
            .let { FoundationErrorPayload(it) }
    }
}
