/*
 * Builds the detailed book model from a stored Book row and from parts that the caller loads and
 * maps separately: the mini book, art files, right owners, linked books, tags, genres and persons.
 * Most fields are copied across as they are. A few are derived here: the podcast parent id
 * fallback, a nested rating object, a subscription-availability flag made from three flags,
 * promotions parsed from promotionTypes, and annotationHtml, which gets the same annotation text
 * as annotation. The result is assembled in one step, so it depends on no call order beyond having
 * its arguments ready.
 */
package ru.calvovel.android.bookinfo.data

import ru.calvovel.android.core.models.AuthorDomain
import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper
import ru.calvovel.android.core.models.book.BookRating
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.book.domain.PromotionTypeDomain
import ru.calvovel.android.core.models.domain.RightOwnerDomain
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.models.tags.TagDomain

/**
 * The MiniBookDomain is not built here and must come in already mapped, for example by
 * toMiniBookDomain, so the detailed model wraps the same summary the lists show. rightOwners and
 * linkedBooks default to empty lists. Tags, genres and persons have no default and must always be
 * passed. A null artFileListWrapper is passed through unchanged. The subscription-availability
 * flag is true only when the book is a subscription book, discounts are enabled and it is not
 * forbidden by subscription. For example, a subscription book with discounts disabled gives false.
 */
fun Book.toDetailBookDomain(
    miniBookDomain: MiniBookDomain,
    artFileListWrapper: ArtFileListWrapper?,
    rightOwners: List<RightOwnerDomain> = emptyList(),
    linkedBooks: List<MiniBookDomain> = emptyList(),
    artTagList: List<TagDomain>,
    artGenreList: List<GenreDomain>,
    bookPersons: List<AuthorDomain>
): DetailedBookDomain {
    // Podcast episodes are always left null here. Promotions stay null when promotionTypes is
    // null. The flat voted1Count..voted5Count fields repeat the counts held in bookRating.
    return DetailedBookDomain(
        miniBookDomain = miniBookDomain,
        isSubscribedOnRelease = isSubscribedOnRelease,
        podcastLeftToBuy = podcastsLeftToBuy,
        liveLibAverageRate = liveLibAverageRate,
        liveLibVotedCount = liveLibVotedCount,
        minAge = minAge,
        persons = bookPersons,
        // Non-positive parent ids are treated as missing
        podcastParentId = podcastParentId.takeIf { it > 0 } ?: -1L,
        podcastParentName = podcastParentName,
        linkedTtsBook = null,
        podcastCnt = podcastEpisodesCount,
        canSubscribeOnDraft = canSubscribeOnReleaseDraft(),
        isPodcastSubscribed = isPodcastSubscribed,
        isBookAvailableForLitresSubscription = isLitresSubscriptionBook &&
                isDiscountEnabled && !isForbiddenBySubscription,
        isPodcastComplete = isPodcastComplete,
        draftExpUpdateFreq = draftExpUpdateFreq,
        firstTimeSale = firstTimeSale,
        myVote = myVote,
        annotation = annotation,
        textSize = textSize,
        imagesCount = imagesCount,
        draftExpChars = draftExpChars,
        sequences = sequences,
        libraryFund = libraryFund,
        libraryBusy = libraryBusy,
        libraryQueueSize = libraryQueueSize,
        publishYear = publishYear,
        publisher = publisher,
        bookRating = BookRating(
            userRating = myVote,
            rating1Count = voted1Count,
            rating2Count = voted2Count,
            rating3Count = voted3Count,
            rating4Count = voted4Count,
            rating5Count = voted5Count,
            ratedAvg = rating,
            ratingCount = votesCount
        ),
        voted1Count = voted1Count,
        voted2Count = voted2Count,
        voted3Count = voted3Count,
        voted4Count = voted4Count,
        voted5Count = voted5Count,
        tags = artTagList,
        genresList = artGenreList,
        artFileListWrapper = artFileListWrapper,
        actionButtons = actionButtons,
        isNew = isNew,
        isSalesHit = isSalesHit,
        isLitresExclusive = isLitresExclusive,
        litresAnnotation = litresAnnotation,
        reviewCount = reviewsCount,
        quoteCount = quotesCount,
        pagesOrSeconds = pagesOrSeconds,
        isForbiddenInYourCountry = isForbiddenInYourCountry,
        seriesCount = seriesCount,
        copyrighterName = copyRighterName,
        subscribedToNotifications = notificationSubscriptionType,
        rightOwners = rightOwners,
        linkedBooks = linkedBooks,
        isbn = isbn,
        translationDate = translationDate,
        expectedPagesOrSeconds = expectedPagesOrSeconds,
        annotationHtml = annotation,
        expectedChaptersCount = expectedChaptersCount,
        currentChaptersCount = currentChaptersCount,
        promotions = promotionTypes?.let { PromotionTypeDomain.getPromotionTypes(it) },
        podcastLastEpisodePublicationDate = podcastLastEpisodePublicationDate,
        originalHtmlAnnotation = originalHtmlAnnotation,
        originalLitresAnnotation = originalLitresAnnotation,
        hasDrugRelatedContent = hasDrugRelatedContent,
        drugRelatedContentWarning = drugRelatedContentWarning,
        chaptersTotalReviewsCount = chaptersTotalReviewsCount,
        hasChapters = hasChapters,
    )
}
