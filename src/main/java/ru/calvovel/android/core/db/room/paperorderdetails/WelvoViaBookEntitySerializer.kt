/*
 * Converts a WelvoViaBookEntity to and from a flat JSON object and works only with JSON, since
 * both directions cast to the JSON-specific encoder and decoder. Decoding reads the whole object
 * as a tree, picks the item type from whichever id key holds a number, then reads the other
 * fields, handing authors and discounted_price to the format's own serializers. Encoding writes
 * the same keys back, so a value written here reads back through deserialize.
 */
package ru.calvovel.android.core.db.room.paperorderdetails

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

object WelvoViaBookEntitySerializer : KSerializer<WelvoViaBookEntity> {
    /**
     * Reusing the JsonObject descriptor declares the shape as a free-form JSON object, which fits
     * the tree-based reading and writing below.
     */
    private val jsonObjectDescriptor = JsonObject.serializer().descriptor
    override val descriptor: SerialDescriptor
        get() = jsonObjectDescriptor

    override fun deserialize(decoder: Decoder): WelvoViaBookEntity {
        // A decoder for any non-JSON format fails here with a ClassCastException.
        decoder as JsonDecoder
        val jsonObject = decoder.decodeJsonElement().jsonObject
        val json = decoder.json

        // The item is identified either by an art id or by a paper book id
        val type = jsonObject["art_id"]?.jsonPrimitive?.longOrNull?.let {
            // art_id is tried first, so an object carrying both ids becomes Art; an id whose
            // content is not a whole number yields null and falls through to the next key.
            WelvoViaBookEntity.Type.Art(it)
        } ?: jsonObject["paper_book_id"]?.jsonPrimitive?.longOrNull?.let {
            WelvoViaBookEntity.Type.Book(it)
        } ?: error("Unknown WelvoViaBookEntity type: $jsonObject")

        // Missing count or discounted_price throws; missing title or coverUrl becomes null and
        // missing or null authors become an empty list.
        val book = WelvoViaBookEntity(
            count = requireNotNull(jsonObject["count"]?.jsonPrimitive?.int),
            title = jsonObject["title"]?.jsonPrimitive?.contentOrNull,
            coverUrl = jsonObject["coverUrl"]?.jsonPrimitive?.contentOrNull,
            authors = jsonObject["authors"]?.let {
                json.decodeFromJsonElement<List<PurchaseAuthorShortEntity>?>(it)
            } ?: emptyList(),
            discountedPrice = json.decodeFromJsonElement<PurchaseMoneyEntity>(
                requireNotNull(jsonObject["discounted_price"])
            ),
            type = type
        )
        // For example {"count":2,"paper_book_id":7,"discounted_price":{...}} decodes to
        // Type.Book(7) with null title and coverUrl and no authors, while a count that is not an
        // integer throws.
        return book
    }

    override fun serialize(encoder: Encoder, value: WelvoViaBookEntity) {
        encoder as JsonEncoder
        val json = encoder.json
        encoder.encodeJsonElement(
            buildJsonObject {
                // Count is always written, which the requireNotNull in deserialize depends on.
                put("count", JsonPrimitive(value.count))
                value.title?.let { put("title", JsonPrimitive(it)) }
                // A null coverUrl is left out here, and decoding reads the missing key back as
                // null.
                value.coverUrl?.let { put("coverUrl", JsonPrimitive(it)) }
                put("authors", json.encodeToJsonElement(value.authors))
                put("discounted_price", json.encodeToJsonElement(value.discountedPrice))
                // Exactly one id key is written, matching the single branch the decoder takes.
                when (val type = value.type) {
                    is WelvoViaBookEntity.Type.Book -> {
                        put("paper_book_id", JsonPrimitive(type.paperBookId))
                    }
                    is WelvoViaBookEntity.Type.Art -> {
                        put("art_id", JsonPrimitive(type.artId))
                    }
                }
            }
        )
    }
}
