/*
 * Keeps the paged quote list for one book. Construction reads the book id and analytics source
 * from the saved state and fails if either is missing, then init reports the screen opening and
 * starts loading the first page. Pages build up in quoteItems, with nextPage as the cursor and
 * loadingMore stopping overlapping page requests. Reactions come in through accept and end in
 * updateQuotes, and expandedQuoteIds carries the expanded state into every mapped item.
 */
package ru.calvovel.android.bookcard.presentation.ui.quotes

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.bookcard.domain.analytics.BookCardAnalytics
import ru.calvovel.android.bookcard.ext.toPresentationModel
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.model.CurrentUserReaction
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.network.foundation.models.quotes.Quote
import ru.calvovel.android.quotes.domain.DislikeQuoteUseCase
import ru.calvovel.android.quotes.domain.GetArtQuotesUseCase
import ru.calvovel.android.quotes.domain.LikeQuoteUseCase
import ru.calvovel.android.quotes.domain.RemoveQuoteDislikeUseCase
import ru.calvovel.android.quotes.domain.RemoveQuoteLikeUseCase
import ru.calvovel.android.quotes.domain.ShareQuoteUseCase
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class QuotesListViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    internal val likeQuoteUseCase: LikeQuoteUseCase,
    internal val removeLikeQuoteUseCase: RemoveQuoteLikeUseCase,
    internal val dislikeQuoteUseCase: DislikeQuoteUseCase,
    internal val removeQuoteDislikeUseCase: RemoveQuoteDislikeUseCase,
    internal val getArtQuotesUseCase: GetArtQuotesUseCase,
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val shareQuoteUseCase: ShareQuoteUseCase,
    private val getDetailedCardBookInfoFoundationScenario: GetDetailedCardBookInfoFoundationScenario,
    internal val bookCardAnalytics: BookCardAnalytics,
) : BaseViewModel<QuotesListUiState>() {

    /**
     * Throws during construction when the argument is absent, so the view model is never created
     * without a source.
     */
    internal val sourceInternal: SourceInternal =
        savedStateHandle.get<SourceInternal>(QuotesListFragment.SOURCE_INTERNAL_ARG_KEY)
            ?: throw IllegalStateException(
                "must provide source internal",
            )
    internal val bookId: Long = savedStateHandle.get<Long>(BOOK_ID_PARAM)
        ?: throw IllegalStateException("must provide bookId in arguments")
    /**
     * Optional; it has an effect only when the expand flag read in init is also true.
     */
    internal val chosenQuoteId: String? = savedStateHandle.get<String>(CHOSEN_QUOTE_ID_PARAM)

    // Only the keys matter: they are the ids of the quotes shown expanded
    internal val expandedQuoteIds = mutableMapOf<String, Nothing?>()
    /**
     * Pages are appended here in order, and each published state gets a copy made with toList, so
     * later appends leave states already emitted unchanged.
     */
    internal var quoteItems: MutableList<StateFullQuoteItem> = mutableListOf()

    /**
     * Cursor for the next page; while it is null loadMoreQuotes does nothing, and
     * retryLoadingQuotes reloads the first page instead.
     */
    internal var nextPage: String? = null
    /**
     * Cleared on both the failure and success paths of loadMoreQuotes, so one failed request does
     * not block later ones.
     */
    internal var loadingMore = false

    override fun createInitialState(): QuotesListUiState {
        return QuotesListUiState.Loading
    }

    /**
     * The chosen id is put into expandedQuoteIds before loadFirstPageOfQuotes runs, so the first
     * mapping already sees it as expanded.
     */
    init {
        viewModelScope.launch(block = QuotesListViewModelSendOpenScreenAnalyticEventClosure(this))
        // A missing flag counts as false.
        val needExpandChosenQuote =
            savedStateHandle.get<Boolean>(NEED_EXPAND_CHOSEN_QUOTE_PARAM) ?: false
        // With the flag true and chosenQuoteId "q7", the key "q7" is stored, and that quote is
        // later mapped with isExpanded = true.
        if (needExpandChosenQuote && chosenQuoteId != null) {
            expandedQuoteIds[chosenQuoteId] = null
        }

        loadFirstPageOfQuotes()
    }

    /**
     * Property initializers and init run in declaration order, so this handler is assigned after
     * the init block has already started loading.
     */
    val accept: (BookAction) -> Unit = QuoteActionHandler(this)

    internal suspend fun getBookInfo() =
        getDetailedCardBookInfoFoundationScenario(bookId, RequestDataStrategy.CACHE_OR_NETWORK)

    internal fun loadFirstPageOfQuotes() {
        launch(block = QuotesListViewModelLoadFirstPageOfQuotesClosure(this))
    }

    /**
     * isExpanded is true only for ids present as keys in expandedQuoteIds. The user reaction is
     * converted to the presentation model.
     */
    internal fun mapQuotesToListItems(quotes: List<Quote>): List<StateFullQuoteItem> =
        quotes.map { quote ->
            StateFullQuoteItem(
                quoteId = quote.id,
                quoteText = quote.quoteText,
                likes = quote.likes,
                dislikes = quote.dislikes,
                quoteAuthorUrl = quote.userUrl,
                currentUserReaction = quote.userReaction.toPresentationModel(),
                isExpanded = expandedQuoteIds.contains(quote.id),
            )
        }

    /**
     * Does not change the list directly; it launches a closure that gets the quote id, the new
     * reaction and the counters, which may be null.
     */
    internal fun updateQuotes(
        quoteId: String,
        userReaction: CurrentUserReaction,
        likes: Int?,
        dislikes: Int?,
    ) {
        launch(
            block = QuotesListViewModelUpdateQuotesClosure(this, quoteId, userReaction, likes, dislikes),
        )
    }

    fun loadMoreQuotes() {
        // Runs only when a cursor exists and no page request is marked as running.
        if (nextPage != null && !loadingMore) {
            launch {
                loadingMore = true
                // A Left result turns the whole screen into the error state. A Right result that
                // is null changes no state and only clears the loading flag.
                getArtQuotesUseCase(
                    artId = bookId,
                    limit = QUOTES_PER_PAGE_LIMIT,
                    nextPage = nextPage,
                ).fold(
                    ifLeft = {
                        setState(QuotesListUiState.Error)
                        loadingMore = false
                    },
                    ifRight = {
                        it?.apply {
                            // The cursor moves forward before the items are added. Once the last
                            // page is reached it becomes null, and further calls stop.
                            nextPage = pagination.nextPage
                            quoteItems.addAll(mapQuotesToListItems(data))
                            setState(
                                QuotesListUiState.Data(
                                    content = quoteItems.toList(),
                                ),
                            )
                        }
                        loadingMore = false
                    },
                )
            }
        }
    }

    /**
     * Loading is shown first; a null cursor then means the first page is fetched again, otherwise
     * the next page is requested.
     */
    fun retryLoadingQuotes() {
        launch {
            setState(QuotesListUiState.Loading)
            if (nextPage == null) {
                loadFirstPageOfQuotes()
            } else {
                loadMoreQuotes()
            }
        }
    }

    companion object {
        const val BOOK_ID_PARAM = "QuotesListViewModel.bookId"
        const val CHOSEN_QUOTE_ID_PARAM = "QuotesListViewModel.chosenQuoteId"
        const val NEED_EXPAND_CHOSEN_QUOTE_PARAM = "QuotesListViewModel.needExpandChosenQuote"
        /**
         * Passed as limit with each page request.
         */
        const val QUOTES_PER_PAGE_LIMIT = 10
    }
}
