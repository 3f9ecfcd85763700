/*
 * Describes one book card as it arrives in a JSON payload, decoded with kotlinx.serialization.
 * Most snake_case keys are mapped to camelCase properties through @SerialName, while unannotated
 * properties such as url, title, prices, rating, series, labels, publisher and referral use their
 * own names as keys. Decoding runs through the serializer the plugin generates. It fails with a
 * SerializationException when a property without a default, such as id, uuid, title, artType,
 * prices, myArtStatus, rating, releaseFileId, inUserCartStatus or additionalInfo, is missing from
 * the payload. Nested values are read by the serializers of their own types, and the class only
 * holds the decoded values.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.ArtAvailable
import ru.calvovel.android.network.foundation.models.common.ArtFolder
import ru.calvovel.android.network.foundation.models.common.ArtLabels
import ru.calvovel.android.network.foundation.models.common.ArtLibraryInfo
import ru.calvovel.android.network.foundation.models.common.ArtPrices
import ru.calvovel.android.network.foundation.models.common.ArtRating
import ru.calvovel.android.network.foundation.models.common.ArtStatus
import ru.calvovel.android.network.foundation.models.common.ArtSubscriptionDescription
import ru.calvovel.android.network.foundation.models.common.ArtType
import ru.calvovel.android.network.foundation.models.common.PersonShortInfo

/**
 * A property with a default may be absent from the payload, and an absent key takes the default.
 * With no "update_events" key, updateEvents becomes listOf(UpdateEvents.NOT_SUBSCRIBED), minAge
 * becomes 0 and available becomes ArtAvailable.NOT_FOR_SALE. Nullable properties with a non-null
 * default tell an absent key apart from an explicit null. With no "html_annotation" key,
 * htmlAnnotation is the empty string, but "html_annotation": null gives null. With no
 * "webtoon_chapters_count" key, webtoonChaptersCount is 0, but an explicit null gives null. An
 * explicit null for a non-nullable Boolean such as isDraft fails to decode unless the Json
 * instance coerces input values. Unknown keys also fail unless ignoreUnknownKeys is set.
 */
