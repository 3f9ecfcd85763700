package ru.calvovel.android.network.foundation.models.books.card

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
 * This is a serializable card model for a single art item. Most flags with business meaning are
 * private constructor properties read through explicit is-functions below. The remaining fields
 * are plain public properties.
 */
@Serializable
public class BookCardFoundationItem(
    public val id: Long,
    public val uuid: String,
    public val coverUrl: String?,
    public val url: String?,
    public val title: String,
    public val coverRatio: Float?,
    public val isDraft: Boolean,
    public val artType: ArtType,
    public val prices: ArtPrices,
    public val isAutoSpeechGift: Boolean,
    public val subtitle: String?,
    public val minAge: Int,
    public val isAdultContent: Boolean,
    public val coverHeight: Int?,
    public val coverWidth: Int?,
    public val foreignPublisherId: Int?,
    public val languageCode: String?,
    public val symbolsCount: Long,
    public val expectedSymbolsCount: Long?,
    public val podcastSerialNumber: Int?,
    public val lastUpdate: String?,
    public val releaseDate: String?,
    public val readPercent: Int?,
    public val isFinished: Boolean,
    public val isFree: Boolean,
    public val isPromo: Boolean,
    public val advertisingMarking: String?,
    public val eventData: EventData?,
    public val myArtStatus: ArtStatus,
    public val isSubscriptionArt: Boolean,
    public val isAvailableBySubscr: Boolean,
    public val isAvailableByLitresSubscription: Boolean,
    public val availableInPartnerSubscriptionList: List<PartnerSubscription>,
    public val artSubscriptionStatusForUser: ArtSubscriptionDescription,
    public val isBelverexArt: Boolean,
    public val isAvailableByBelverex: Boolean,
    public val canPreorder: Boolean,
    public val isPreorderNotifiedForUser: Boolean,

    private val belverexExclusive: Boolean,
    public val isDrmArt: Boolean,
    public val inGift: Int,
    private val fourBookGift: Boolean,
    public val podcastLeftToBuy: Int?,
    public val available: ArtAvailable,
    public val availableFrom: String?,
    public val libraryInfo: ArtLibraryInfo?,
    public val persons: List<PersonShortInfo>?,
    public val isLiked: Boolean,
    public val rating: ArtRating,
    public val linkedArts: List<LinkedArt>?,
    public val series: List<Series>?,
    public val dateWrittenAt: String?,
    public val releaseFileId: Int,
    public val previewFileId: Int?,
    public val labels: ArtLabels?,
    public val folders: List<ArtFolder>?,
    private val isArchived: Boolean,
    public val lastInteracted: String?,
    public val lastReaded: String?,
    public val purchasedAt: String?,
    public val isHidden: Boolean,
    public val synchronizedArts: List<SynchronizedArt>?,
    public val synchronizations: List<Synchronization>?,
    public val alternativeVersion: AlternativeVersion?,
    private val isSubscribedToPodcast: Boolean,
    private val isSubscribedToAudioDraft: Boolean,
    private val isTrustedCover: Boolean,
    public val artRefreshInDays: Int?,
    public val imageCounts: Int?,
    public val inUserCartStatus: CartStatus,
    private val isBelverexForbidden: Boolean,
    public val htmlAnnotation: String?,
    public val htmlAnnotationLitres: String?,
    public val firstTimeSaleDate: String?,
    private val isDiscountForbidden: Boolean,
    public val reviewCount: Int?,
    public val parentPodcastName: String?,
    public val parentPodcastId: Long?,
    public val podcastEpisodeCount: Long?,
    private val isPodcastComplete: Boolean,
    public val foundationGenres: List<FoundationGenre>?,
    public val foundationTags: List<FoundationTag>?,
    public val publicationDate: String?,
    public val quotesCount: Int,
    private val isAutoSpeech: Boolean,
    public val contentsUrl: String?,
    private val isProhibitedForSale: Boolean,
    public val additionalInfo: AdditionalBookInfo,
    public val publisher: BookPublisher?,
    public val copyrighter: BookCopyrighter?,
    private val isReferable: Boolean,
    public val referral: BookReferralInfo?,
    public val updateEvents: List<UpdateEvents>,
    private val isDraftFullFree: Boolean,
    public val rightOwners: List<RightOwnerDto>?,
    public val isbn: String?,
    public val webtoonChaptersCount: Int?,
    private val isWebtoonComplete: Boolean?,
    public val webtoonLastReadChapterId: Long?,
    public val webtoonLastReadChapterNumber: Long?,
    public val nextWebtoonChapterId: Long?,
    public val webtoonChapterOrder: Int?,
    public val parentWebtoonId: Int?,
    public val paperBooks: List<ArtPaperDto>?,
) {
    // This and the functions below expose private flags unchanged. Each returns exactly the
    // constructor value, with no defaulting or derivation.
    public fun isTrustedCover(): Boolean = isTrustedCover

    public fun isSubscribedToPodcast(): Boolean = isSubscribedToPodcast

    public fun isSubscribedToAudioDraft(): Boolean = isSubscribedToAudioDraft

    public fun isBelverexForbidden(): Boolean = isBelverexForbidden

    public fun isDiscountForbidden(): Boolean = isDiscountForbidden

    public fun isPodcastComplete(): Boolean = isPodcastComplete

    public fun isAutoSpeech(): Boolean = isAutoSpeech

    public fun isProhibitedForSale(): Boolean = isProhibitedForSale

    public fun isReferable(): Boolean = isReferable

    public fun isDraftFullFree(): Boolean = isDraftFullFree

    // This one stays nullable. Callers must treat null separately from false, because no default
    // is applied here.
    public fun isWebtoonComplete(): Boolean? = isWebtoonComplete

    public fun isArchived(): Boolean = isArchived

    // Returns the fourBookGift field. The accessor adds the is- prefix that the field name lacks.
    public fun isFourBookGift(): Boolean = fourBookGift

    // Returns the belverexExclusive field under an is- prefixed name, in the same pattern as
    // isFourBookGift.
    public fun isBelverexExclusive(): Boolean = belverexExclusive

    // Folds every constructor field into one Int in declaration order, each step being result = 31
    // * result + fieldHash. Int arithmetic wraps on overflow, which is expected and harmless for a
    // hash. A new field must be added here too, or two items differing only in that field will
    // hash alike. Moving a line changes every resulting value, so persisted or cached hashes would
    // no longer match.
    override fun hashCode(): Int {
        // Long.hashCode() XORs the upper and lower 32 bits. For id = 5 the seed is 5, and after
        // uuid the result is 31 * 5 + uuid.hashCode(), that is 155 + uuid.hashCode().
        var result = id.hashCode()
        result = 31 * result + uuid.hashCode()
        // A null nullable field contributes 0. So a null coverUrl and a coverUrl whose hash
        // happens to be 0 add the same amount at this step.
        result = 31 * result + (coverUrl?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (coverRatio?.hashCode() ?: 0)
        result = 31 * result + isDraft.hashCode()
        result = 31 * result + artType.hashCode()
        result = 31 * result + prices.hashCode()
        result = 31 * result + isAutoSpeechGift.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        // Int.hashCode() is the value itself, so minAge is added directly. The same holds for
        // inGift, releaseFileId and quotesCount.
        result = 31 * result + minAge
        result = 31 * result + isAdultContent.hashCode()
        result = 31 * result + (coverHeight?.hashCode() ?: 0)
        result = 31 * result + (coverWidth?.hashCode() ?: 0)
        result = 31 * result + (foreignPublisherId?.hashCode() ?: 0)
        result = 31 * result + (languageCode?.hashCode() ?: 0)
        result = 31 * result + symbolsCount.hashCode()
        result = 31 * result + (expectedSymbolsCount?.hashCode() ?: 0)
        result = 31 * result + (podcastSerialNumber?.hashCode() ?: 0)
        result = 31 * result + (lastUpdate?.hashCode() ?: 0)
        result = 31 * result + (releaseDate?.hashCode() ?: 0)
        result = 31 * result + (readPercent?.hashCode() ?: 0)
        result = 31 * result + isFinished.hashCode()
        result = 31 * result + isFree.hashCode()
        result = 31 * result + isPromo.hashCode()
        result = 31 * result + (advertisingMarking?.hashCode() ?: 0)
        result = 31 * result + (eventData?.hashCode() ?: 0)
        result = 31 * result + myArtStatus.hashCode()
        result = 31 * result + isSubscriptionArt.hashCode()
        result = 31 * result + isAvailableBySubscr.hashCode()
        result = 31 * result + isAvailableByLitresSubscription.hashCode()
        // List hashes depend on element order and each element's own hashCode. Reordering the same
        // partner subscriptions gives a different result.
        result = 31 * result + availableInPartnerSubscriptionList.hashCode()
        result = 31 * result + artSubscriptionStatusForUser.hashCode()
        result = 31 * result + isBelverexArt.hashCode()
        result = 31 * result + isAvailableByBelverex.hashCode()
        result = 31 * result + canPreorder.hashCode()
        result = 31 * result + isPreorderNotifiedForUser.hashCode()
        // Private backing fields are hashed directly rather than through their is-accessors. The
        // value is identical, since each accessor only returns the field.
        result = 31 * result + belverexExclusive.hashCode()
        result = 31 * result + isDrmArt.hashCode()
        result = 31 * result + inGift
        result = 31 * result + fourBookGift.hashCode()
        result = 31 * result + (podcastLeftToBuy?.hashCode() ?: 0)
        result = 31 * result + available.hashCode()
        result = 31 * result + (availableFrom?.hashCode() ?: 0)
        result = 31 * result + (libraryInfo?.hashCode() ?: 0)
        result = 31 * result + (persons?.hashCode() ?: 0)
        result = 31 * result + isLiked.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + (linkedArts?.hashCode() ?: 0)
        result = 31 * result + (series?.hashCode() ?: 0)
        result = 31 * result + (dateWrittenAt?.hashCode() ?: 0)
        result = 31 * result + releaseFileId
        result = 31 * result + (previewFileId?.hashCode() ?: 0)
        result = 31 * result + (labels?.hashCode() ?: 0)
        result = 31 * result + (folders?.hashCode() ?: 0)
        result = 31 * result + isArchived.hashCode()
        result = 31 * result + (lastInteracted?.hashCode() ?: 0)
        result = 31 * result + (lastReaded?.hashCode() ?: 0)
        result = 31 * result + (purchasedAt?.hashCode() ?: 0)
        result = 31 * result + isHidden.hashCode()
        result = 31 * result + (synchronizedArts?.hashCode() ?: 0)
        result = 31 * result + (synchronizations?.hashCode() ?: 0)
        result = 31 * result + (alternativeVersion?.hashCode() ?: 0)
        result = 31 * result + isSubscribedToPodcast.hashCode()
        result = 31 * result + isSubscribedToAudioDraft.hashCode()
        // Boolean.hashCode() on the JVM is 1231 for true and 1237 for false, so each flag changes
        // the result either way.
        result = 31 * result + isTrustedCover.hashCode()
        result = 31 * result + (artRefreshInDays?.hashCode() ?: 0)
        result = 31 * result + (imageCounts?.hashCode() ?: 0)
        result = 31 * result + inUserCartStatus.hashCode()
        result = 31 * result + isBelverexForbidden.hashCode()
        result = 31 * result + (htmlAnnotation?.hashCode() ?: 0)
        result = 31 * result + (htmlAnnotationLitres?.hashCode() ?: 0)
        result = 31 * result + (firstTimeSaleDate?.hashCode() ?: 0)
        result = 31 * result + isDiscountForbidden.hashCode()
        result = 31 * result + (reviewCount?.hashCode() ?: 0)
        result = 31 * result + (parentPodcastName?.hashCode() ?: 0)
        result = 31 * result + (parentPodcastId?.hashCode() ?: 0)
        result = 31 * result + (podcastEpisodeCount?.hashCode() ?: 0)
        result = 31 * result + isPodcastComplete.hashCode()
        result = 31 * result + (foundationGenres?.hashCode() ?: 0)
        result = 31 * result + (foundationTags?.hashCode() ?: 0)
        result = 31 * result + (publicationDate?.hashCode() ?: 0)
        result = 31 * result + quotesCount
        result = 31 * result + isAutoSpeech.hashCode()
        result = 31 * result + (contentsUrl?.hashCode() ?: 0)
        result = 31 * result + isProhibitedForSale.hashCode()
        result = 31 * result + additionalInfo.hashCode()
        result = 31 * result + (publisher?.hashCode() ?: 0)
        result = 31 * result + (copyrighter?.hashCode() ?: 0)
        result = 31 * result + isReferable.hashCode()
        result = 31 * result + (referral?.hashCode() ?: 0)
        result = 31 * result + updateEvents.hashCode()
        result = 31 * result + isDraftFullFree.hashCode()
        result = 31 * result + (rightOwners?.hashCode() ?: 0)
        result = 31 * result + (isbn?.hashCode() ?: 0)
        result = 31 * result + (webtoonChaptersCount?.hashCode() ?: 0)
        // This is the one nullable Boolean. It has three distinct contributions: 0 for null, 1231
        // for true and 1237 for false.
        result = 31 * result + (isWebtoonComplete?.hashCode() ?: 0)
        result = 31 * result + (webtoonLastReadChapterId?.hashCode() ?: 0)
        result = 31 * result + (webtoonLastReadChapterNumber?.hashCode() ?: 0)
        result = 31 * result + (nextWebtoonChapterId?.hashCode() ?: 0)
        result = 31 * result + (webtoonChapterOrder?.hashCode() ?: 0)
        result = 31 * result + (parentWebtoonId?.hashCode() ?: 0)
        // This is the last field in declaration order. A field appended to the constructor after
        // paperBooks belongs after this line.
        result = 31 * result + (paperBooks?.hashCode() ?: 0)
        return result
    }
}
