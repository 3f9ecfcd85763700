/*
 * Models the full detail record of a book, wrapping a MiniBookDomain and delegating the
 * BookInfoDomain interface to it, so shared book fields are read from that wrapped object. The
 * class overrides four price and in-app members to return the book-prefixed values, and adds
 * helpers for the first author, sequence lookup and swapping the linked TTS book. Instances are
 * immutable; changes produce a new instance through the data-class copy.
 */
package ru.calvovel.android.core.models.book.domain

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.AuthorDomain
import ru.calvovel.android.core.models.BookPurchaseMainButton
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper
import ru.calvovel.android.core.models.book.BookRating
import ru.calvovel.android.core.models.domain.RightOwnerDomain
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.models.tags.TagDomain

/**
 * Constructor properties without defaults must all be supplied. Only podcastParentId, rightOwners,
 * linkedBooks and promotions have defaults.
 */
@AllOpen
data class DetailedBookDomain(
    val miniBookDomain: MiniBookDomain,
    val isSubscribedOnRelease: Boolean,
    val podcastLeftToBuy: Int?,
    val liveLibAverageRate: Float,
    val liveLibVotedCount: Int,
    val minAge: Int?,
    val persons: List<AuthorDomain>,
    val podcastParentId: Long = HAS_NO_PARENT_PODCAST_ID,
    val podcastParentName: String?,
    val linkedTtsBook: DetailedBookDomain?,
    val podcastCnt: Int?,
    val canSubscribeOnDraft: Boolean,
    val isPodcastSubscribed: Boolean,
    val isBookAvailableForLitresSubscription: Boolean,
    val isPodcastComplete: Boolean?,
    val draftExpUpdateFreq: Int?,
    val firstTimeSale: String?,
    val myVote: Int?,
    val annotation: String?,
    val textSize: Long,
    val imagesCount: Long,
    val draftExpChars: Long?,
    val sequences: List<Sequence>?,
    val libraryFund: Int?,
    val libraryBusy: Int?,
    val libraryQueueSize: Int?,
    val publishYear: String?,
    val publisher: String?,
    val bookRating: BookRating,
    val voted1Count: Int?,
    val voted2Count: Int?,
    val voted3Count: Int?,
    val voted4Count: Int?,
    val voted5Count: Int?,
    val tags: List<TagDomain>?,
    val genresList: List<GenreDomain>?,
    val artFileListWrapper: ArtFileListWrapper?,
    val actionButtons: List<BookPurchaseMainButton>?,
    val isNew: Boolean,
    val isSalesHit: Boolean,
    val isLitresExclusive: Boolean,
    val litresAnnotation: String?,
    val reviewCount: Int,
    val quoteCount: Int,
    val pagesOrSeconds: Int,
    val isForbiddenInYourCountry: Boolean,
    val seriesCount: Int,
    val copyrighterName: String?,
    val subscribedToNotifications: String?,
    val rightOwners: List<RightOwnerDomain> = emptyList(),
    val linkedBooks: List<MiniBookDomain> = emptyList(),
    val isbn: String?,
    val translationDate: String?,
    val expectedPagesOrSeconds: Int,
    val annotationHtml: String?,
    val expectedChaptersCount: Int?,
    val currentChaptersCount: Int?,
    val promotions: List<PromotionTypeDomain>? = null,
    val podcastLastEpisodePublicationDate: String?,
    val originalHtmlAnnotation: String?,
    val originalLitresAnnotation: String?,
    val hasDrugRelatedContent: Boolean,
    val drugRelatedContentWarning: String?,
    val chaptersTotalReviewsCount: Int?,
    val hasChapters: Boolean?
) : BookInfoDomain by miniBookDomain {

    // First person whose type is 0
    val firstAuthor: AuthorDomain?
        get() = persons.firstOrNull { it.type == 0 }

    // Each of these four overrides replaces the delegated member with the matching book-prefixed
    // value, for example price returns bookPrice.
    override val basePrice: Float
        get() = bookBasePrice

    override val inAppName: String?
        get() = bookInAppName

    override val inAppPrice: Float
        get() = bookInAppPrice

    override val price: Float
        get() = bookPrice

    // Returns null when sequences is null or no entry matches. Entries whose bookNumber is null
    // are skipped, so for [id 5 with no number, id 5 with number 3] a lookup of 5 yields 3 rather
    // than null.
    fun getNumberInSequence(sequenceId: Long): Long? {
        return sequences?.firstOrNull { it.id == sequenceId && it.bookNumber != null }?.bookNumber
    }

    // Returns a copy with linkedTtsBook replaced, leaving this instance unchanged. Passing null
    // yields a copy with no linked TTS book.
    fun updateTtsBook(textBook: DetailedBookDomain?): DetailedBookDomain = copy(linkedTtsBook = textBook)

    companion object {
        // -1 is the default for podcastParentId and marks a book with no parent podcast.
        const val HAS_NO_PARENT_PODCAST_ID = -1L
        const val HAS_NO_PARENT_PODCAST_SERIAL_NUMBER = -1
    }
}
