/*
 * Holds the detail record of one editorial as decoded by kotlinx.serialization, with each property
 * bound to its snake_case JSON key through @SerialName.
 */
package ru.calvovel.android.network.foundation.models.editorial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.editorial.description.json.DescriptionJsonResponse

/**
 * Only coverUrl, publishedAt and descriptionJson have defaults, so only they may be missing from
 * the JSON; a missing key for any other property makes decoding fail. The publishedAt value stays
 * a raw string and is not parsed.
 */
@Serializable
data class EditorialDetailDataResponse(
    @SerialName("id")
    val id: Long,
    @SerialName("name")
    val name: String,
    @SerialName("cover_url")
    val coverUrl: String? = null,
    @SerialName("rubrics")
    val rubrics: List<EditorialRubric>,
    @SerialName("arts_count")
    val artsCount: Int,
    @SerialName("url")
    val url: String,
    @SerialName("is_visible")
    val isVisible: Boolean,
    @SerialName("published_at")
    val publishedAt: String? = null,
    @SerialName("description_json")
    val descriptionJson: DescriptionJsonResponse? = null,
)
