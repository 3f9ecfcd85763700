package ru.calvovel.android.core.models.book.domain

import ru.calvovel.android.core.classifier.BookClassifier
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.Bookmark
import ru.calvovel.android.core.models.book.MarketingLabel
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.toServerListItem

/**
 * BookMainInfo view of a my-books item, for the list screens written against BookMainInfo. Every
 * value is read from myBookInfo (the exclusive / sales-hit / new flags from its one marketing label);
 * values the domain book does not carry (per-star vote counts, the custom-book flag, podcast
 * subscription) answer empty, as BookMainInfo.toMiniBookDomain leaves them empty the other way,
 * and the text-model listen position is the empty last-listen bookmark that Book gives for none.
 */
class MyBookMainInfo(val myBookInfo: MyBookInfo) : BookMainInfo {

    override fun getCoverWidth(): Int = myBookInfo.coverWidth
    override fun getCoverHeight(): Int = myBookInfo.coverHeight
    override fun getValidTill(): String? = myBookInfo.validTill
    override fun isBelverexExclusive(): Int = myBookInfo.belverexExclusive
    override fun getReadPercentValue(): Int = myBookInfo.readPercent
    override fun getRating(): Float = myBookInfo.miniBookDomain.rating.ratedAvg
    override fun getVotesCount(): Int = myBookInfo.miniBookDomain.rating.ratingCount
    override fun getVoted5Count(): Int = 0
    override fun getVoted4Count(): Int = 0
    override fun getVoted3Count(): Int = 0
    override fun getVoted2Count(): Int = 0
    override fun getVoted1Count(): Int = 0
    override fun getPrice(): Float = myBookInfo.price
    override fun getBasePrice(): Float = myBookInfo.basePrice
    override fun getInAppPrice(): Float = myBookInfo.inAppPrice
    override fun getInAppBasePrice(): Float = myBookInfo.inAppBasePrice
    override fun getInAppName(): String? = myBookInfo.inAppName
    override fun getDiscountPercent(): Int? = myBookInfo.discountPercent
    override fun getDiscountPrice(): Float? = myBookInfo.discountPrice
    override fun getIsAvailable(): Boolean = myBookInfo.isAvailable
    override fun isFree(): Boolean = myBookInfo.isFree
    override fun getGenres(): String? = myBookInfo.genres
    override fun getTitle(): String = myBookInfo.title
    override fun getAddedString(): String? = myBookInfo.addedString
    override fun getAvailable(): Int? = myBookInfo.available
    override fun getIsLitresExclusive(): Boolean = myBookInfo.marketingLabel == MarketingLabel.LITRES_EXCLUSIVE
    override fun getProgress(): Progress = myBookInfo.progress
    override fun getAvailBySubscr(): Int = myBookInfo.availBySubscr
    override fun getBookType(): Int = myBookInfo.bookType
    override fun getLoadingState(): Int = myBookInfo.loadingState
    override fun getAlien(): Int = myBookInfo.alien
    override fun isAvailableInLibrary(): Boolean = myBookInfo.isAvailableInLibrary
    override fun isBannedInShop(): Boolean = myBookInfo.isBannedInShop
    override fun getListenPosition(): Bookmark = Bookmark.newInstanceEmptyForLastListen(hubId)
    override fun getPreorderSubscr(): Int? = myBookInfo.preorderSubscr
    override fun canSubscribeOnRelease(): Boolean = myBookInfo.canSubscribeOnRelease()
    override fun canPreorder(): Boolean = myBookInfo.canPreorder
    override fun isPreordered(): Boolean = myBookInfo.isPreordered
    override fun needReleaseDateView(): Boolean = myBookInfo.needReleaseDateView()
    override fun getIsAvailableWithSubscription(): Boolean = myBookInfo.isAvailableWithSubscription
    override fun getIsSalesHit(): Boolean = myBookInfo.marketingLabel == MarketingLabel.SALES_HIT
    override fun getIsNew(): Boolean = myBookInfo.marketingLabel == MarketingLabel.NEW
    override fun getAuthors(): String? = myBookInfo.authors
    override fun isAnyAudio(): Boolean = myBookInfo.isAnyAudio
    override fun isPodcast(): Boolean = myBookInfo.isPodcast
    override fun isPodcastEpisode(): Boolean = myBookInfo.isPodcastEpisode
    override fun isAudio(): Boolean = myBookInfo.isAudio
    override fun isWebtoon(): Boolean = myBookInfo.isWebtoon
    override fun isWebtoonChapter(): Boolean = myBookInfo.isWebtoonChapter
    override fun isCustomBook(): Boolean = false
    override fun getCoverUrl(): String = myBookInfo.coverUrl.coverUrlWebp
    override fun getHubId(): Long = myBookInfo.hubId
    override fun getDuration(): Long = myBookInfo.duration
    override fun canGetByBelverex(): Boolean = myBookInfo.canGetByBelverex()
    override fun isDraft(): Boolean = myBookInfo.isDraft
    override fun getMyBookState(): Int? = myBookInfo.myBookState
    override fun isAnyPodcast(): Boolean = myBookInfo.isAnyPodcast
    override fun isSoonInMarket(): Boolean = myBookInfo.isSoonInMarket
    override fun isInGifts(): Boolean = myBookInfo.isInGifts
    override fun getIsAdultContent(): Boolean = myBookInfo.isAdultContent
    override fun getLibraryVerdict(): String? = myBookInfo.libraryVerdict
    override fun getLibraryApproved(): String? = myBookInfo.libraryApproved
    override fun getLibraryRejectedReason(): String? = myBookInfo.libraryRejectedReason
    override fun getAvailiableDate(): String? = myBookInfo.availableDate
    override fun getLastUpdate(): String? = myBookInfo.lastUpdate
    override fun getDrmType(): Int = myBookInfo.drmType
    override fun getLibraryAvailability(): String? = myBookInfo.libraryAvailability
    override fun isRequestedFromLibrary(): Boolean = myBookInfo.isRequestedFromLibrary
    override fun isIssuedFromLibrary(): Boolean = myBookInfo.isIssuedFromLibrary
    override fun isBookAvailableForFourBookCollection(): Boolean = myBookInfo.isBookAvailableForFourBookCollection

    override fun provideDuration(): Long = myBookInfo.duration
    override fun provideLastUpdate(): String? = myBookInfo.lastUpdate
    override fun provideReadPercent(): Int = myBookInfo.readPercent

    override fun isPurchased(): Boolean = myBookInfo.isPurchased
    override fun isDownloaded(): Boolean = myBookInfo.isDownloaded
    override fun isMine(): Boolean = myBookInfo.isMine
    override fun isBookGotBySubsc(): Boolean = myBookInfo.isBookGotBySubsc
    override fun getCompleteStatusWithSyncState(): Int = myBookInfo.completeStatusWithSyncState
    override fun isPostponed(): Boolean = myBookInfo.isPostponed
    override fun getClassifier(): BookClassifier = BookClassifier(toServerListItem())
    override fun isPodcastSubscribed(): Boolean = false

    override fun equals(other: Any?): Boolean = other is MyBookMainInfo && other.myBookInfo == myBookInfo
    override fun hashCode(): Int = myBookInfo.hashCode()
    override fun toString(): String = "MyBookMainInfo($myBookInfo)"
}
