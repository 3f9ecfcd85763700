/*
 * Declares how the book card's list of DelegateAdapterItem is built and then patched. One method
 * assembles the whole list from many separately loaded, mostly optional data sources. The others
 * take an existing list plus an identifier or a new state and return a new list with that change
 * applied. A placeholder list can be obtained without any data.
 */
package ru.calvovel.android.bookcard.domain.helper

import androidx.lifecycle.SavedStateHandle
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.bookcard.presentation.model.BookCardTrialUiState
import ru.calvovel.android.bookcard.presentation.model.CurrentUserReaction
import ru.calvovel.android.bookcard.presentation.model.SubscriptionData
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
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain
import ru.calvovel.android.network.foundation.models.quotes.Quote

interface BookCardItemsHelper {

    fun getInitialShimmerPlaceHolderList(): List<DelegateAdapterItem>

    /**
     * Because savedStateHandle and quotes have defaults but are followed by required parameters,
     * callers must pass the later arguments by name.
     */
    fun getItemsList(
        bookInfo: DetailedBookDomain?,
        alternativeBooks: List<DetailedBookDomain>,
        currentChosenBookId: Long,
        savedStateHandle: SavedStateHandle? = null,
        similarBooks: List<BookInfoDomain>?,
        quotes: List<Quote>? = null,
        authorsBooks: List<BookInfoDomain>?,
        reviewDomains: List<ReviewDomain>? = null,
        sequenceBooks: List<SequenceBookInfo>?,
        isNotAutoregUser: Boolean,
        episodes: Pair<List<PodcastBookInfo>, Long>?,
        expandedEpisodeIds: List<Long>? = null,
        subscriptionData: SubscriptionData,
        dravaZoFullInfo: DravaZoFullInfo?,
        isSafeModeUnspecified: Boolean,
        webtoonChapters: List<BookInfoDomain>?,
        lastReadWebtoonChapterId: Long? = null,
        collections: List<CollectionItem>? = null,
        webtoonChaptersSortingOrder: ArtsOrderDomain? = null,
        advertisingSimilarBooks: List<BookInfoDomain>? = null,
        audioSerialEpisodes: List<AudioSerialEpisodeDomain>?,
        draftChapters: List<DraftChapterDomain>?,
        promotions: List<PromotionDomain>?,
        trialButtonState: BookCardTrialUiState? = null,
        contentBasedSimilarBooks: List<BookInfoDomain>?
    ): List<DelegateAdapterItem>

    /**
     * The quote is keyed by a String id, unlike the Long ids used by the episode updates, and
     * likes and dislikes may be omitted.
     */
    fun updateQuote(
        itemsList: List<DelegateAdapterItem>?,
        quoteId: String,
        newUserActionStatus: CurrentUserReaction,
        likes: Int? = null,
        dislikes: Int? = null,
    ): List<DelegateAdapterItem>

    /**
     * Only a ReviewDomain is passed, with no separate item id, so the ReviewDomain alone must
     * identify which entry to refresh.
     */
    fun updateReview(itemsList: List<DelegateAdapterItem>?, reviewDomain: ReviewDomain,): List<DelegateAdapterItem>

    /**
     * No target value is passed, so the new expanded state must follow from the list and the id
     * alone.
     */
    fun updateEpisodeItemExpandedState(
        itemsList: List<DelegateAdapterItem>,
        id: Long
    ): List<DelegateAdapterItem>

    /**
     * Unlike the expanded state, the playing flag is passed explicitly.
     */
    fun updateEpisodeItemIsPlayingState(
        itemsList: List<DelegateAdapterItem>,
        id: Long,
        isPlaying: Boolean
    ): List<DelegateAdapterItem>

    /**
     * Marks the episode with this id as purchased, so it can be listened to.
     */
    fun updateEpisodeItemPurchasedState(
        itemsList: List<DelegateAdapterItem>,
        id: Long
    ): List<DelegateAdapterItem>

    /**
     * Takes the same BookCardTrialUiState type that getItemsList accepts as trialButtonState. This
     * update and the episode updates require a non-null list, whereas updateQuote and updateReview
     * accept null.
     */
    fun updateTrialButtonState(
        itemsList: List<DelegateAdapterItem>,
        buttonState: BookCardTrialUiState
    ): List<DelegateAdapterItem>
}
