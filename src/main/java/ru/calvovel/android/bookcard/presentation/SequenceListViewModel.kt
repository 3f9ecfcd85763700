/*
 * Loads the series that a book belongs to and shows them as a list of adapter items on the book
 * card. When it is created, it reads the book id from saved state and fetches the book's detailed
 * info. It then fetches up to ten books for each of the book's sequences at the same time and
 * passes the results to the list creator, which builds the final state. Until then, the state
 * shows a subtitle row and a shimmer placeholder. Load failures show up as a snackbar event, and
 * clicks go through the navigator.
 */
package ru.calvovel.android.bookcard.presentation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.bookcard.domain.creator.SequencesListCreator
import ru.calvovel.android.bookcard.domain.model.BooksContainerType
import ru.calvovel.android.bookcard.presentation.model.ShowSnack
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.bookcard.presentation.ui.recycler.lists.BooksContainerAdapter
import ru.calvovel.android.bookcard.presentation.ui.recycler.shimmer.book.BookShimmersContainerItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.subtitle.SubtitleRowItem
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.foundation.booklist.domain.GetBooksFromSequenceUseCase
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

@StabilityInferred(parameters = 0)
class SequenceListViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getBooksFromSequenceUseCase: GetBooksFromSequenceUseCase,
    private val sequencesListCreator: SequencesListCreator,
    private val navigator: AppNavigator,
    private val resourceProvider: ResourceProvider,
    private val getDetailedCardBookInfoFoundationScenario: GetDetailedCardBookInfoFoundationScenario,
    private val getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
) : BaseViewModel<SequenceUiState>(), BooksContainerAdapter.Listener, GenericBookItemClickListener {

    companion object {
        /**
         * Saved-state key under which the caller must store the book id as a Long.
         */
        const val BOOK_ID_PARAM = "SeriesListViewModel.bookIdParam"
        /**
         * Upper bound on how many books are requested for each sequence.
         */
        const val SEQUENCE_BOOKS_LIMIT = 10
    }

    /**
     * Runs once for each view model instance. If the book id is missing, the exception is thrown
     * inside the launched coroutine rather than in the constructor.
     */
    init {
        launch {
            val bookId = savedStateHandle.get<Long>(BOOK_ID_PARAM)
                ?: throw IllegalStateException("must provide bookId in args")

            val detailedCardBookInfo = getDetailedCardBookInfoFoundationScenario(
                bookId = bookId,
                requestDataStrategy = RequestDataStrategy.CACHE_OR_NETWORK
            )

            // Without the book info nothing else can be built, so the placeholder state stays on
            // screen after the error snackbar.
            if (detailedCardBookInfo == null) {
                sendDataLoadingError()
                return@launch
            }

            // Sequences are handled in reverse order. Each one gets its own async task, so all
            // requests run in parallel. A null sequence list gives no tasks, and the creator then
            // gets an empty list.
            val sequencesLoadTasks = detailedCardBookInfo.sequences?.reversed()?.map { sequenceInfo ->
                async {
                    val resultEither =
                        getBooksFromSequenceUseCase(
                            sequenceId = sequenceInfo.id,
                            limit = SEQUENCE_BOOKS_LIMIT,
                            bookType = detailedCardBookInfo.bookType
                        )

                    val sequenceId = sequenceInfo.id
                    // Every failure goes to the else branch: it sends a snackbar and gives null.
                    // Each failed sequence therefore shows its own snackbar, while the other
                    // sequences still load.
                    val value = resultEither.fold(
                        ifLeft = {
                            when (it) {
                                else -> {
                                    sendDataLoadingError()
                                    null
                                }
                            }
                        },
                        ifRight = { it },
                    )
                    sequenceId to value
                }
            } ?: listOf()

            // awaitAll keeps the order of the tasks. Null results become empty lists, so the
            // creator still receives every sequence id, including the ones that failed.
            val sequenceLoadResult = sequencesListCreator.create(
                bookInfo = detailedCardBookInfo,
                sequences = sequencesLoadTasks.awaitAll().map { (id, books) -> id to books.orEmpty() },
                isSafeModeUnspecified = getIsSafeModeUnspecifiedOrEnabledUseCase()
            )

            val uiModel = SequenceUiState(sequenceLoadResult)
            setState(uiModel)
        }
    }

    /**
     * Sends a one-off snackbar event with the generic list error text. It launches its own
     * coroutine to do so.
     */
    private fun sendDataLoadingError() {
        launch {
            shootEvent(
                ShowSnack(
                    resourceProvider.getString(R.string.book_list_error_unknown),
                )
            )
        }
    }

    /**
     * The placeholder shown until loading finishes: the series subtitle row with null extra
     * arguments, followed by one shimmer block.
     */
    override fun createInitialState(): SequenceUiState {
        return SequenceUiState(
            listOf(
                SubtitleRowItem(
                    R.string.book_card_serie,
                    null,
                    null,
                ),
                BookShimmersContainerItem(),
            ),
        )
    }

    override fun onBookItemClick(
        bookId: Long,
        isAudio: Boolean,
        isAnyPodcast: Boolean,
        booksContainerType: BooksContainerType,
        clickedBookInfo: BookInfoDomain,
    ) {
        // Opens the clicked book's card with shouldOpen set to false and no openFrom value, and
        // records the book card as the source in the history.
        navigator.openBookCardFragment(
            bookId = bookId,
            shouldOpen = false,
            isAudio = isAudio,
            isAnyPodcast = isAnyPodcast,
            openFrom = null,
            sourceInternalHistory = SourceInternal.BookCard().asHistory()
        )
    }

    /**
     * Only the action that opens a sequence's book list is handled. Any other action type does
     * nothing.
     */
    override fun onClick(type: ActionType) {
        if (type is ActionType.OpenSequenceBookListScreen) {
            navigator.openSequence(
                sequenceId = type.sequenceId,
                sequenceName = type.sequenceName,
                sourceInternal = SourceInternal.BookCard()
            )
        }
    }
}
