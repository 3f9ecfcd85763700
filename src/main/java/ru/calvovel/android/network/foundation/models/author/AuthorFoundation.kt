/*
 * Models an author record read from and written to JSON with kotlinx.serialization, each property
 * bound to a snake_case key by its SerialName. Only id, full_name, full_rodit and is_subscribed
 * have no default, so they must be present when decoding; every other key may be absent and then
 * decodes to null.
 */
package ru.calvovel.android.network.foundation.models.author

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.RoleDto
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Decoding throws when any of those four keys is missing, and role and author_socials are handled
 * by the serializers of RoleDto and AuthorSocialsDto, which must therefore be serializable too;
 * OpenApiName attaches the name AuthorDetailedSerializer, distinct from the Kotlin class name.
 */
@Serializable
@OpenApiName("AuthorDetailedSerializer")
public data class AuthorFoundation(
    @SerialName("id")
    public val id: Int,
    @SerialName("full_name")
    public val fullName: String,
    @SerialName("full_rodit")
    public val fullRodit: String,
    @SerialName("url")
    public val url: String? = null,
    @SerialName("image_url")
    public val imageUrl: String? = null,
    @SerialName("arts_count")
    public val artsCount: Int? = null,
    @SerialName("role")
    public val role: RoleDto? = null,
    @SerialName("total_followers")
    public val totalFollowers: Int? = null,
    @SerialName("about_author")
    public val aboutAuthor: String? = null,
    @SerialName("about_author_html")
    public val aboutAuthorHtml: String? = null,
    @SerialName("reviews_count")
    public val reviewsCount: Int? = null,
    @SerialName("text_arts_count")
    public val textArtsCount: Int? = null,
    @SerialName("audio_arts_count")
    public val audioArtsCount: Int? = null,
    @SerialName("podcast_arts_count")
    public val podcastArtsCount: Int? = null,
    @SerialName("webtoon_arts_count")
    public val webtoonArtsCount: Int? = null,
    @SerialName("series_count")
    public val seriesCount: Int? = null,
    @SerialName("is_subscribed")
    public val isSubscribed: Boolean,
    @SerialName("author_socials")
    public val authorSocials: List<AuthorSocialsDto>? = null,
)
