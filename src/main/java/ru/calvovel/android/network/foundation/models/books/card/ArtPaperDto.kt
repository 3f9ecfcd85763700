/*
 * Describes a paper book card as it travels as JSON, decoded and encoded with
 * kotlinx.serialization, with each property bound to a snake_case key through SerialName.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.ArtPrices
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Only id, referral_link, min_age_limit and characteristics have no default, so a payload missing
 * any of them fails to decode. Every other absent key leaves its property null.
 */
@Serializable
@OpenApiName("ArtPaperBookSerializer")
data class ArtPaperDto(
    @SerialName("id")
    val id: Long,
    @SerialName("referral_link")
    val referralLink: String,
    @SerialName("title")
    val title: String? = null,
    @SerialName("persons")
    val persons: List<PersonPaperDto>? = null,
    @SerialName("description")
    val description: String? = null,
    @SerialName("prices")
    val prices: ArtPrices? = null,
    @SerialName("cover_image_url")
    val coverImageUrl: String? = null,
    @SerialName("image_urls")
    val imageUrls: List<String>? = null,
    @SerialName("publisher")
    val publisher: String? = null,
    @SerialName("publishing_year")
    val publishingYear: Int? = null,
    @SerialName("min_age_limit")
    val minAgeLimit: Int,
    @SerialName("characteristics")
    val characteristics: CharacteristicsPaperDto,
)
