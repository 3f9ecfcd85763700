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
    @SerialName("is_auto_speech_gift")
    val isAutoSpeechGift: Boolean,
    val subtitle: String? = null,
    @SerialName("min_age")
    val minAge: Int = 0,
    @SerialName("is_adult_content")
    val isAdultContent: Boolean = false,
    @SerialName("cover_height")
    val coverHeight: Int? = null,
    @SerialName("cover_width")
    val coverWidth: Int? = null,
    @SerialName("foreign_publisher_id")
    val foreignPublisherId: Int? = null,
    @SerialName("language_code")
    val languageCode: String? = null,
    @SerialName("symbols_count")
    val symbolsCount: Long = 0L,
    @SerialName("expected_symbols_count")
    val expectedSymbolsCount: Long? = null,
    @SerialName("podcast_serial_number")
    val podcastSerialNumber: Int? = null,
    @SerialName("last_updated_at")
    val lastUpdate: String? = null,
    @SerialName("last_released_at")
    val releaseDate: String? = null,
    @SerialName("read_percent")
    val readPercent: Int? = null,
    @SerialName("is_finished")
    val isFinished: Boolean = false,
    @SerialName("is_free")
    val isFree: Boolean = false,
    @SerialName("is_promo")
    val isPromo: Boolean = false,
    @SerialName("advertising_marking")
    val advertisingMarking: String? = null,
    @SerialName("event_data")
    val eventData: EventData? = null,
    @SerialName("my_art_status")
    val myArtStatus: ArtStatus,
    @SerialName("is_subscription_art")
    val isSubscriptionArt: Boolean = false,
    @SerialName("is_available_with_subscription")
    val isAvailableBySubscr: Boolean = false,
    @SerialName("is_available_with_litres_subscription")
    val availableByLitresSubscription: Boolean = false,
    @SerialName("availability_with_partner_subscriptions")
    val availableInPartnerSubscriptionList: List<PartnerSubscription>,
    @SerialName("art_subscription_status_for_user")
    val artSubscriptionStatusForUser: ArtSubscriptionDescription,
    @SerialName("is_belverex_art")
    val isBelverexArt: Boolean = false,
    @SerialName("is_available_with_belverex")
    val availableByBelverex: Boolean = false,
    @SerialName("can_be_preordered")
    val canPreorder: Boolean = false,
    @SerialName("is_preorder_notified_for_user")
    val isPreorderNotifiedForUser: Boolean = false,
    @SerialName("is_exclusive_belverex")
    val belverexExclusive: Boolean = false,
    @SerialName("is_drm")
    val drmArt: Boolean = false,
    @SerialName("in_gifts")
    val inGift: Int = 0,
    @SerialName("is_fourth_art_gift")
    val fourBookGift: Boolean = false,
    @SerialName("podcast_left_to_buy")
    val podcastLeftToBuy: Int? = null,
    val availability: ArtAvailable,
    @SerialName("available_from")
    val availableFrom: String? = null,
    @SerialName("library_information")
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
    @SerialName("in_folders")
    val folders: List<ArtFolder>? = null,
    @SerialName("is_archived")
    val isArchived: Boolean = false,
    @SerialName("interacted_at")
    val lastInteracted: String? = null,
    @SerialName("read_at")
    val lastReaded: String? = null,
    @SerialName("purchased_at")
    val purchasedAt: String? = null,
    @SerialName("is_hidden")
    val isHidden: Boolean = false,
    @SerialName("synchronized_arts")
    val synchronizedArts: List<SynchronizedArt>? = null,
    val synchronizations: List<Synchronization>? = null,
    @SerialName("alternative_version")
    val alternativeVersion: AlternativeVersion? = null,
    @SerialName("is_subscribed_to_podcast")
    val isSubscribedToPodcast: Boolean = false,
    @SerialName("is_subscribed_to_audio_draft")
    val isSubscribedToAudioDraft: Boolean = false,
    @SerialName("is_trusted_cover")
    val isTrustedCover: Boolean = false,
    @SerialName("art_refresh_in_days")
    val artRefreshInDays: Int? = null,
    @SerialName("images_count")
    val imageCounts: Int?,
    @SerialName("in_user_cart_status")
    val inUserCartStatus: CartStatus,
    @SerialName("is_belverex_forbidden")
    val isBelverexForbidden: Boolean = false,
    @SerialName("html_annotation")
    val htmlAnnotation: String? = null,
    @SerialName("html_annotation_litres")
    val htmlAnnotationLitres: String? = null,
    @SerialName("first_time_sale_at")
    val firstTimeSaleDate: String? = null,
    @SerialName("is_discount_forbidden")
    val isDiscountForbidden: Boolean = false,
    @SerialName("reviews_count")
    val reviewCount: Int? = null,
    @SerialName("parent_podcast_name")
    val parentPodcastName: String? = null,
    @SerialName("parent_podcast_id")
    val parentPodcastId: Long? = null,
    @SerialName("podcast_episodes_count")
    val podcastEpisodesCount: Long? = null,
    @SerialName("is_podcast_complete")
    val isPodcastComplete: Boolean = false,
    @SerialName("genres")
    val foundationGenres: List<FoundationGenre>? = null,
    @SerialName("tags")
    val foundationTags: List<FoundationTag>? = null,
    @SerialName("publication_date")
    val publicationDate: String? = null,
    @SerialName("quotes_count")
    val quotesCount: Int = 0,
    @SerialName("is_auto_speech")
    val isAutoSpeech: Boolean = false,
    @SerialName("contents_url")
    val contentsUrl: String? = null,
    @SerialName("is_prohibited_for_sale")
    val isProhibitedForSale: Boolean = false,
    @SerialName("additional_info")
    val additionalInfo: AdditionalBookInfo,
    val publisher: BookPublisher? = null,
    val copyrighter: BookCopyrighter? = null,
    @SerialName("is_referrable")
    val isReferable: Boolean = false,
    val referral: BookReferralInfo? = null,
    @SerialName("update_events")
    val updateEvents: List<UpdateEvents> = emptyList(),
    @SerialName("is_draft_full_free")
    val isDraftFullFree: Boolean = false,
    @SerialName("rightholders")
    val rightOwners: List<RightOwnerDto>? = null,
    val isbn: String? = null,
    @SerialName("webtoon_chapters_count")
    val webtoonChaptersCount: Int? = null,
    @SerialName("is_webtoon_complete")
    val isWebtoonComplete: Boolean? = null,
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
    @SerialName("paper_books")
    val paperBooks: List<ArtPaperDto>? = null,
) {
    // Hand-written equality compares every constructor property in turn. The hashCode generated
    // for the data class also uses every constructor property. When a property is added to the
    // constructor, add a matching comparison here, or two items that differ only in that property
    // will count as equal.
    override fun equals(other: Any?): Boolean {
        // Same-instance shortcut, so an object compared with itself skips more than a hundred
        // field checks.
        if (this === other) return true
        // Smart-casts other for the checks below. A data class is final, so no subclass instance
        // can reach these checks.
        if (other !is BookCardFoundationItem) return false

        // The id is checked first: items with different ids usually fail here, before the
        // remaining fields are compared.
        if (id != other.id) return false
        if (uuid != other.uuid) return false
        if (coverUrl != other.coverUrl) return false
        if (url != other.url) return false
        if (title != other.title) return false
        // Compared through equals(), not as floating-point numbers
        if (coverRatio as Any? != other.coverRatio) return false
        if (isDraft != other.isDraft) return false
        if (artType != other.artType) return false
        if (prices != other.prices) return false
        if (isAutoSpeechGift != other.isAutoSpeechGift) return false
        if (subtitle != other.subtitle) return false
        if (minAge != other.minAge) return false
        if (isAdultContent != other.isAdultContent) return false
        // Both cover dimensions are nullable; null equals only null, so an item with no size never
        // equals one with a size of 0.
        if (coverHeight != other.coverHeight) return false
        if (coverWidth != other.coverWidth) return false
        if (foreignPublisherId != other.foreignPublisherId) return false
        if (languageCode != other.languageCode) return false
        if (symbolsCount != other.symbolsCount) return false
        if (expectedSymbolsCount != other.expectedSymbolsCount) return false
        if (podcastSerialNumber != other.podcastSerialNumber) return false
        if (lastUpdate != other.lastUpdate) return false
        if (releaseDate != other.releaseDate) return false
        if (readPercent != other.readPercent) return false
        if (isFinished != other.isFinished) return false
        if (isFree != other.isFree) return false
        if (isPromo != other.isPromo) return false
        if (advertisingMarking != other.advertisingMarking) return false
        if (eventData != other.eventData) return false
        if (myArtStatus != other.myArtStatus) return false
        if (isSubscriptionArt != other.isSubscriptionArt) return false
        if (isAvailableBySubscr != other.isAvailableBySubscr) return false
        if (availableByLitresSubscription != other.availableByLitresSubscription) return false
        // List equality goes element by element and depends on order, so the same partner
        // subscriptions in another order make the items differ.
        if (availableInPartnerSubscriptionList != other.availableInPartnerSubscriptionList) return false
        if (artSubscriptionStatusForUser != other.artSubscriptionStatusForUser) return false
        if (isBelverexArt != other.isBelverexArt) return false
        if (availableByBelverex != other.availableByBelverex) return false
        if (canPreorder != other.canPreorder) return false
        if (isPreorderNotifiedForUser != other.isPreorderNotifiedForUser) return false
        if (belverexExclusive != other.belverexExclusive) return false
        if (drmArt != other.drmArt) return false
        if (inGift != other.inGift) return false
        if (fourBookGift != other.fourBookGift) return false
        if (podcastLeftToBuy != other.podcastLeftToBuy) return false
        if (availability != other.availability) return false
        if (availableFrom != other.availableFrom) return false
        if (libraryInfo != other.libraryInfo) return false
        // Nullable lists: null and an empty list are not equal. An absent "persons" key and an
        // explicit [] therefore give unequal items.
        if (persons != other.persons) return false
        if (isLiked != other.isLiked) return false
        if (rating != other.rating) return false
        // Compared by each LinkedArt's own equals. Nested values are compared as deep as their
        // equals methods go.
        if (linkedArts != other.linkedArts) return false
        if (series != other.series) return false
        if (dateWrittenAt != other.dateWrittenAt) return false
        if (releaseFileId != other.releaseFileId) return false
        if (previewFileId != other.previewFileId) return false
        if (labels != other.labels) return false
        // Folder order matters here as for every list; a reordered response produces a different
        // item.
        if (folders != other.folders) return false
        if (isArchived != other.isArchived) return false
        if (lastInteracted != other.lastInteracted) return false
        if (lastReaded != other.lastReaded) return false
        if (purchasedAt != other.purchasedAt) return false
        if (isHidden != other.isHidden) return false
        if (synchronizedArts != other.synchronizedArts) return false
        if (synchronizations != other.synchronizations) return false
        if (alternativeVersion != other.alternativeVersion) return false
        if (isSubscribedToPodcast != other.isSubscribedToPodcast) return false
        if (isSubscribedToAudioDraft != other.isSubscribedToAudioDraft) return false
        if (isTrustedCover != other.isTrustedCover) return false
        // Nullable Int: a missing "art_refresh_in_days" (null) is distinct from 0.
        if (artRefreshInDays != other.artRefreshInDays) return false
        // imageCounts has no default but is nullable, so null here means the key was sent with a
        // null value.
        if (imageCounts != other.imageCounts) return false
        if (inUserCartStatus != other.inUserCartStatus) return false
        if (isBelverexForbidden != other.isBelverexForbidden) return false
        if (htmlAnnotation != other.htmlAnnotation) return false
        if (htmlAnnotationLitres != other.htmlAnnotationLitres) return false
        if (firstTimeSaleDate != other.firstTimeSaleDate) return false
        if (isDiscountForbidden != other.isDiscountForbidden) return false
        // reviewCount defaults to null while quotesCount defaults to 0. A missing key compares
        // differently for the two: null versus 0.
        if (reviewCount != other.reviewCount) return false
        if (parentPodcastName != other.parentPodcastName) return false
        if (parentPodcastId != other.parentPodcastId) return false
        if (podcastEpisodesCount != other.podcastEpisodesCount) return false
        if (isPodcastComplete != other.isPodcastComplete) return false
        if (foundationGenres != other.foundationGenres) return false
        if (foundationTags != other.foundationTags) return false
        if (publicationDate != other.publicationDate) return false
        if (quotesCount != other.quotesCount) return false
        if (isAutoSpeech != other.isAutoSpeech) return false
        if (contentsUrl != other.contentsUrl) return false
        if (isProhibitedForSale != other.isProhibitedForSale) return false
        // additionalInfo is required and not nullable, so this compares two present objects
        // through their own equals.
        if (additionalInfo != other.additionalInfo) return false
        if (publisher != other.publisher) return false
        if (copyrighter != other.copyrighter) return false
        if (isReferable != other.isReferable) return false
        if (referral != other.referral) return false
        // updateEvents defaults to an empty list rather than null. An absent key and an explicit
        // [] give equal items here, unlike the nullable lists above.
        if (updateEvents != other.updateEvents) return false
        if (isDraftFullFree != other.isDraftFullFree) return false
        if (rightOwners != other.rightOwners) return false
        if (isbn != other.isbn) return false
        if (webtoonChaptersCount != other.webtoonChaptersCount) return false
        // Tri-state Boolean: null, false and true are three different values. An absent
        // "is_webtoon_complete" is not equal to false.
        if (isWebtoonComplete != other.isWebtoonComplete) return false
        if (webtoonLastReadChapterId != other.webtoonLastReadChapterId) return false
        if (webtoonLastReadChapterNumber != other.webtoonLastReadChapterNumber) return false
        if (nextWebtoonChapterId != other.nextWebtoonChapterId) return false
        if (webtoonChapterOrder != other.webtoonChapterOrder) return false
        if (parentWebtoonId != other.parentWebtoonId) return false
        // Last field compared. Any property added after paperBooks needs its own check before the
        // final return.
        if (paperBooks != other.paperBooks) return false

        // Reached only when every field above matched.
        return true
    }
}
