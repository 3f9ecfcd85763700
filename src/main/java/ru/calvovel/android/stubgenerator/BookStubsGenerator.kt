/*
 * Builds placeholder book model objects in which every constructor argument has a default, so
 * callers override only the fields a case needs. The factories build on each other: the
 * detailed-book, my-book-info and sequence-book-info builders default their mini-book argument to
 * createMiniBookDomain(), and the detailed builder defaults its rating to createBookRatingStub().
 * The object keeps no state, so its methods can be called in any order, and Kotlin evaluates
 * default expressions again on each call. Most defaults are zero, false, null or empty, apart from
 * a few fixed values described on their methods.
 */
package ru.calvovel.android.stubgenerator

import ru.calvovel.android.core.models.AuthorDomain
import ru.calvovel.android.core.models.BookPurchaseMainButton
import ru.calvovel.android.core.models.BookSortDescriptor
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper
import ru.calvovel.android.core.models.book.BookList
import ru.calvovel.android.core.models.book.BookRating
import ru.calvovel.android.core.models.book.MarketingLabel
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.book.domain.MiniBookRating
import ru.calvovel.android.core.models.book.domain.MyBookInfo
import ru.calvovel.android.core.models.book.domain.PromoDataDomain
import ru.calvovel.android.core.models.book.domain.SequenceBookInfo
import ru.calvovel.android.core.models.book.domain.bookComposeStub
import ru.calvovel.android.core.models.domain.BookAlternativeVersionDomain
import ru.calvovel.android.core.models.domain.RightOwnerDomain
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.models.tags.TagDomain

/**
 * As a Kotlin object it has a single instance, and its factories are called as
 * BookStubsGenerator.createX(...), with named arguments for the fields a case sets.
 */
object BookStubsGenerator {
    /**
     * Passes its five arguments to BookList by position, in the order id, title, total count,
     * covers, server id. Called with no arguments, it gives id 0, an empty title, a zero count, an
     * empty cover list and server id 0.
     */
    fun createBookListStub(
        id: Long = 0,
        title: String = "",
        totalBookCount: Int = 0,
        coverUrls: List<ArtCover> = listOf(),
        serverId: Long = 0
    ): BookList = BookList(id, title, totalBookCount, coverUrls, serverId)

    /**
     * Passes its arguments to BookRating by position, in declaration order. userRating is nullable
     * but defaults to 0 rather than null. The counts and the average are not checked against each
     * other, so ratingCount = 3 with every per-star count left at 0 is stored exactly as given.
     */
    fun createBookRatingStub(
        userRating: Int? = 0,
        rating1Count: Int = 0,
        rating2Count: Int = 0,
        rating3Count: Int = 0,
        rating4Count: Int = 0,
        rating5Count: Int = 0,
        ratedAvg: Float = 0f,
        ratingCount: Int = 0
    ): BookRating = BookRating(
        userRating,
        rating1Count,
        rating2Count,
        rating3Count,
        rating4Count,
        rating5Count,
        ratedAvg,
        ratingCount
    )

