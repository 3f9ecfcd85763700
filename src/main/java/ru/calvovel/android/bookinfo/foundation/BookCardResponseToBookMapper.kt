package ru.calvovel.android.bookinfo.foundation

import java.util.Locale

import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.bookinfo.data.generateBookImage
import ru.calvovel.android.bookinfo.data.toLocal
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.utils.extensions.toCatalitTimeFormat
import ru.calvovel.android.core.utils.extensions.toSentenceCase
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem
import ru.calvovel.android.network.foundation.models.books.card.LinkedArt
import ru.calvovel.android.network.foundation.models.books.card.ModerationTopic
import ru.calvovel.android.network.foundation.models.common.ArtAvailable
import ru.calvovel.android.network.foundation.models.common.PersonShortInfo
import ru.calvovel.android.network.foundation.models.common.RoleDto
import ru.calvovel.android.network.foundation.models.common.convertToPersonShortInfo
import ru.calvovel.android.network.foundation.models.common.toLocalRoleType
import ru.calvovel.android.shared.author.data.generateAuthorImageUrl

/**
 * Converts [BookCardFoundationItem] to [Book]
 */
fun convertFoundationResponseToBook(
    resourceUrlGenerator: BookCoverUrlGenerator,
    data: BookCardFoundationItem
): Book {
    // releaseDate is reformatted into the format used by the local Book model before it is stored.
    val releaseDate = data.releaseDate.toCatalitTimeFormat()
    // Only the WebP cover URL from the generated image is kept, as httpCover.
    val bookImage = generateBookImage(resourceUrlGenerator, data.id)

    // Only persons with the AUTHOR role are joined with ", ". When persons is null, authors stays
    // null rather than becoming an empty string.
    val authors = data.persons?.filter {
        it.role == RoleDto.AUTHOR
    }?.joinToString(", ") { it.fullName }

    // Library info is optional, so every library field below is null-safe.
    // allLibrariesBusyArtsCount falls back to 0 when the info is missing, while the other counts
    // stay null.
    val libraryInfo = data.libraryInfo

    // Missing numeric values from the response are stored as 0 or 0F, and missing flags as false.
    // isAdult, hideInTopList and bookInBiblioLibraries are always 0 in this mapping. Boolean
    // fields typed as Int are encoded as 1 or 0.
    return Book(
        id = data.id,
        title = data.title,
        releaseDate = releaseDate,
        srcAnnotation = "",
        httpCover = bookImage.coverUrlWebp,
        type = data.artType.number,
        srcRate = data.symbolsCount,
        srcPriceFloat = data.prices.finalPrice ?: 0F,
        basePriceFloat = data.prices.fullPrice ?: 0F,
        srcProgress = data.readPercent.toString(),
        userVote = data.rating.userRating,
        vote1 = data.rating.vote1,
        vote2 = data.rating.vote2,
        vote3 = data.rating.vote3,
        vote4 = data.rating.vote4,
        vote5 = data.rating.vote5,
        jsonInappPrice = data.prices.inappPrice ?: 0F,
        jsonInappPriceBase = data.prices.inappBasePrice ?: 0F,
        jsonInappName = data.prices.inappName,
        isDrmArt = data.isDrmArt,
        languageCode = data.languageCode,
        authors = authors,
        isFreeArt = data.isFree,
        inGift = data.inGift,
        bookValidTill = libraryInfo?.validTill?.toCatalitTimeFormat(),
        bookInBiblioLibraries = 0,
        allLibrariesFundArtsCount = libraryInfo?.allLibrariesFundArtsCount,
        allLibrariesBusyArtsCount = if (libraryInfo != null) libraryInfo.allLibrariesBusyArtsCount else 0,
        allLibrariesQueueSize = libraryInfo?.allLibrariesQueueSize,
        biblioSelfService = libraryInfo?.biblioSelfService?.value.orEmpty(),
        canPreorderIfNoArt = if (data.canPreorder) 1 else 0,
        availableType = data.available.number,
        preorderDate = data.availableFrom,
        timePresale = data.firstTimeSaleDate,
        myArtStatus = data.myArtStatus.number,
        needPushOnArrived = if (data.isPreorderNotifiedForUser) 1 else 0,
        isAdult = 0,
        minAge = data.minAge,
        subscrInfo = data.artSubscriptionStatusForUser.toLocal(),
        expectedSymbolsCount = data.expectedSymbolsCount,
        refreshIn = data.artRefreshInDays ?: 0,
        coverWidth = data.coverWidth ?: 0,
        coverHeight = data.coverHeight ?: 0,
        foreignPublisherId = data.foreignPublisherId ?: 0,
        bibiloStatus = libraryInfo?.bibiloStatus?.value,
        bibiloStatusChangedAt = libraryInfo?.bibiloStatusChangedAt,
        lastRejectReason = libraryInfo?.lastRejectReason,
        parentPodcastId = data.parentPodcastId ?: 0,
        isSubscribedToPodcast = if (data.isSubscribedToPodcast) 1 else 0,
        hideInTopList = 0,
        isSubscriptionArt = if (data.isSubscriptionArt) 1 else 0,
        isFourBookGift = if (data.isFourBookGift) 1 else 0,
        isBelverexExclusive = data.isBelverexExclusive,
        lastUpdate = data.lastUpdate,
        isFinished = data.isFinished,
        isNew = data.labels?.isNew ?: false,
        isStoryHit = data.labels?.isSalesHit ?: false,
        isAvailableBySubscr = data.isAvailableBySubscr,
        isFromLitres = data.labels?.isLitresExclusive ?: false,
        reviewsCount = data.reviewCount ?: 0,
        quotesCount = data.quotesCount,
        pageCurrent = data.additionalInfo.currentPagesOrSeconds ?: 0,
        isRestrictedForSale = data.isProhibitedForSale,
        publicationDate = data.publicationDate,
        sequenceCount = data.series?.size ?: 0,
        annotation = data.htmlAnnotation,
        annotationFromLitres = data.htmlAnnotationLitres,
        copyrighter = data.copyrighter?.name,
        artRefreshInDays = data.artRefreshInDays ?: 0,
        authorsList = data.persons?.map {
            // Each person is first converted to PersonShortInfo so that authorsList goes through
            // the same author mapping as linked arts. The list holds every person, readers
            // included, not only authors.
            convertPersonShortInfoToAuthor(it.convertToPersonShortInfo())
        },
        genresList = buildList {
            addAll(data.foundationGenres?.map {
                // The genre id is converted with toInt(), so an id outside the Int range or one
                // that is not numeric fails here and aborts the whole mapping.
                GenreDomain(it.id.toInt(), it.name, it.isRoot)
            }.orEmpty())
        },
        updateEvent = data.updateEvents.firstOrNull()?.value.toString()
            .lowercase(Locale.ROOT),
        // 1000 is the local role type of a publisher
        publisherName = data.publisher?.name
            ?: data.persons?.find {
                // The publisher name falls back to the first person whose local role type is 1000,
                // and it is used only when the card has no publisher object. If neither exists,
                // publisherName stays null.
                it.role?.toLocalRoleType() == 1000
            }?.fullName,
        podcastName = data.parentPodcastName,
        sequences = data.series?.map { sequence ->
            Sequence(
                id = sequence.id,
                title = sequence.name,
                bookCount = sequence.uniqueArtsCount?.toInt(),
                topArtIds = sequence.topArts
                    ?.map { topArt -> topArt.id },
                artOrder = sequence.artOrder
            )
        },
        isbn = data.isbn,
        translationTime = data.additionalInfo.translatedAt,
        isFullFree = data.isDraftFullFree,
        autoSpeechGift = data.isAutoSpeechGift,
        expectedPageCount = data.additionalInfo.expectedPagesOrSeconds ?: 0,
        discountPrice = data.prices.discountPrice,
        discountPercent = data.prices.discountPercent,
        isAdultContent = data.isAdultContent,
        chaptersCount = data.webtoonChaptersCount ?: 0,
        isComplete = data.isWebtoonComplete ?: false,
        lastReadChapterId = data.webtoonLastReadChapterId,
        lastReadChapterServerNumber = data.webtoonLastReadChapterNumber,
        datesWrittenAt = data.dateWrittenAt,
        nextChapterId = data.nextWebtoonChapterId,
        chapterOrder = data.webtoonChapterOrder,
        webtoonId = data.parentWebtoonId,
        serialEpisodesCount = data.podcastEpisodeCount?.toInt(),
        lastEpisodePublicationDate = data.podcastLastEpisodePublicationDate,
        moneyToCompleteSerial = data.podcastLeftToBuy,
        isSerialCompleted = data.isPodcastComplete,
        isUnfinishedText = data.isDraft,
        seoUrl = data.url,
        readersList = data.persons?.filter {
            // Readers are joined with "," and no space, unlike authors. Code that splits
            // readersList depends on that separator.
            it.role == RoleDto.READER
        }?.joinToString(",") { it.fullName },
        isLiked = data.isLiked,
        serialNumber = data.podcastSerialNumber,
        expectedChapterCount = data.expectedChapterCount,
        currentChapterCount = data.currentChapterCount,
        discountsList = data.prices.promotions
            ?.joinToString(",") { it.id.toString() },
        annotationRawFromLitres = data.originalLitresAnnotation,
        annotationDopFromLitres = data.originalHtmlAnnotation,
        hasDrug = data.moderationMarks?.any {
            // hasDrug and drugText both look for the DRUG topic. hasDrug is false when
            // moderationMarks is null. drugText takes the first matching mark and may be null even
            // when hasDrug is true, because its description can be null.
            it.topic == ModerationTopic.DRUG
        } ?: false,
        drugText = data.moderationMarks?.find {
            it.topic == ModerationTopic.DRUG
        }?.description?.toSentenceCase(),
        chaptersTotalReviewsCount = data.chaptersTotalReviewsCount,
        checkedChaptersCount = data.currentChapterCount,
        serialLastReadChapterId = data.serialLastReadChapterId,
        serialLastReadChapterNumber = data.serialLastReadChapterNumber,
        hasChapters = data.hasChapters
    )
}

