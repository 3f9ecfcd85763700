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
    val coverUrl: String?,
    @SerialName("url")
    val url : String?,
    @SerialName("title")
    val title: String,
    @SerialName("cover_ratio")
    val coverRatio: Float?,
    val isDraft: Boolean,
    @SerialName("art_type")
    val artType: ArtType,
    val prices: ArtPrices,
    @SerialName("is_auto_speech_gift")
    val isAutoSpeechGift: Boolean,
    @SerialName("subtitle")
    val subtitle: String?,
    @SerialName("minAge")
    val minAge: Int,
    val isAdultContent: Boolean,
    @SerialName("cover_h")
    val coverHeight: Int?,
    @SerialName("cover_w")
    val coverWidth: Int?,
    @SerialName("foreignPublisherId")
    val foreignPublisherId: Int?,
    @SerialName("lang")
    val languageCode: String?,
    @SerialName("symbolCount")
    val symbolsCount: Long,
    val expectedSymbolsCount: Long?,
    val podcastSerialNumber: Int?,
    val lastUpdate: String?,
    val releaseDate: String?,
    val readPercent: Int?,
    val isFinished: Boolean,
    val isFree: Boolean,
    val isPromo: Boolean,
    val advertisingMarking: String?,
    val eventData: EventData?,
    val myArtStatus: ArtStatus,
    val isSubscriptionArt: Boolean,
    val isAvailableBySubscr: Boolean,
    val isAvailableByLitresSubscription: Boolean,
    val availableInPartnerSubscriptionList: List<PartnerSubscription>,
    val artSubscriptionStatusForUser: ArtSubscriptionDescription,
    val isBelverexArt: Boolean,
    val isAvailableByBelverex: Boolean,
    val canPreorder: Boolean,
    val isPreorderNotifiedForUser: Boolean,
    val isBelverexExclusive: Boolean,
    val isDrmArt: Boolean,
    val inGift: Int,
    val isFourBookGift: Boolean,
    val podcastLeftToBuy: Int?,
    val available: ArtAvailable,
    val availableFrom: String?,
    val libraryInfo: ArtLibraryInfo?,
    val persons: List<PersonShortInfo>?,
    val isLiked: Boolean,
    val rating: ArtRating,
    val linkedArts: List<LinkedArt>?,
    val series: List<Series>?,
    val dateWrittenAt: String?,
    val releaseFileId: Int,
    val previewFileId: Int?,
    val labels: ArtLabels?,
    val folders: List<ArtFolder>?,
    val isArchived: Boolean,
    val lastInteracted: String?,
    val lastReaded: String?,
    val purchasedAt: String?,
    val isHidden: Boolean,
    val synchronizedArts: List<SynchronizedArt>?,
    val synchronizations: List<Synchronization>?,
    val alternativeVersion: AlternativeVersion?,
    val isSubscribedToPodcast: Boolean,
    val isSubscribedToAudioDraft: Boolean,
    val isTrustedCover: Boolean,
    val artRefreshInDays: Int?,
    val imageCounts: Int?,
    val inUserCartStatus: CartStatus,
    val isBelverexForbidden: Boolean,
    val htmlAnnotation: String?,
    @SerialName("annotationHtml")
    val htmlAnnotationLitres: String?,
    val firstTimeSaleDate: String?,
    val isDiscountForbidden: Boolean,
    val reviewCount: Int?,
    val parentPodcastName: String?,
    val parentPodcastId: Long?,
    val podcastEpisodeCount: Long?,
    val isPodcastComplete: Boolean,
    val foundationGenres: List<FoundationGenre>?,
    val foundationTags: List<FoundationTag>?,
    val publicationDate: String?,
    val quotesCount: Int,
    val isAutoSpeech: Boolean,
    val contentsUrl: String?,
    @SerialName("isMyBooksProhibitForSale")
    val isProhibitedForSale: Boolean,
    val additionalInfo: AdditionalBookInfo,
    val publisher: BookPublisher?,
    val copyrighter: BookCopyrighter?,
    val isReferable: Boolean,
    val referral: BookReferralInfo?,
    val updateEvents: List<UpdateEvents>,
    @SerialName("isDraftFreeForAll")
    val isDraftFullFree: Boolean,
    val rightOwners: List<RightOwnerDto>?,
    val isbn: String?,
    val webtoonChaptersCount: Int?,
    val isWebtoonComplete: Boolean?,
    val webtoonLastReadChapterId: Long?,
    val webtoonLastReadChapterNumber: Long?,
    val nextWebtoonChapterId: Long?,
    val webtoonChapterOrder: Int?,
    val parentWebtoonId: Int?,
    @SerialName("arts")
    val paperBooks: List<ArtPaperDto>?,
)