@Serializable
data class BookCardFoundationItem(
    val id: Long,
    val uuid: String,
    @SerialName("cover_url")
    val coverUrl: String? = null,
    val url: String? = null,
    val title: String,
    @SerialName("cover_ratio")
    val coverRatio: Float? = null,
    @SerialName("is_draft")
    val isDraft: Boolean = false,
    @SerialName("art_type")
    val artType: ArtType,
    val prices: ArtPrices,
    @SerialName("autospeech_free")
    val isAutoSpeechGift: Boolean,
    val subtitle: String? = null,
    @SerialName("min_age")
    val minAge: Int = 0,
    @SerialName("is_adult")
    val isAdultContent: Boolean = false,
    @SerialName("cover_height")
    val coverHeight: Int? = null,
    @SerialName("cover_width")
    val coverWidth: Int? = null,
    @SerialName("foreign_publisher_id")
    val foreignPublisherId: Int? = null,
    @SerialName("language")
    val languageCode: String? = null,
    @SerialName("symbols_count")
    val symbolsCount: Long = 0L,
    @SerialName("expected_symbols_count")
    val expectedSymbolsCount: Long? = null,
    @SerialName("podcast_serial_number")
    val podcastSerialNumber: Int? = null,
    @SerialName("last_update")
    val lastUpdate: String? = null,
    @SerialName("release_date")
    val releaseDate: String? = null,
    @SerialName("read_percent")
    val readPercent: Int? = null,
    @SerialName("finished")
    val isFinished: Boolean = false,
    @SerialName("free")
    val isFree: Boolean = false,
    @SerialName("promo")
    val isPromo: Boolean = false,
    @SerialName("advertising_marking")
    val advertisingMarking: String? = null,
    @SerialName("event_data")
    val eventData: EventData? = null,
    @SerialName("my_art_status")
    val myArtStatus: ArtStatus,
    @SerialName("is_subscription_art")
    val isSubscriptionArt: Boolean = false,
    @SerialName("is_available_by_subscr")
    val isAvailableBySubscr: Boolean = false,
    @SerialName("available_by_litres_subscription")
    val isAvailableByLitresSubscription: Boolean = false,
    @SerialName("available_in_partner_subscription_list")
    val availableInPartnerSubscriptionList: List<PartnerSubscription>,
    @SerialName("art_subscription_status_for_user")
    val artSubscriptionStatusForUser: ArtSubscriptionDescription,
    @SerialName("is_belverex_art")
    val isBelverexArt: Boolean = false,
    @SerialName("available_by_belverex")
    val isAvailableByBelverex: Boolean = false,
    @SerialName("can_preorder")
    val canPreorder: Boolean = false,
    @SerialName("is_preorder_notified_for_user")
    val isPreorderNotifiedForUser: Boolean = false,
    @SerialName("belverex_exclusive")
    val isBelverexExclusive: Boolean = false,
    @SerialName("drm_art")
    val isDrmArt: Boolean = false,
    @SerialName("in_gift")
    val inGift: Int = 0,
    @SerialName("four_book_gift")
    val isFourBookGift: Boolean = false,
    @SerialName("podcast_left_to_buy")
    val podcastLeftToBuy: Int? = null,
    val available: ArtAvailable = ArtAvailable.NOT_FOR_SALE,
    @SerialName("available_from")
    val availableFrom: String? = null,
    @SerialName("library_info")
    val libraryInfo: ArtLibraryInfo? = null,
    val persons: List<PersonShortInfo>? = null,
    @SerialName("is_liked")
    val isLiked: Boolean = false,
    val rating: ArtRating,
    @SerialName("linked_arts")
    val linkedArts: List<LinkedArt>? = null,
    val series: List<Series>? = null,
    @SerialName("date_written_at")
    val dateWrittenAt: String? = null,
    @SerialName("release_file_id")
    val releaseFileId: Int,
    @SerialName("preview_file_id")
    val previewFileId: Int? = null,
    val labels: ArtLabels? = null,
    @SerialName("folders")
    val folders: List<ArtFolder>? = null,
    @SerialName("is_archived")
    val isArchived: Boolean = false,
    @SerialName("last_interacted")
    val lastInteracted: String? = null,
    @SerialName("last_readed")
    val lastReaded: String? = null,
    @SerialName("purchased_at")
    val purchasedAt: String? = null,
    @SerialName("is_hidden")
    val isHidden: Boolean = false,
    @SerialName("synchronized_arts")
    val synchronizedArts: List<SynchronizedArt>? = null,
    @SerialName("synchronizations")
    val synchronizations: List<Synchronization>? = null,
    @SerialName("alternative_version")
    val alternativeVersion: AlternativeVersion? = null,
    @SerialName("subscribed_to_podcast")
    val isSubscribedToPodcast: Boolean = false,
    @SerialName("subscribed_to_audiodraft")
    val isSubscribedToAudioDraft: Boolean = false,
    @SerialName("trusted_cover")
    val isTrustedCover: Boolean = false,
    @SerialName("art_refresh_in_days")
    val artRefreshInDays: Int? = null,
    // Nullable, but still has to be present in the payload
    @SerialName("images_count")
    val imageCounts: Int?,
    @SerialName("in_user_cart_status")
    val inUserCartStatus: CartStatus,
    @SerialName("is_belverex_forbidden")
    val isBelverexForbidden: Boolean = false,
    @SerialName("html_annotation")
    val htmlAnnotation: String? = "",
    @SerialName("html_annotation_litres")
    val htmlAnnotationLitres: String? = "",
    @SerialName("first_time_sale_date")
    val firstTimeSaleDate: String? = null,
    @SerialName("is_discount_forbidden")
    val isDiscountForbidden: Boolean = false,
    @SerialName("reviews_count")
    val reviewCount: Int? = null,
    @SerialName("parent_podcast_name")
    val parentPodcastName: String? = null,
    @SerialName("parent_podcast_id")
    val parentPodcastId: Long? = null,
    @SerialName("podcast_episode_count")
    val podcastEpisodeCount: Long? = null,
    @SerialName("is_podcast_complete")
    val isPodcastComplete: Boolean = false,
    @SerialName("foundation_genres")
    val foundationGenres: List<FoundationGenre>? = null,
    @SerialName("foundation_tags")
    val foundationTags: List<FoundationTag>? = null,
    @SerialName("publication_date")
    val publicationDate: String? = null,
    @SerialName("quotes_count")
    val quotesCount: Int = 0,
    @SerialName("is_autospeech")
    val isAutoSpeech: Boolean = false,
    @SerialName("contents_url")
    val contentsUrl: String? = null,
    @SerialName("is_prohibited_for_sale")
    val isProhibitedForSale: Boolean = false,
    @SerialName("additional_info")
    val additionalInfo: AdditionalBookInfo,
    val publisher: BookPublisher? = null,
    @SerialName("copyrighter")
    val copyrighter: BookCopyrighter? = null,
    @SerialName("is_referable")
    val isReferable: Boolean = false,
    val referral: BookReferralInfo? = null,
    @SerialName("update_events")
    val updateEvents: List<UpdateEvents> = listOf(UpdateEvents.NOT_SUBSCRIBED),
    @SerialName("is_draft_full_free")
    val isDraftFullFree: Boolean = false,
    @SerialName("rightowners")
    val rightOwners: List<RightOwnerDto>? = null,
    @SerialName("isbn")
    val isbn: String? = null,
    @SerialName("webtoon_chapters_count")
    val webtoonChaptersCount: Int? = 0,
    @SerialName("webtoon_is_complete")
    val isWebtoonComplete: Boolean? = false,
    @SerialName("webtoon_last_read_chapter_id")
    val webtoonLastReadChapterId: Long? = null,
    @SerialName("webtoon_last_read_chapter_number")
    val webtoonLastReadChapterNumber: Long? = null,
    @SerialName("next_webtoon_chapter_id")
    val nextWebtoonChapterId: Long? = null,
    @SerialName("webtoon_chapter_order")
    val webtoonChapterOrder: Int? = null,
    @SerialName("parent_webtoon_id")
    val parentWebtoonId: Int? = null,
    @SerialName("paper_books")
    val paperBooks: List<ArtPaperDto>? = null,
    @SerialName("alternative_versions")
    val alternativeVersions: List<ru.calvovel.android.network.foundation.models.common.AlternativeVersionDto>? = null,
    @SerialName("podcast_last_episode_publication_date")
    val podcastLastEpisodePublicationDate: String? = null,
    @SerialName("expected_chapters_count")
    val expectedChapterCount: Int? = null,
    @SerialName("current_chapters_count")
    val currentChapterCount: Int? = null,
    @SerialName("original_html_annotation")
    val originalHtmlAnnotation: String? = null,
    @SerialName("original_html_annotation_litres")
    val originalLitresAnnotation: String? = null,
    @SerialName("moderation_marks")
    val moderationMarks: List<ModerationMark>? = null,
    @SerialName("chapters_total_reviews_count")
    val chaptersTotalReviewsCount: Int? = null,
    @SerialName("last_read_chapter_id")
    val serialLastReadChapterId: Long? = null,
    @SerialName("last_read_chapter_number")
    val serialLastReadChapterNumber: Long? = null,
    @SerialName("has_chapters")
    val hasChapters: Boolean? = null
) {
    // The serialization plugin puts the generated serializer() on this companion. Declaring the
    // companion explicitly gives BookCardFoundationItem.Companion a name, so extension functions
    // and properties can be attached to the type itself rather than to an instance.
    companion object
}
