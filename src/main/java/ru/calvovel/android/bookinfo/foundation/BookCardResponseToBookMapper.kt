/*
 * Maps book data from the network layer into the local Book model, either from a full book card or
 * from a shorter linked-art record. Both book converters derive the cover URL from the book id,
 * join the names of persons with the author role into one string, and pass every person through
 * convertPersonShortInfoToAuthor to build the author list. Nullable counts, prices and sizes
 * mostly fall back to 0, 0F or false before they reach Book. The functions keep no state, and each
 * call builds a new Book from its input alone.
 */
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
    // The release date is reformatted into the catalog time format before it is stored.
    val releaseDate = data.releaseDate.toCatalitTimeFormat()
    // The cover URL is derived from the book id alone, and only the WebP variant is passed on to
    // Book.
    val bookImage = generateBookImage(resourceUrlGenerator, data.id)

    // Author names are joined with a comma and a space, so persons A and B give "A, B". The value
    // is null when persons is null and an empty string when no person has the author role.
    val authors = data.persons?.filter {
        it.role == RoleDto.AUTHOR
    }?.joinToString(", ") { it.fullName }

    // Held in a local val so that the null check on the busy-arts count can smart-cast it.
    val libraryInfo = data.libraryInfo

    // Book takes its values by position, so this argument order must follow its constructor
    // exactly. Several slots are fixed to 0 or an empty string instead of a value from the card.
    return Book(
        data.id,
        data.title,
        releaseDate,
        "",
        bookImage.coverUrlWebp,
        data.artType.number,
        data.symbolsCount,
        data.prices.finalPrice ?: 0F,
        data.prices.fullPrice ?: 0F,
        data.readPercent.toString(),
        data.rating.userRating,
        data.rating.vote1,
        data.rating.vote2,
        data.rating.vote3,
        data.rating.vote4,
        data.rating.vote5,
        data.prices.inappPrice ?: 0F,
        data.prices.inappBasePrice ?: 0F,
        data.prices.inappName,
        data.isDrmArt,
        data.languageCode,
        authors,
        data.isFree,
        data.inGift,
        libraryInfo?.validTill?.toCatalitTimeFormat(),
        0,
        libraryInfo?.allLibrariesFundArtsCount,
        if (libraryInfo != null) libraryInfo.allLibrariesBusyArtsCount else 0,
        libraryInfo?.allLibrariesQueueSize,
        libraryInfo?.biblioSelfService?.value.orEmpty(),
        if (data.canPreorder) 1 else 0,
        data.available.number,
        data.availableFrom,
        data.firstTimeSaleDate,
        data.myArtStatus.number,
        if (data.isPreorderNotifiedForUser) 1 else 0,
        0,
        data.minAge,
        data.artSubscriptionStatusForUser.toLocal(),
        data.expectedSymbolsCount,
        data.artRefreshInDays ?: 0,
        data.coverWidth ?: 0,
        data.coverHeight ?: 0,
        data.foreignPublisherId ?: 0,
        libraryInfo?.bibiloStatus?.value,
        libraryInfo?.bibiloStatusChangedAt,
        libraryInfo?.lastRejectReason,
        data.parentPodcastId ?: 0,
        if (data.isSubscribedToPodcast) 1 else 0,
        0,
        if (data.isSubscriptionArt) 1 else 0,
        if (data.isFourBookGift) 1 else 0,
        data.isBelverexExclusive,
        data.lastUpdate,
        data.isFinished,
        data.labels?.isNew ?: false,
        data.labels?.isSalesHit ?: false,
        data.isAvailableBySubscr,
        data.labels?.isLitresExclusive ?: false,
        data.reviewCount ?: 0,
        data.quotesCount,
        data.additionalInfo.currentPagesOrSeconds ?: 0,
        data.isProhibitedForSale,
        data.publicationDate,
        data.series?.size ?: 0,
        data.htmlAnnotation,
        data.htmlAnnotationLitres,
        data.copyrighter?.name,
        data.artRefreshInDays ?: 0,
        data.persons?.map {
            // Persons are already PersonShortInfo, so authorsList goes through the same author
            // mapping as linked arts. The list holds every person, readers included, not only
            // authors.
            convertPersonShortInfoToAuthor(it)
        },
        buildList {
            // A null genre list becomes an empty list, so Book always gets a list here.
            addAll(data.foundationGenres?.map {
                GenreDomain(it.id.toInt(), it.name, it.isRoot)
            }.orEmpty())
        },
        data.updateEvents.firstOrNull()?.value.toString()
            .lowercase(Locale.ROOT),
        // 1000 is the local role type of a publisher
        data.publisher?.name
            ?: data.persons?.find {
                // The publisher name is used first. Otherwise the name of the first person whose
                // role maps to 1000 is used, and the value is null when neither exists.
                it.role?.toLocalRoleType() == 1000
            }?.fullName,
        data.parentPodcastName,
        data.series?.map { sequence ->
            Sequence(
                sequence.id,
                sequence.name,
                sequence.uniqueArtsCount?.toInt(),
                sequence.topArts
                    ?.map { topArt -> topArt.id },
                sequence.artOrder
            )
        },
        data.isbn,
        data.additionalInfo.translatedAt,
        data.isDraftFullFree,
        data.isAutoSpeechGift,
        data.additionalInfo.expectedPagesOrSeconds ?: 0,
        data.prices.discountPrice,
        data.prices.discountPercent,
        data.isAdultContent,
        data.webtoonChaptersCount ?: 0,
        data.isWebtoonComplete ?: false,
        data.webtoonLastReadChapterId,
        data.webtoonLastReadChapterNumber,
        data.dateWrittenAt,
        data.nextWebtoonChapterId,
        data.webtoonChapterOrder,
        data.parentWebtoonId,
        data.podcastEpisodeCount?.toInt(),
        data.podcastLastEpisodePublicationDate,
        data.podcastLeftToBuy,
        data.isPodcastComplete,
        data.isDraft,
        data.url,
        data.persons?.filter {
            // Reader names are joined with a bare comma and no space, unlike the author string
            // above.
            it.role == RoleDto.READER
        }?.joinToString(",") { it.fullName },
        data.isLiked,
        data.podcastSerialNumber,
        data.expectedChapterCount,
        data.currentChapterCount,
        data.prices.promotions
            ?.joinToString(",") { it.type.orEmpty() },
        data.originalHtmlAnnotation,
        data.originalLitresAnnotation,
        data.moderationMarks?.any {
            // True when at least one moderation mark has the DRUG topic, and false when the mark
            // list is null.
            it.topic == ModerationTopic.DRUG
        } ?: false,
        data.moderationMarks?.find {
            // Takes the description of the first DRUG mark in sentence case; it is null when no
            // such mark exists or it has no description.
            it.topic == ModerationTopic.DRUG
        }?.description?.toSentenceCase(),
        data.chaptersTotalReviewsCount,
        data.currentChapterCount,
        data.serialLastReadChapterId,
        data.serialLastReadChapterNumber,
        data.hasChapters
    )
}