    /**
     * Passes its parameters to DetailedBookDomain by position, but not fully in declaration order:
     * firstTimeSale is declared after draftExpChars, yet it is passed right after
     * draftExpUpdateFreq, ahead of myVote. Five constructor slots have no parameter and are fixed.
     * They are a null after currentChaptersCount, then podcastLastEpisodePublicationDate, then
     * null, null, false, null, and then chaptersTotalReviewsCount and hasChapters. Because every
     * argument is positional, adding or reordering a constructor parameter shifts values silently
     * wherever the types still match. Unlike the other defaults, liveLibAverageRate is 9.0,
     * liveLibVotedCount is 9 and podcastParentId is -1. hasChapters defaults to false, not null.
     */
    fun createDetailedBookDomainStub(
        miniBookDomain: MiniBookDomain = createMiniBookDomain(),
        isSubscribedOnRelease: Boolean = false,
        podcastLeftToBuy: Int? = 0,
        liveLibAverageRate: Float = 9.0f,
        liveLibVotedCount: Int = 9,
        minAge: Int? = null,
        persons: List<AuthorDomain> = listOf(),
        podcastParentId: Long = -1,
        podcastParentName: String? = null,
        linkedTtsBook: DetailedBookDomain? = null,
        podcastCnt: Int? = null,
        canSubscribeOnDraft: Boolean = false,
        isPodcastSubscribed: Boolean = false,
        isBookAvailableForLitresSubscription: Boolean = false,
        isPodcastComplete: Boolean? = null,
        draftExpUpdateFreq: Int? = null,
        myVote: Int? = null,
        annotation: String? = null,
        textSize: Long = 0,
        imagesCount: Long = 0,
        draftExpChars: Long? = null,
        firstTimeSale: String? = null,
        sequences: List<Sequence>? = null,
        libraryFund: Int? = null,
        libraryBusy: Int? = null,
        libraryQueueSize: Int? = null,
        publishYear: String? = null,
        publisher: String? = null,
        bookRating: BookRating = createBookRatingStub(),
        voted1Count: Int? = null,
        voted2Count: Int? = null,
        voted3Count: Int? = null,
        voted4Count: Int? = null,
        voted5Count: Int? = null,
        tags: List<TagDomain>? = listOf(),
        genresList: List<GenreDomain>? = listOf(),
        artFileListWrapper: ArtFileListWrapper? = null,
        actionButtons: List<BookPurchaseMainButton>? = null,
        isNew: Boolean = false,
        isSalesHit: Boolean = false,
        isLitresExclusive: Boolean = false,
        litresAnnotation: String? = null,
        reviewCount: Int = 0,
        quoteCount: Int = 0,
        pagesOrSeconds: Int = 0,
        isForbiddenInYourCountry: Boolean = false,
        seriesCount: Int = 0,
        copyrighterName: String? = null,
        subscribedToNotifications: String? = null,
        rightOwners: List<RightOwnerDomain> = listOf(),
        linkedBooks: List<MiniBookDomain> = listOf(),
        isbn: String? = null,
        translationDate: String? = null,
        expectedPagesOrSeconds: Int = 0,
        annotationHtml: String? = null,
        expectedChaptersCount: Int? = null,
        currentChaptersCount: Int? = null,
        podcastLastEpisodePublicationDate: String? = null,
        chaptersTotalReviewsCount: Int? = null,
        hasChapters: Boolean? = false
    ): DetailedBookDomain = DetailedBookDomain(
        miniBookDomain,
        isSubscribedOnRelease,
        podcastLeftToBuy,
        liveLibAverageRate,
        liveLibVotedCount,
        minAge,
        persons,
        podcastParentId,
        podcastParentName,
        linkedTtsBook,
        podcastCnt,
        canSubscribeOnDraft,
        isPodcastSubscribed,
        isBookAvailableForLitresSubscription,
        isPodcastComplete,
        draftExpUpdateFreq,
        firstTimeSale,
        myVote,
        annotation,
        textSize,
        imagesCount,
        draftExpChars,
        sequences,
        libraryFund,
        libraryBusy,
        libraryQueueSize,
        publishYear,
        publisher,
        bookRating,
        voted1Count,
        voted2Count,
        voted3Count,
        voted4Count,
        voted5Count,
        tags,
        genresList,
        artFileListWrapper,
        actionButtons,
        isNew,
        isSalesHit,
        isLitresExclusive,
        litresAnnotation,
        reviewCount,
        quoteCount,
        pagesOrSeconds,
        isForbiddenInYourCountry,
        seriesCount,
        copyrighterName,
        subscribedToNotifications,
        rightOwners,
        linkedBooks,
        isbn,
        translationDate,
        expectedPagesOrSeconds,
        annotationHtml,
        expectedChaptersCount,
        currentChaptersCount,
        null,
        podcastLastEpisodePublicationDate,
        null,
        null,
        false,
        null,
        chaptersTotalReviewsCount,
        hasChapters
    )

