/*
 * Builds the ordered list of adapter items for a book card screen and patches single items inside
 * such a list later on. getItemsList passes one detailed book, plus the related data loaded
 * alongside it, through a fixed sequence of block creators and mappers. Feature-flag use cases
 * choose where some blocks go or which variant is built. The update methods find one episode,
 * quote, review or trial-button item, by type and id, in a list that was built earlier. They
 * return a new list with that item swapped for a modified copy, using the shared replaceItem
 * helper, which matches items by equality.
 */
package ru.calvovel.android.bookcard.domain.helper

import androidx.lifecycle.SavedStateHandle
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.book.promotion.domain.usecase.IsPromoNextBookActiveUseCase
import ru.calvovel.android.bookcard.domain.BookCardShimmerHeaderItem
import ru.calvovel.android.bookcard.domain.BookCardShimmerInfoItem
import ru.calvovel.android.bookcard.domain.QuoteItem
import ru.calvovel.android.bookcard.domain.QuotesContainerItem
import ru.calvovel.android.bookcard.domain.ReviewContainerItem
import ru.calvovel.android.bookcard.domain.ReviewItem
import ru.calvovel.android.bookcard.domain.creator.AboutBookBlockCreator
import ru.calvovel.android.bookcard.domain.creator.AboutBookTrialButtonCreator
import ru.calvovel.android.bookcard.domain.creator.AdditionalInfoCreator
import ru.calvovel.android.bookcard.domain.creator.AdditionalMaterialsCreator
import ru.calvovel.android.bookcard.domain.creator.AdvertisingSimilarBooksCreator
import ru.calvovel.android.bookcard.domain.creator.ArtLanguageCreator
import ru.calvovel.android.bookcard.domain.creator.AudioSerialEpisodesBlockCreator
import ru.calvovel.android.bookcard.domain.creator.AuthorItemsCreator
import ru.calvovel.android.bookcard.domain.creator.AuthorsOtherBooksCreator
import ru.calvovel.android.bookcard.domain.creator.BookHeaderCreator
import ru.calvovel.android.bookcard.domain.creator.ChaptersRowCreator
import ru.calvovel.android.bookcard.domain.creator.ClickableTextRowCreator
import ru.calvovel.android.bookcard.domain.creator.CollectionsCreator
import ru.calvovel.android.bookcard.domain.creator.ContentBasedSimilarBooksCreator
import ru.calvovel.android.bookcard.domain.creator.DraftChaptersBlockCreator
import ru.calvovel.android.bookcard.domain.creator.DraftReleasesInfoBlockCreator
import ru.calvovel.android.bookcard.domain.creator.DrugContentWarningBlockCreator
import ru.calvovel.android.bookcard.domain.creator.ExtraMetaInfoCreator
import ru.calvovel.android.bookcard.domain.creator.FactoidsCreator
import ru.calvovel.android.bookcard.domain.creator.InfoBlockCreator
import ru.calvovel.android.bookcard.domain.creator.LibraryInfoCreator
import ru.calvovel.android.bookcard.domain.creator.MetaInfoCreator
import ru.calvovel.android.bookcard.domain.creator.MiniSaleBlockCreator
import ru.calvovel.android.bookcard.domain.creator.NotificationBlockCreator
import ru.calvovel.android.bookcard.domain.creator.OtherBooksBlockCreator
import ru.calvovel.android.bookcard.domain.creator.PodcastEpisodesCreator
import ru.calvovel.android.bookcard.domain.creator.PromoNextBookBlockCreator
import ru.calvovel.android.bookcard.domain.creator.QuotesCreator
import ru.calvovel.android.bookcard.domain.creator.RatingBlockCreator
import ru.calvovel.android.bookcard.domain.creator.ReviewsCreator
import ru.calvovel.android.bookcard.domain.creator.SequenceCreator
import ru.calvovel.android.bookcard.domain.creator.SequenceInfoCreator
import ru.calvovel.android.bookcard.domain.creator.SimilarBooksCreator
import ru.calvovel.android.bookcard.domain.creator.SubscriptionInfoCreator
import ru.calvovel.android.bookcard.domain.creator.TagsCreator
import ru.calvovel.android.bookcard.domain.creator.WebtoonChaptersBlockCreator
import ru.calvovel.android.bookcard.domain.mapper.BookCardArtTypeMapper
import ru.calvovel.android.bookcard.domain.usecase.GetNeedToMoveAboutBookBlockAboveBonusesBlockUseCase
import ru.calvovel.android.bookcard.domain.usecase.IsBookCardNewArchEnabledUseCase
import ru.calvovel.android.bookcard.domain.usecase.IsSequenceUpdatedEntryEnabledUseCase
import ru.calvovel.android.bookcard.presentation.model.BookCardTrialUiState
import ru.calvovel.android.bookcard.presentation.model.CurrentUserReaction
import ru.calvovel.android.bookcard.presentation.model.SubscriptionData
import ru.calvovel.android.bookcard.presentation.ui.recycler.authors.AuthorBlockAdapterItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.episodes.EpisodeItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.promoslider.PromoContainerItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.trialbuttonblock.AboutBookTrialButtonItem
import ru.calvovel.android.bookinfo.domain.draftchapters.IsSolnoVioScreenEnabledUseCase
import ru.calvovel.android.bookinfo.domain.model.AudioSerialEpisodeDomain
import ru.calvovel.android.bookinfo.domain.model.DraftChapterDomain
import ru.calvovel.android.collections.domain.models.CollectionItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.book.domain.PodcastBookInfo
import ru.calvovel.android.core.models.book.domain.PromotionDomain
import ru.calvovel.android.core.models.book.domain.SequenceBookInfo
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain
import ru.calvovel.android.network.foundation.models.quotes.Quote