/**
 * Converts [PersonShortInfo] to [Author]
 */
fun convertPersonShortInfoToAuthor(info: PersonShortInfo): Author {
    // An author image URL is built only when the person has a url slug, and it stays null
    // otherwise.
    val authorHttpCover = info.url?.let { slug ->
        generateAuthorImageUrl("https://cdn.bookstore.example", slug)
    }
    // The numeric id is stored as a string, and the role is converted to its local role type.
    return Author(
        info.id.toString(),
        info.fullName,
        info.fullNameRodit,
        info.role.toLocalRoleType(),
        authorHttpCover,
    )
}

/**
 * Converts LinkedArt to [Book]
 */
fun convertFoundationLinkedArtToBook(
    resourceUrlGenerator: BookCoverUrlGenerator,
    data: LinkedArt
): Book {
    // A linked art carries less data than a full card, so this function calls a shorter Book
    // constructor. It gets no release date, no ratings and no series.
    val bookImage = generateBookImage(resourceUrlGenerator, data.id)

    val authors = data.persons?.filter {
        it.role == RoleDto.AUTHOR
    }?.joinToString(", ") { it.fullName }

    val libraryInfo = data.libraryInfo

    // Positional arguments for the shorter Book constructor. The library busy count and several
    // other counters are fixed to 0, and a missing availability value falls back to NOT_FOR_SALE.
    return Book(
        data.id,
        data.title,
        "",
        bookImage.coverUrlWebp,
        data.artType.number,
        data.prices.finalPrice ?: 0F,
        data.prices.fullPrice ?: 0F,
        data.prices.inappPrice ?: 0F,
        data.prices.inappBasePrice ?: 0F,
        data.prices.inappName,
        authors,
        data.isFree,
        libraryInfo?.validTill?.toCatalitTimeFormat(),
        0,
        libraryInfo?.allLibrariesFundArtsCount,
        0,
        libraryInfo?.allLibrariesQueueSize,
        libraryInfo?.biblioSelfService?.value.orEmpty(),
        if (data.canPreorder) 1 else 0,
        data.available?.number ?: ArtAvailable.NOT_FOR_SALE.number,
        data.myArtStatus.number,
        0,
        libraryInfo?.bibiloStatus?.value,
        libraryInfo?.bibiloStatusChangedAt,
        libraryInfo?.lastRejectReason,
        0,
        if (data.isSubscriptionArt) 1 else 0,
        data.isAvailableBySubscr,
        data.persons?.map {
            // Each person, readers included, goes through the same author mapping as in the full
            // card conversion.
            convertPersonShortInfoToAuthor(it)
        },
        data.prices.discountPrice,
        data.prices.discountPercent,
        data.persons?.filter {
            // Reader names are joined with a bare comma, the same as in the full card mapping.
            it.role == RoleDto.READER
        }?.joinToString(",") { it.fullName },
        false,
        data.coverWidth ?: 0,
        data.coverHeight ?: 0,
        data.isAdultContent
    )
}
