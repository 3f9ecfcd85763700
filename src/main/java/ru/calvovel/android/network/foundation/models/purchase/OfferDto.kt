/*
 * Models the purchase offers sent and received as JSON. When decoding, kotlinx.serialization reads
 * the "type" field to choose the subclass, and when encoding it writes that subclass's serial name
 * back into the field.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed class OfferDto {
    @SerialName("art_with_subscription_product")
    @Serializable
    data class BriviToPurchaseOffer(
        @SerialName("art_id") val artId: Long,
        @SerialName("tariff_id") val tariffId: Int
    ) : OfferDto()

    /**
     * Both fields default to null, so a "webtoon" object that holds only the type key still
     * decodes.
     */
    @SerialName("webtoon")
    @Serializable
    data class WebtoonPurchaseOffer(
        @SerialName("webtoon_id") val webtoonId: Long? = null,
        @SerialName("webtoon_chapters_id") val webtoonChapterIds: List<Long>? = null
    ) : OfferDto()

    @SerialName("subscription_product")
    @Serializable
    data class SubscriptionProduct(
        @SerialName("tariff_id") val tariffId: Int,
    ) : OfferDto()

    @SerialName("series")
    @Serializable
    data class Series(
        @SerialName("series_id") val seriesId: Long,
        @SerialName("media_type") val mediaType: String
    ) : OfferDto()

    @SerialName("podcast_collection")
    @Serializable
    data class PodcastCollection(
        @SerialName("podcast_collection_id") val podcastCollectionId: Long
    ) : OfferDto()

    @SerialName("one_art")
    @Serializable
    data class OneArt(
        @SerialName("art_id") val artId: Long,
    ) : OfferDto()


    /**
     * This offer has no fields, so it encodes to just {"type":"put_money_into_account"}.
     */
    @SerialName("put_money_into_account")
    @Serializable
    data object PutMoneyIntoAccountPurchaseOffer : OfferDto()
}