    /**
     * The return type is inferred as MiniBookDomain. The default listenPosition is built from
     * bookMarkBookId, bookMarkPercent and bookmarkId, because a Kotlin default can read earlier
     * parameters. For example, createMiniBookDomain(bookMarkPercent = 0.5f) gives a bookmark
     * holding 0.5f, while passing listenPosition explicitly makes those three parameters have no
     * effect, and passing null leaves no bookmark. The single coverUrl is given as both arguments
     * of bookComposeStub. The first 48 arguments are positional and in a different order from the
     * declaration: for example, isPurchased is third and completeStatus is tenth. The remaining
     * arguments are named. operatorSubs is not a parameter and is always an empty list. Most
     * nullable strings default to an empty string, not null; bookmarkId defaults to "id" and url
     * to "url". rating defaults to MiniBookRating(0, 0f).
     */
    fun createMiniBookDomain(
        bookId: Long = 0,
        title: String = "",
        authors: String? = "",
        inAppName: String? = "",
        price: Float = 0f,
        basePrice: Float = 0f,
        coverUrl: String = "",
        addedString: String? = "",
        readPercent: Int = 0,
        drmType: Int = 0,
        isFree: Boolean = false,
        isInGifts: Boolean = false,
        validTill: String? = "",
        libraryAvailability: String? = "",
        canPreorder: Boolean = false,
        available: Int? = 0,
        availableDate: String? = "",
        expChars: Progress = Progress.NotApplicable,
        myBookState: Int? = 0,
        preorderSubscr: Int? = 0,
        bookType: Int = 0,
        coverWidth: Int = 0,
        coverHeight: Int = 0,
        alien: Int = 0,
        availBySubscr: Int = 0,
        bookmarkId: String = "id",
        bookMarkBookId: Long = 0,
        bookMarkPercent: Float = 0f,
        listenPosition: AudioAutoBookmarkDomain? = AudioAutoBookmarkDomain(
            0, null, bookMarkBookId, bookMarkPercent, 0,
            bookmarkId, 0, false, false, 0, "HONOR", null
        ),
        duration: Long = 0,
        loadingState: Int = 0,
        lastUpdate: String? = "",
        genres: String? = "",
        bookGotBySubscr: Boolean = false,
        inAppPrice: Float = 0f,
        inAppBasePrice: Float = 0f,
        bookAvailableByBelverex: Boolean = false,
        isBookAvailableForFourBookCollection: Boolean = false,
        completeStatus: Int = 0,
        libraryVerdict: String? = "",
        libraryApproved: String? = "",
        libraryRejectedReason: String? = "",
        belverexExclusive: Int = 0,
        marketingLabel: MarketingLabel? = null,
        isAvaialbleWithSubscription: Boolean = false,
        syncedBook: SyncedBook? = null,
        isDraftFullFree: Boolean = false,
        isAdultContent: Boolean = false,
        isPurchased: Boolean = false,
        promoData: PromoDataDomain? = null,
        discountPrice: Float? = null,
        discountPercent: Int? = null,
        rating: MiniBookRating = MiniBookRating(0, 0f),
        isDraft: Boolean = false,
        readers: String? = null,
        url: String? = "url",
        lang: String? = "",
        isLiked: Boolean = false,
        podcastSerialNumber: Int = 0,
        isAutoSpeechGift: Boolean = false,
        alternativeVersions: List<BookAlternativeVersionDomain> = listOf()
    ) = MiniBookDomain(
        bookId,
        title,
        isPurchased,
        authors,
        inAppName,
        price,
        basePrice,
        bookComposeStub(coverUrl, coverUrl),
        addedString,
        completeStatus,
        readPercent,
        drmType,
        isFree,
        isInGifts,
        validTill,
        libraryAvailability,
        canPreorder,
        available,
        availableDate,
        expChars,
        myBookState,
        preorderSubscr,
        bookType,
        coverWidth,
        coverHeight,
        alien,
        availBySubscr,
        listenPosition,
        duration,
        loadingState,
        lastUpdate,
        genres,
        bookGotBySubscr,
        inAppPrice,
        inAppBasePrice,
        bookAvailableByBelverex,
        isBookAvailableForFourBookCollection,
        belverexExclusive,
        marketingLabel,
        isAvaialbleWithSubscription,
        libraryVerdict,
        libraryApproved,
        libraryRejectedReason,
        syncedBook,
        isDraftFullFree,
        discountPrice,
        discountPercent,
        isAdultContent,
        operatorSubs = listOf(),
        addedString = addedString,
        promoData = promoData,
        rating = rating,
        isDraft = isDraft,
        readers = readers,
        url = url,
        lang = lang,
        isLiked = isLiked,
        podcastSerialNumber = podcastSerialNumber,
        isAutoSpeechGift = isAutoSpeechGift,
        alternativeVersions = alternativeVersions
    )

    /**
     * Pairs a mini book with a sort descriptor in MyBookInfo. The default descriptor comes from
     * BookSortDescriptor's no-argument constructor, and the default book from
     * createMiniBookDomain(), so only the parts a case cares about need to be supplied.
     */
    fun createMyBookInfoStub(
        miniBookDomain: MiniBookDomain = createMiniBookDomain(),
        bookSortDescriptor: BookSortDescriptor = BookSortDescriptor(),
    ): MyBookInfo = MyBookInfo(
        miniBookDomain,
        bookSortDescriptor
    )

    /**
     * Pairs a mini book with its sequenceNumber in SequenceBookInfo. sequenceNumber defaults to
     * null, so the default stub carries no number; pass one, such as 3L, to give the book a number
     * within its sequence.
     */
    fun createSequenceBookInfoStub(
        miniBookDomain: MiniBookDomain = createMiniBookDomain(),
        sequenceNumber: Long? = null,
    ): SequenceBookInfo = SequenceBookInfo(
        miniBookDomain,
        sequenceNumber
    )
}
