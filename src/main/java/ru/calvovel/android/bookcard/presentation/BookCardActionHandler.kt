/*
 * Turns each book-card user action into work on the owning BookCardViewModel, so the screen can
 * pass this object wherever a plain (BookAction) -> Unit callback is expected. Inside the view
 * model's scope it picks a branch by action subtype. Network-style actions become coroutines on
 * the IO dispatcher, each running a closure object that is given the view model and the action's
 * data. Navigation, dialogs, analytics and sharing are called directly on the calling thread.
 * Holds no state of its own; everything goes through the view model's members.
 */
package ru.calvovel.android.bookcard.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.core.models.analytic.SourceInternal

class BookCardActionHandler(
    private val viewModel: BookCardViewModel
) : (BookAction) -> Unit {
    override fun invoke(bookAction: BookAction) {
        // run makes the view model the receiver, so names such as dispatcherProvider, appNavigator
        // and currentBookId resolve to its members.
        viewModel.run {
            when (bookAction) {
                is BookAction.DisableArtNotificationClick -> {
                    // Uses the view model's own launch, not viewModelScope; only the IO dispatcher
                    // and the closure are supplied.
                    launch(
                        dispatcherProvider.io(),
                        block = BookCardViewModelUnsubscribeToArtClosure(viewModel, bookAction.artId)
                    )
                }
                is BookAction.EnableArtNotificationsClick -> {
                    launch(
                        dispatcherProvider.io(),
                        block = BookCardViewModelSubscribeToArtNotificationsClosure(
                            viewModel,
                            bookAction.artId,
                            bookAction.artType
                        )
                    )
                }
                is BookAction.AdditionalMaterialClick -> {
                    // Unlike the other launched branches, no dispatcher is passed, so the closure
                    // runs on viewModelScope's default dispatcher.
                    viewModelScope.launch(block = BookCardViewModelClosure3x1(viewModel, bookAction))
                }
                is BookAction.CancelLibraryRequest -> {
                    // Called synchronously with no coroutine, so any blocking or suspension is
                    // left to the library manager.
                    libraryManager.cancelRequestBook(bookAction.bookId)
                }
                is BookAction.ReviewAction -> when (bookAction) {
                    is BookAction.ReviewAction.Hide -> {
                        // If the gathered data for the current book id has no book, nothing
                        // happens: the analytics event and the block-user dialog are both skipped
                        // together.
                        gatheredBookDataMap[currentBookId()]?.book?.let {
                            bookCardAnalytics.sendReviewHideEvent(
                                it,
                                bookAction.reviewListItemType
                            )
                            bookCardDependencyProvider.showBlockUserReviewDialog(bookAction.userId, bookAction.isReply)
                        }
                    }
                    is BookAction.ReviewAction.Complain -> {
                        appNavigator.openComplainReviewDialog(bookAction.reviewId)
                    }
                    is BookAction.ReviewAction.Dislike -> {
                        // The four review reactions launch separate closures on viewModelScope
                        // with IO, so they are cancelled along with the view model's scope.
                        viewModelScope.launch(
                            dispatcherProvider.io(),
                            block = BookCardViewModelHandleReviewActionsClosure(viewModel, bookAction)
                        )
                    }
                    is BookAction.ReviewAction.Like -> {
                        viewModelScope.launch(
                            dispatcherProvider.io(),
                            block = BookCardViewModelHandleReviewActionsClosure3(viewModel, bookAction)
                        )
                    }
                    is BookAction.ReviewAction.RemoveDislike -> {
                        viewModelScope.launch(
                            dispatcherProvider.io(),
                            block = BookCardViewModelHandleReviewActionsClosure2(viewModel, bookAction)
                        )
                    }
                    is BookAction.ReviewAction.RemoveLike -> {
                        viewModelScope.launch(
                            dispatcherProvider.io(),
                            block = BookCardViewModelHandleReviewActionsClosure4(viewModel, bookAction)
                        )
                    }
                }
                is BookAction.QuoteAction -> when (bookAction) {
                    is BookAction.QuoteAction.RemoveQuoteDislike -> {
                        viewModelScope.launch(
                            dispatcherProvider.io(),
                            block = BookCardViewModelHandleQuoteActionsClosure5(viewModel, bookAction)
                        )
                    }
                    is BookAction.QuoteAction.ExpandQuote -> {
                        // Passes true as the third positional argument, which is the only thing
                        // that sets expand apart from a plain quote click below.
                        appNavigator.openQuotesListFragment(
                            currentBookId(), bookAction.quoteId,
                            true, SourceInternal.BookCard()
                        )
                    }
                    is BookAction.QuoteAction.OnQuoteClick -> {
                        // Leaves the third parameter at its default and names only the source.
                        appNavigator.openQuotesListFragment(
                            currentBookId(), bookAction.quoteId,
                            sourceInternal = SourceInternal.BookCard()
                        )
                    }
                    is BookAction.QuoteAction.RemoveQuoteLike -> {
                        viewModelScope.launch(
                            dispatcherProvider.io(),
                            block = BookCardViewModelHandleQuoteActionsClosure2(viewModel, bookAction)
                        )
                    }
                    is BookAction.QuoteAction.ShareQuote -> {
                        // Analytics is sent only when a current book exists, but the quote is
                        // shared in either case.
                        currentBook()?.let {
                            bookCardAnalytics.sendOnShareQuoteClickEvent(it, SourceInternal.BookCard())
                        }
                        shareQuoteUseCase.invoke(bookAction.quoteId, bookAction.text)
                    }
                    is BookAction.QuoteAction.LikeQuote -> {
                        viewModelScope.launch(
                            dispatcherProvider.io(),
                            block = BookCardViewModelHandleQuoteActionsClosure(viewModel, bookAction)
                        )
                    }
                    is BookAction.QuoteAction.DislikeQuote -> {
                        viewModelScope.launch(
                            dispatcherProvider.io(),
                            block = BookCardViewModelHandleQuoteActionsClosure4(viewModel, bookAction)
                        )
                    }
                }
            }
        }
    }
}
