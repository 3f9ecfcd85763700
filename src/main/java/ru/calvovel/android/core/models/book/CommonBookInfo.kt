/*
 * Declares the contract for a book object: read-only properties covering identity, pricing,
 * availability, media kind, cover size, ratings and progress, plus three yes/no checks. Callers
 * read everything through this interface, so implementations decide how each value is stored or
 * derived. Together with the members inherited from BookLocalDataRetriever, it forms the full set
 * an implementer must provide.
 */
package ru.calvovel.android.core.models.book

import ru.calvovel.android.core.models.Bookmark

/**
 * Anything implementing this interface must also implement BookLocalDataRetriever.
 */
interface CommonBookInfo : BookLocalDataRetriever {
    val hubId: Long

    val title: String?

    val authors: String?

    val inAppName: String?

    val price: Float

    val basePrice: Float

    val coverUrl: String?

    val addedString: String?

    val completeStatus: Int

    /**
     * This one is nullable while readPercentValue is not, so callers can tell an absent percent
     * from a numeric one.
     */
    val readPercent: Int?

    val readPercentValue: Int

    val bookRating: BookRating

    val rating: Float

    val drmType: Int

    val isFree: Boolean

    val isInGifts: Boolean

    val validTill: String?

    val isIssuedFromLibrary: Boolean

    val libraryAvailability: String?

    val isRequestedFromLibrary: Boolean

    val available: Int?

    val isAvailable: Boolean

    val isAvailableInLibrary: Boolean

    val isAvailableWithSubscription: Boolean

    val availableDate: String?

    val canPreorder: Boolean

    val isPreordered: Boolean

    val isBannedInShop: Boolean

    val isSoonInMarket: Boolean

    val progress: Progress

    val myBookState: Int?

    val preorderSubscr: Int?

    val isPodcast: Boolean

    val isAnyPodcast: Boolean

    val isAudio: Boolean

    val isAnyAudio: Boolean

    val isWebtoon: Boolean

    val isWebtoonChapter: Boolean

    val isCustomBook: Boolean

    val coverWidth: Int

    val coverHeight: Int

    val alien: Int

    val isPodcastEpisode: Boolean

    val availBySubscr: Int

    /**
     * This is the only mutable member here, so implementations must accept writes to it; every
     * other property is read-only through this interface.
     */
    var listenPosition: Bookmark

    val duration: Long

    val loadingState: Int

    val lastUpdate: String?

    val genres: String?

    val bookType: Int

    val bookGotBySubscr: Boolean

    val inAppPrice: Float

    val inAppBasePrice: Float

    val bookAvailableByBelverex: Boolean

    val isBookAvailableForFourBookCollection: Boolean

    val marketingLabel: MarketingLabel?

    val belverexExclusive: Int

    /**
     * These functions take no arguments, so each answer comes only from the implementing object's
     * own state.
     */
    fun canSubscribeOnRelease(): Boolean

    fun needReleaseDateView(): Boolean

    fun canGetByBelverex(): Boolean
}
