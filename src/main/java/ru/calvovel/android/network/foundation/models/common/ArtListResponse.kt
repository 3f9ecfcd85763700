/*
 * Describes one art entry of a list response as a kotlinx.serialization data class, binding each
 * Kotlin property to a snake_case JSON key through @SerialName, so property names can differ from
 * the wire names. A Json instance decodes the payload straight into the constructor. Nested types
 * such as ArtRating, ArtPrices, PersonShortInfo, ArtLabels and SynchronizedArtFoundation are
 * handled by their own serializers, and the result is an immutable value with no behaviour of its
 * own. Properties that carry a default may be absent from the input, while those without one must
 * be present.
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.art.SynchronizedArtFoundation
import ru.calvovel.android.network.foundation.models.books.card.PartnerSubscription
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Under the default Json settings eight keys are required: id, title, art_type,
 * is_auto_speech_gift, my_art_status, art_subscription_status_for_user, is_archived and
 * interacted_at; interacted_at must appear even though its value may be null, and a missing
 * required key throws MissingFieldException. For nullable properties with a non-null default,
 * absence and null differ: an absent availability key gives ArtAvailable.NOT_FOR_SALE, but
 * "availability": null gives null, and likewise an absent read_percent gives 0 while an explicit
 * null stays null. Absent rating or prices yield fresh ArtRating() and ArtPrices() instances, and
 * the generated equals and hashCode compare every constructor property.
 */
@Serializable
@OpenApiName("PodcastEpisodeSerializer")
data class ArtListResponse(
    @SerialName("id")
    val id: Long,
    @SerialName("title")
    val title: String,
    @SerialName("art_type")
    val artType: ArtType,
    @SerialName("is_auto_speech_gift")
    val isAutoSpeechGift: Boolean,
    @SerialName("min_age")
    val minAge: Int = 0,
    @SerialName("cover_height")
    val coverHeight: Int? = null,
    @SerialName("cover_width")
    val coverWight: Int? = null,
    @SerialName("foreign_publisher_id")
    val foreignPublisherId: Int? = null,
    @SerialName("language_code")
    val languageCode: String? = null,
    @SerialName("symbols_count")
    val symbolsCount: Long? = 0,
    @SerialName("expected_symbols_count")
    val expectedSymbolsCount: Long? = null,
    @SerialName("podcast_serial_number")
    val podcastSerialNumber: Int? = null,
    @SerialName("last_released_at")
    val releaseDate: String? = null,
    @SerialName("read_percent")
    val readPercent: Int? = 0,
    @SerialName("is_finished")
    val isFinished: Boolean = false,
    @SerialName("is_free")
    val isFree: Boolean = false,
    @SerialName("my_art_status")
    val myArtStatus: ArtStatus,
    @SerialName("is_subscription_art")
    val isSubscriptionArt: Boolean = false,
    @SerialName("is_available_with_subscription")
    val isAvailableBySubscr: Boolean = false,
    @SerialName("art_subscription_status_for_user")
    val artSubscriptionStatusForUser: ArtSubscriptionDescription,
    @SerialName("can_be_preordered")
    val canPreorder: Boolean = false,
    @SerialName("is_preorder_notified_for_user")
    val isPreorderNotifiedForUser: Boolean = false,
    @SerialName("is_drm")
    val isDrmArt: Boolean = false,
    @SerialName("in_gifts")
    val isGift: Int = 0,
    @SerialName("availability")
    val available: ArtAvailable? = ArtAvailable.NOT_FOR_SALE,
    @SerialName("available_from")
    val availableFrom: String? = null,
    @SerialName("rating")
    val rating: ArtRating = ArtRating(),
    @SerialName("prices")
    val prices: ArtPrices = ArtPrices(),
    @SerialName("library_information")
    val libraryInfo: ArtLibraryInfo? = null,
    @SerialName("persons")
    val persons: List<PersonShortInfo>? = null,
    @SerialName("is_fourth_art_gift")
    val isFourBookGift: Boolean = false,
    @SerialName("is_exclusive_belverex")
    val isBelverexExclusive: Boolean = false,
    @SerialName("date_written_at")
    val dateWrittenAt: String? = null,
    @SerialName("labels")
    val labels: ArtLabels? = null,
    @SerialName("in_folders")
    val folders: List<ArtFolder>? = null,
    @SerialName("is_archived")
    val isArchived: Boolean,
    @SerialName("interacted_at")
    val lastChanged: String?,
    @SerialName("is_promo")
    val isPromo: Boolean = false,
    @SerialName("is_advertising")
    val isAdvertising: Boolean = false,
    @SerialName("advertising_marking")
    val promoMarking: String? = null,
    @SerialName("event_data")
    val promoInfo: PromoInfo? = null,
    @SerialName("alternative_versions")
    val alternativeVersions: List<AlternativeVersionDto>? = null,
    @SerialName("synchronizations")
    val synchronizedArts: List<SynchronizedArtFoundation>? = null,
    @SerialName("series")
    val sequences: List<SequenceFoundation>? = null,
    @SerialName("html_annotation")
    val htmlAnnotation: String? = null,
    @SerialName("original_html_annotation")
    val originalHtmlAnnotation: String? = null,
    @SerialName("original_html_annotation_litres")
    val originalLitresAnnotation: String? = null,
    @SerialName("is_draft_full_free")
    val isDraftFullFree: Boolean? = false,
    @SerialName("is_adult_content")
    val isAdultContent: Boolean? = false,
    @SerialName("webtoon_chapters_count")
    val webtoonChaptersCount: Int? = 0,
    @SerialName("is_webtoon_complete")
    val isWebtoonComplete: Boolean? = false,
    @SerialName("webtoon_last_read_chapter_id")
    val webtoonLastReadChapterId: Long? = null,
    @SerialName("webtoon_last_read_chapter_number")
    val webtoonLastReadChapterNumber: Long? = null,
    @SerialName("next_webtoon_chapter_id")
    val nextWebtoonChapterId: Long? = null,
    @SerialName("webtoon_chapter_number")
    val webtoonChapterOrder: Int? = null,
    @SerialName("webtoon_parent_id")
    val parentWebtoonId: Int? = null,
    @SerialName("current_chapters_count")
    val currentChaptersCount: Int? = 0,
    @SerialName("last_read_chapter_id")
    val serialLastReadChapterId: Long? = null,
    @SerialName("last_read_chapter_number")
    val serialLastReadChapterNumber: Long? = null,
    @SerialName("availability_with_partner_subscriptions")
    val availableInPartnerSubscriptionList: List<PartnerSubscription> = emptyList(),
    @SerialName("is_draft")
    val isDraft: Boolean = false,
    @SerialName("url")
    val url: String? = null,
    @SerialName("is_liked")
    val isLiked: Boolean = false,
)
