/*
 * Describes one linked art item as it is read from or written to JSON through
 * kotlinx.serialization, with each snake_case key mapped by its SerialName to a camelCase
 * property. It nests shared common models for type, prices, availability, status, persons and
 * library data, plus a LinkedArtGroupDto for the group the item belongs to.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.ArtAvailable
import ru.calvovel.android.network.foundation.models.common.ArtLibraryInfo
import ru.calvovel.android.network.foundation.models.common.ArtPrices
import ru.calvovel.android.network.foundation.models.common.ArtStatus
import ru.calvovel.android.network.foundation.models.common.ArtType
import ru.calvovel.android.network.foundation.models.common.PersonShortInfo
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Decoding fails if any of the eight properties without a default is missing: id, uuid, title,
 * artType, myArtStatus, releaseFileId, linkedArtGroup and isAutoSpeechGift. Absent optional keys
 * take their defaults. For available, a missing key gives NOT_FOR_SALE, while an explicit JSON
 * null gives null.
 */
@OpenApiName("ArtLinkedArtDetailSerializer")
@Serializable
data class LinkedArt(
    @SerialName("id")
    val id: Long,
    @SerialName("uuid")
    val uuid: String,
    @SerialName("title")
    val title: String,
    @SerialName("is_draft")
    val isDraft: Boolean = false,
    @SerialName("art_type")
    val artType: ArtType,
    @SerialName("prices")
    val prices: ArtPrices = ArtPrices(),
    @SerialName("availability")
    val available: ArtAvailable? = ArtAvailable.NOT_FOR_SALE,
    @SerialName("is_free")
    val isFree: Boolean = false,
    @SerialName("persons")
    val persons: List<PersonShortInfo>? = null,
    @SerialName("my_art_status")
    val myArtStatus: ArtStatus,
    @SerialName("is_subscription_art")
    val isSubscriptionArt: Boolean = false,
    @SerialName("is_available_with_subscription")
    val isAvailableBySubscr: Boolean = false,
    @SerialName("library_information")
    val libraryInfo: ArtLibraryInfo? = null,
    @SerialName("release_file_id")
    val releaseFileId: Int,
    @SerialName("preview_file_id")
    val previewFileId: Int? = null,
    @SerialName("linked_art_group")
    val linkedArtGroup: LinkedArtGroupDto,
    @SerialName("is_auto_speech_gift")
    val isAutoSpeechGift: Boolean,
    @SerialName("can_be_preordered")
    val canPreorder: Boolean = false,
    @SerialName("is_hidden")
    val isHidden: Boolean = false,
    @SerialName("is_adult_content")
    val isAdultContent: Boolean = false,
    @SerialName("cover_height")
    val coverHeight: Int? = null,
    @SerialName("cover_width")
    val coverWidth: Int? = null,
)