/**
 * Converts [PersonShortInfo] to [Author]
 */
fun convertPersonShortInfoToAuthor(info: PersonShortInfo): Author {
    // A cover URL is built only when the person has a url slug; otherwise httpCover is null.
    val authorHttpCover = info.url?.let { slug ->
        generateAuthorImageUrl("https://cdn.bookstore.example", slug)
    }
    // pageId is the person id stored as a string, and type is the role mapped to a local role
    // type.
    return Author(
        pageId = info.id.toString(),
        fullName = info.fullName,
        fullNameRodit = info.fullNameRodit,
        type = info.role.toLocalRoleType(),
        httpCover = authorHttpCover,
    )
}

/**
 * Converts LinkedArt to [Book]
 */
fun convertFoundationLinkedArtToBook(
    resourceUrlGenerator: BookCoverUrlGenerator,
    data: LinkedArt
): Book {
    // Linked arts carry fewer fields than a full card. Fields not set here keep the defaults of
    // Book.
    val bookImage = generateBookImage(resourceUrlGenerator, data.id)

    // The same author filter and ", " separator as the full card mapping are used, so both paths
    // produce the same authors string.
    val authors = data.persons?.filter {
        it.role == RoleDto.AUTHOR
    }?.joinToString(", ") { it.fullName }

    // allLibrariesBusyArtsCount is always 0 for linked arts, even when library info is present.
    val libraryInfo = data.libraryInfo

    // availableType falls back to NOT_FOR_SALE when availability is missing. isLiked is always
    // false for linked arts.
    return Book(
        id = data.id,
        title = data.title,
        srcAnnotation = "",
        httpCover = bookImage.coverUrlWebp,
        type = data.artType.number,
        srcPriceFloat = data.prices.finalPrice ?: 0F,
        basePriceFloat = data.prices.fullPrice ?: 0F,
        jsonInappPrice = data.prices.inappPrice ?: 0F,
        jsonInappPriceBase = data.prices.inappBasePrice ?: 0F,
        jsonInappName = data.prices.inappName,
        authors = authors,
        isFreeArt = data.isFree,
        bookValidTill = libraryInfo?.validTill?.toCatalitTimeFormat(),
        bookInBiblioLibraries = 0,
        allLibrariesFundArtsCount = libraryInfo?.allLibrariesFundArtsCount,
        allLibrariesBusyArtsCount = 0,
        allLibrariesQueueSize = libraryInfo?.allLibrariesQueueSize,
        biblioSelfService = libraryInfo?.biblioSelfService?.value.orEmpty(),
        canPreorderIfNoArt = if (data.canPreorder) 1 else 0,
        availableType = data.available?.number ?: ArtAvailable.NOT_FOR_SALE.number,
        myArtStatus = data.myArtStatus.number,
        isAdult = 0,
        coverWidth = data.coverWidth ?: 0,
        coverHeight = data.coverHeight ?: 0,
        bibiloStatus = libraryInfo?.bibiloStatus?.value,
        bibiloStatusChangedAt = libraryInfo?.bibiloStatusChangedAt,
        lastRejectReason = libraryInfo?.lastRejectReason,
        hideInTopList = 0,
        isSubscriptionArt = if (data.isSubscriptionArt) 1 else 0,
        isAvailableBySubscr = data.isAvailableBySubscr,
        authorsList = data.persons?.map {
            // Persons of a linked art are already PersonShortInfo, so no conversion step is needed
            // here.
            convertPersonShortInfoToAuthor(it)
        },
        discountPrice = data.prices.discountPrice,
        discountPercent = data.prices.discountPercent,
        isAdultContent = data.isAdultContent,
        readersList = data.persons?.filter {
            // Readers use the "," separator here as well, matching the full card mapping.
            it.role == RoleDto.READER
        }?.joinToString(",") { it.fullName },
        isLiked = false
    )
}