/**
 * Holds no mutable state of its own: every collaborator comes in through the constructor, and each
 * method works only on its arguments, so the same instance can build and update lists for any
 * number of books.
 */
internal class BookCardItemsHelperImpl(
    private val infoBlockCreator: InfoBlockCreator,
    private val bookCardArtTypeMapper: BookCardArtTypeMapper,
    private val bookAdditionalInfoCreator: AdditionalInfoCreator,
    private val factoidsCreator: FactoidsCreator,
    private val metaInfoCreator: MetaInfoCreator,
    private val bookHeaderCreator: BookHeaderCreator,
    private val aboutBookBlockCreator: AboutBookBlockCreator,
    private val aboutBookTrialButtonCreator: AboutBookTrialButtonCreator,
    private val extraMetaInfoCreator: ExtraMetaInfoCreator,
    private val additionalMaterialsCreator: AdditionalMaterialsCreator,
    private val libraryInfoCreator: LibraryInfoCreator,
    private val tagsCreator: TagsCreator,
    private val ratingBlockCreator: RatingBlockCreator,
    private val notificationBlockCreator: NotificationBlockCreator,
    private val otherBooksBlockCreator: OtherBooksBlockCreator,
    private val chaptersRowCreator: ChaptersRowCreator,
    private val similarBooksCreator: SimilarBooksCreator,
    private val quotesCreator: QuotesCreator,
    private val authorsOtherBooksCreator: AuthorsOtherBooksCreator,
    private val reviewsCreator: ReviewsCreator,
    private val languageCreator: ArtLanguageCreator,
    private val sequenceCreator: SequenceCreator,
    private val episodesCreator: PodcastEpisodesCreator,
    private val subscriptionInfoCreator: SubscriptionInfoCreator,
    private val miniSaleBlockCreator: MiniSaleBlockCreator,
    private val webtoonChaptersBlockCreator: WebtoonChaptersBlockCreator,
    private val sequenceInfoCreator: SequenceInfoCreator,
    private val collectionsCreator: CollectionsCreator,
    private val advertisingSimilarBooksCreator: AdvertisingSimilarBooksCreator,
    private val getIsAboutBlockAboveBonusesBlockUseCase: GetNeedToMoveAboutBookBlockAboveBonusesBlockUseCase,
    private val audioSerialEpisodesBlockCreator: AudioSerialEpisodesBlockCreator,
    private val draftChaptersBlockCreator: DraftChaptersBlockCreator,
    private val draftReleasesInfoBlockCreator: DraftReleasesInfoBlockCreator,
    private val clickableTextRowCreator: ClickableTextRowCreator,
    private val promoNextBookBlockCreator: PromoNextBookBlockCreator,
    private val isPromoNextBookActiveUseCase: IsPromoNextBookActiveUseCase,
    private val isSequenceUpdatedEntryEnabledUseCase: IsSequenceUpdatedEntryEnabledUseCase,
    private val drugContentWarningBlockCreator: DrugContentWarningBlockCreator,
    private val isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
    private val isSolnoVioScreenEnabledUseCase: IsSolnoVioScreenEnabledUseCase,
    private val authorItemsCreator: AuthorItemsCreator,
    private val isBookCardNewArchEnabledUseCase: IsBookCardNewArchEnabledUseCase,
    private val contentBasedSimilarBooksCreator: ContentBasedSimilarBooksCreator
) : BookCardItemsHelper {

    // Returns a fixed two-item list, a header shimmer followed by an info shimmer, that does not
    // depend on any book data.
    override fun getInitialShimmerPlaceHolderList(): List<DelegateAdapterItem> {
        return listOf(
            BookCardShimmerHeaderItem,
            BookCardShimmerInfoItem
        )
    }

    // The order of the appends below is the order of the blocks in the returned list, so moving a
    // call moves that block on screen. Each creator gets only the inputs it needs, and most get
    // the book itself.
    @Suppress("LongParameterList")
    override fun getItemsList(
        bookInfo: DetailedBookDomain?,
        alternativeBooks: List<DetailedBookDomain>,
        currentChosenBookId: Long,
        savedStateHandle: SavedStateHandle?,
        similarBooks: List<BookInfoDomain>?,
        quotes: List<Quote>?,
        authorsBooks: List<BookInfoDomain>?,
        reviewDomains: List<ReviewDomain>?,
        sequenceBooks: List<SequenceBookInfo>?,
        isNotAutoregUser: Boolean,
        episodes: Pair<List<PodcastBookInfo>, Long>?,
        expandedEpisodeIds: List<Long>?,
        subscriptionData: SubscriptionData,
        dravaZoFullInfo: DravaZoFullInfo?,
        isSafeModeUnspecified: Boolean,
        webtoonChapters: List<BookInfoDomain>?,
        lastReadWebtoonChapterId: Long?,
        collections: List<CollectionItem>?,
        webtoonChaptersSortingOrder: ArtsOrderDomain?,
        advertisingSimilarBooks: List<BookInfoDomain>?,
        audioSerialEpisodes: List<AudioSerialEpisodeDomain>?,
        draftChapters: List<DraftChapterDomain>?,
        promotions: List<PromotionDomain>?,
        trialButtonState: BookCardTrialUiState?,
        contentBasedSimilarBooks: List<BookInfoDomain>?,
    ): List<DelegateAdapterItem> {
        // A missing book gives an empty list, not the shimmer placeholders, so callers that want
        // placeholders must ask for them separately.
        if (bookInfo == null) return emptyList()
        val createdItems = mutableListOf<DelegateAdapterItem>()

        createdItems += bookHeaderCreator.create(
            book = bookInfo,
            alternativeBooks = alternativeBooks,
            currentChosenBookId = currentChosenBookId,
        )
        createdItems += draftReleasesInfoBlockCreator.create(bookInfo, draftChapters)

        createdItems += bookAdditionalInfoCreator.create(bookInfo)

        createdItems += drugContentWarningBlockCreator.create(bookInfo)

        createdItems += bookCardArtTypeMapper.map(bookInfo)

        createdItems += notificationBlockCreator.create(bookInfo)

        // When the sequence-updated-entry flag is on, only the copy passed to the factoids creator
        // has seriesCount zeroed. For example, a book with seriesCount 5 shows 0 to factoids but
        // still 5 to every other creator. The same flag is passed to sequenceInfoCreator just
        // below.
        createdItems += factoidsCreator.create(
            bookInfo.copy(seriesCount = if (isSequenceUpdatedEntryEnabledUseCase()) 0 else bookInfo.seriesCount)
        )

        createdItems += metaInfoCreator.create(bookInfo)

        createdItems += sequenceInfoCreator.create(
            bookInfo, isSequenceUpdatedEntryEnabledUseCase()
        )

        createdItems += languageCreator.create(bookInfo)

        createdItems += subscriptionInfoCreator.create(bookInfo, subscriptionData)

        // The mini-sale block is added exactly once per call, in one of three places. If the promo
        // is active and the about-block flag is off, it goes inside the PromoContainerItem after
        // the promo blocks. If the promo is inactive and that flag is off, it is appended directly
        // here. If the flag is on, whatever the promo state, it is appended later, after the draft
        // chapters block.
        if (isPromoNextBookActiveUseCase()) {
            createdItems += PromoContainerItem(
                data = buildList {
                    addAll(promoNextBookBlockCreator.create(promotions, currentChosenBookId))
                    if (!getIsAboutBlockAboveBonusesBlockUseCase()) {
                        addAll(miniSaleBlockCreator.createWrapList(dravaZoFullInfo))
                    }
                }
            )
        } else if (!getIsAboutBlockAboveBonusesBlockUseCase()) {
            createdItems += miniSaleBlockCreator.createWrapList(dravaZoFullInfo)
        }

        createdItems += infoBlockCreator.create(bookInfo)

        createdItems += libraryInfoCreator.create(bookInfo)

        createdItems += additionalMaterialsCreator.create(bookInfo)

        // The trial button item is appended right after the about-book block, and
        // updateTrialButtonState later finds it by type in this list.
        createdItems += aboutBookBlockCreator.create(bookInfo, savedStateHandle)
        createdItems += aboutBookTrialButtonCreator.create(trialButtonState)

        // The SolnoVio flag is read separately for the audio serial, draft chapters and chapters
        // row creators, and each call passes that creator its own answer.
        createdItems += audioSerialEpisodesBlockCreator.create(
            bookInfo,
            audioSerialEpisodes,
            isSolnoVioScreenEnabledUseCase()
        )

        createdItems += draftChaptersBlockCreator.create(
            bookInfo,
            draftChapters,
            isSolnoVioScreenEnabledUseCase()
        )

        // This is the late position of the mini-sale block, chosen when the about-book block
        // should sit above the bonuses.
        if (getIsAboutBlockAboveBonusesBlockUseCase()) {
            createdItems += miniSaleBlockCreator.createWrapList(dravaZoFullInfo)
        }

        createdItems += chaptersRowCreator.create(
            bookInfo,
            draftChapters,
            audioSerialEpisodes,
            isSolnoVioScreenEnabledUseCase()
        )

        // Exactly one of this branch and the matching isAvailable branch further down runs, so the
        // two similar-books blocks appear once. For a book that is not available they come before
        // the tags; otherwise they come after the other-books block.
        if (!bookInfo.isAvailable) {
            createdItems += similarBooksCreator.create(bookInfo, similarBooks, isSafeModeUnspecified)
            createdItems += contentBasedSimilarBooksCreator.create(
                bookInfo, contentBasedSimilarBooks, isSafeModeUnspecified
            )
        }

        createdItems += tagsCreator.create(bookInfo)

        createdItems += extraMetaInfoCreator.create(bookInfo)

        // The rebranding flag is read once and only affects the clickable text row.
        val isRebranded = isDraftRebrandingEnabledUseCase()
        createdItems += clickableTextRowCreator.create(bookInfo, isRebranded)

        // The episodes pair carries the episode list first and the currently playing episode id
        // second. A null pair passes null for both.
        createdItems += episodesCreator.create(
            bookId = bookInfo.hubId,
            bookName = bookInfo.title,
            episodes = episodes?.first,
            currentPlayingEpisodeId = episodes?.second,
            expandedEpisodeIds = expandedEpisodeIds,
            subscriptionData = subscriptionData
        )

        // The webtoon creator returns a collection, and all of its items are appended in the order
        // it returns them.
        createdItems.addAll(
            webtoonChaptersBlockCreator.create(
                bookInfo = bookInfo,
                chapters = webtoonChapters,
                lastReadChapterId = lastReadWebtoonChapterId,
                webtoonChaptersSortingOrder = webtoonChaptersSortingOrder
            )
        )

        createdItems.addAll(
            otherBooksBlockCreator.create(bookInfo)
        )

        if (bookInfo.isAvailable) {
            createdItems += similarBooksCreator.create(bookInfo, similarBooks, isSafeModeUnspecified)
            createdItems += contentBasedSimilarBooksCreator.create(
                bookInfo, contentBasedSimilarBooks, isSafeModeUnspecified
            )
        }

        createdItems += advertisingSimilarBooksCreator.create(
            bookInfo, advertisingSimilarBooks, isSafeModeUnspecified
        )

        createdItems += ratingBlockCreator.create(bookInfo)

        createdItems += reviewsCreator.create(bookInfo, reviewDomains, isNotAutoregUser)

        createdItems += quotesCreator.create(bookInfo, quotes)

        // With the new architecture enabled only a lightweight item holding the book's hubId is
        // added; otherwise the full author block is built here from the book.
        if (isBookCardNewArchEnabledUseCase()) {
            createdItems += AuthorBlockAdapterItem(bookInfo.hubId)
        } else {
            createdItems += authorItemsCreator.createBookCardAuthorBlock(bookInfo)
        }

        // Only the first of the book's sequences is used; a null or empty sequence list passes a
        // null id.
        createdItems += sequenceCreator.create(
            bookInfo,
            sequenceBooks,
            bookInfo.sequences?.firstOrNull()?.id,
            true,
            isSafeModeUnspecified
        )

        createdItems += authorsOtherBooksCreator.create(authorsBooks, bookInfo, isSafeModeUnspecified)

        createdItems += collectionsCreator.create(bookInfo, collections)

        return createdItems
    }

    // Only ever sets isExpanded to true and never collapses an item. If no episode has the given
    // id, the result is an empty list, not the original one, so callers must handle that case.
    override fun updateEpisodeItemExpandedState(
        itemsList: List<DelegateAdapterItem>,
        id: Long,
    ): List<DelegateAdapterItem> {
        // Collects every EpisodeItem in list order, so the first item with a matching id wins.
        val episodes = itemsList.filterIsInstanceTo<EpisodeItem, MutableList<EpisodeItem>>(mutableListOf())
        val item = episodes.firstOrNull { it.id() == id } ?: return emptyList()
        val updatedItem = item.copy(isExpanded = true)

        return itemsList.replaceItem(item, updatedItem)
    }

    // Unlike the expanded-state update, an unknown id returns the original list unchanged, and a
    // found item is marked as listenable.
    override fun updateEpisodeItemPurchasedState(
        itemsList: List<DelegateAdapterItem>,
        id: Long,
    ): List<DelegateAdapterItem> {
        val item = itemsList.filterIsInstance<EpisodeItem>().firstOrNull { it.id() == id } ?: return itemsList
        return itemsList.replaceItem(item, item.copy(canBeListened = true))
    }

    // Keeps at most one episode marked as playing. For example, with episode A playing and B idle,
    // calling this for B with true gives B playing and A stopped. Calling it for B with false
    // leaves every episode stopped. An id that matches no episode also stops every episode.
    override fun updateEpisodeItemIsPlayingState(
        itemsList: List<DelegateAdapterItem>,
        id: Long,
        isPlaying: Boolean,
    ): List<DelegateAdapterItem> {
        val episodes = itemsList.filterIsInstanceTo<EpisodeItem, MutableList<EpisodeItem>>(mutableListOf())
        val item = episodes.firstOrNull { it.id() == id }
        if (item == null) {
            return itemsList.map { if (it is EpisodeItem) it.copy(isPlaying = false) else it }
        }

        val updatedItem = item.copy(isPlaying = isPlaying)

        val updatedItemsList = itemsList.replaceItem(item, updatedItem)
        return updatedItemsList.map {
            // Other episodes are told apart from the updated one by equality with the new copy, so
            // the comparison must run on the list after the replacement.
            if (it is EpisodeItem && it != updatedItem) {
                it.copy(isPlaying = false) // stop playing any other episodes
            } else {
                it
            }
        }
    }

    // A null list gives an empty list. A list with no quotes container, or a container with no
    // matching quote, is returned unchanged. Only the first QuotesContainerItem in the list is
    // searched.
    override fun updateQuote(
        itemsList: List<DelegateAdapterItem>?,
        quoteId: String,
        newUserActionStatus: CurrentUserReaction,
        likes: Int?,
        dislikes: Int?,
    ): List<DelegateAdapterItem> {
        if (itemsList == null) return emptyList()

        val quotesCarousel = itemsList
            .filterIsInstance<QuotesContainerItem>()
            .firstOrNull() ?: return itemsList

        val quoteItems = quotesCarousel.quotes.filterIsInstance<QuoteItem>()
        // Quote items use the hash of the string quote id, widened to Long, as their id, so the
        // lookup hashes quoteId the same way and the first match wins. Null likes or dislikes keep
        // the item's current counts, while the reaction is always overwritten.
        val item = quoteItems.firstOrNull { it.id() == quoteId.hashCode().toLong() } ?: return itemsList
        val updatedItem = item.copy(
            currentUserReaction = newUserActionStatus,
            likes = likes ?: item.likes,
            dislikes = dislikes ?: item.dislikes
        )
        val updatedItems = quotesCarousel.quotes.replaceItem(item, updatedItem)
        // A new container is built from the patched quotes with the same total count, and it then
        // replaces the old container, found by equality, in the outer list.
        val updatedQuotesCarousel = QuotesContainerItem(updatedItems, quotesCarousel.totalQuotesCount)
        return itemsList.replaceItem(quotesCarousel, updatedQuotesCarousel)
    }

    // Unlike updateQuote, every failed lookup here returns an empty list: a null list, no review
    // container, or no review whose id equals the domain id. The reaction and both counts are
    // taken from reviewDomain as they are, with no fallback to the old values.
    override fun updateReview(
        itemsList: List<DelegateAdapterItem>?,
        reviewDomain: ReviewDomain,
    ): List<DelegateAdapterItem> {
        if (itemsList == null) return emptyList()

        val reviewCarousel = itemsList
            .filterIsInstance<ReviewContainerItem>()
            .firstOrNull() ?: return emptyList()

        val reviewItems = reviewCarousel.reviews.filterIsInstance<ReviewItem>()
        val item = reviewItems.firstOrNull { it.id() == reviewDomain.id } ?: return emptyList()

        val updatedItem = item.copy(
            userReaction = reviewDomain.reaction,
            likesCount = reviewDomain.likes,
            dislikesCount = reviewDomain.dislikes,
        )
        val updatedItems = reviewCarousel.reviews.replaceItem(item, updatedItem)
        // The container is rebuilt with its original totalReviewsCount, so only the one review
        // changes inside the carousel.
        val updatedReviewCarousel = ReviewContainerItem(updatedItems, reviewCarousel.totalReviewsCount)

        return itemsList.replaceItem(reviewCarousel, updatedReviewCarousel)
    }

    // Replaces the trial state on the first AboutBookTrialButtonItem. If the list has no such
    // item, the result is an empty list.
    override fun updateTrialButtonState(
        itemsList: List<DelegateAdapterItem>,
        buttonState: BookCardTrialUiState,
    ): List<DelegateAdapterItem> {
        val trialButtonItem = itemsList
            .filterIsInstance<AboutBookTrialButtonItem>()
            .firstOrNull() ?: return emptyList()
        val updatedTrialButtonItem = trialButtonItem.copy(trialButtonState = buttonState)
        return itemsList.replaceItem(trialButtonItem, updatedTrialButtonItem)
    }

    companion object {

        const val NON_EXISTENT_BOOK_ID = 0L

        /**
         * Returns a new ArrayList and leaves the receiver untouched. Every element equal to
         * oldItem is replaced, not only the first one. For example, [A, B, A] with A replaced by C
         * becomes [C, B, C].
         */
        private fun List<DelegateAdapterItem>.replaceItem(
            oldItem: DelegateAdapterItem,
            newItem: DelegateAdapterItem,
        ): ArrayList<DelegateAdapterItem> = ArrayList(map { if (it == oldItem) newItem else it })
    }
}
