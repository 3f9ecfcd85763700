/*
 * Loads the secret room slider's books, turns them into SecretBook tiles and publishes two states:
 * secretBooksState for the tiles and button label, and the inherited uiState for the block as a
 * whole. Each load first resets the tiles to loading, fetches through the repository, and on
 * success rebuilds the tiles, keeping any ids revealed earlier. A click on a hidden tile reveals
 * it, and a click on a revealed tile opens that book. The main button reveals all tiles, or opens
 * the full list once more than one tile is revealed. Safe mode changes arrive through
 * updateUiStateForSafeModeChange, because init registers this object with the adult content
 * manager.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.ralvifen.models.BooksRetrieveError
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.commons.extensions.toCommonArtsUrl
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.analytic.HomepageType
import ru.calvovel.android.shared.homepage.analytic.VitrinaClickData
import ru.calvovel.android.shared.homepage.analytic.getTypeForAnalytics
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSecretRoomSlider
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.strings.R

// MIN_NUM_OF_REVEALED_BOOKS_FOR_OPENING_LIST stands in SecretRoomViewHolderViewModelKt.kt (this file's facade).

class SecretRoomViewHolderViewModel(
    override val homepageAnalytic: HomepageAnalytic,
    override val dispatcherProvider: CoroutineDispatcherProvider,
    private val contentBlockSecretRoomSlider: ContentBlockSecretRoomSlider,
    private val appAnalytics: AppAnalytics,
    private val appNavigator: AppNavigator,
    private val bookListListeners: BookListListeners,
    private val artListFoundationRepository: ArtListFoundationRepository,
    private val tileAnalytics: TileAnalytics,
    adultContentManager: AdultContentManager,
    private val getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    private val artSliderItemMapper: ArtSliderItemMapper,
    private val homeTab: HomeTab
) : BlockViewModel<BlockLoadedState.SecretRoomLoadedState>() {

    /**
     * Starts in the loading state and only loadArts puts a loaded state here. The click and
     * safe-mode handlers change only a loaded state and leave any other state as it is.
     */
    private val secretRoomStateFlow: MutableStateFlow<SecretRoomBlockState> =
        MutableStateFlow(SecretRoomLoadingState)
    val secretBooksState: StateFlow<SecretRoomBlockState> = secretRoomStateFlow.asStateFlow()

    /**
     * Ids revealed by tile clicks or by the main button. Nothing here removes them, so a reload
     * keeps those tiles open.
     */
    private val revealedBookIds = mutableSetOf<Long>()
    /**
     * Domain records from the last successful load. The click handlers find a tile's full book
     * here by hubId, always while holding this list's lock.
     */
    private val bookInfoList = mutableListOf<MiniBookDomain>()

    /**
     * Registers for safe mode changes and then starts the first load. The load runs in a coroutine
     * on the io dispatcher, so init returns before any books arrive.
     */
    init {
        adultContentManager.addDelegate(this)
        loadArts(contentBlockSecretRoomSlider)
    }

    /**
     * Builds the click analytics payload from the tab's and block's names and titles. bookId may
     * be null.
     */
    internal fun prepareVitrinaClickData(
        homeTab: HomeTab,
        block: ContentBlockSecretRoomSlider,
        bookId: Long?,
        type: HomepageType
    ) = VitrinaClickData(
        name = homeTab.name,
        title = homeTab.title,
        blockName = block.name,
        blockTitle = block.title,
        id = bookId,
        clickOrigin = type,
    )

    fun loadArts(currentBlock: ContentBlockSecretRoomSlider) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Throws away the previous tiles whatever they were, so the UI shows loading during a
            // reload. If the load then fails, this loading state stays in place.
            secretRoomStateFlow.update { secretRoomBlockState ->
                SecretRoomLoadingState
            }
            val blockType = currentBlock
            // The result is an Either: Left holds an error and Right holds the list of books.
            val loadedBooks = artListFoundationRepository.loadBooks(
                url = blockType.contentUrl,
                saveBookPolicy = SaveBookPolicy.Default
            )
            when (loadedBooks) {
                is Either.Left -> {
                    // A BooksRetrieveError gives an empty block. Any other Left gives an error
                    // block that wraps a no-connection failure.
                    when (loadedBooks.value) {
                        is BooksRetrieveError -> {
                            uiState.update {
                                EmptyDataBlock()
                            }
                        }

                        else -> {
                            uiState.update {
                                ErrorBlock(
                                    CommonNetworkFailure.Foundation(
                                        NetworkFailure.NoConnection(
                                            IllegalStateException(
                                                "Could not load arts for slider"
                                            )
                                        )
                                    )
                                )
                            }
                        }
                    }
                }

                is Either.Right -> {
                    val arts: List<MiniBookDomain> = loadedBooks.value

                    // Replaces the whole list under the lock that the click handlers also take. A
                    // handler therefore sees either the old list or the new one, never a
                    // half-filled one.
                    synchronized(bookInfoList) {
                        bookInfoList.clear()
                        bookInfoList.addAll(arts)
                    }

                    // Safe mode is read once per load. Later changes reach the tiles only through
                    // updateUiStateForSafeModeChange.
                    val isSafeMode = getIsSafeModeUnspecifiedOrEnabledUseCase()

                    // A tile counts as revealed when its id is already in revealedBookIds. The
                    // last argument is the book's adult flag ANDed with safe mode, so it is false
                    // for every tile when safe mode is off.
                    val books: PersistentList<SecretBook> = arts.map { book ->
                        SecretBook(
                            book.hubId,
                            book.coverUrl,
                            book.coverHeight,
                            book.coverWidth,
                            book.isAdultContent,
                            revealedBookIds.contains(book.hubId),
                            book.isAdultContent && isSafeMode,
                        )
                    }.toPersistentList()

                    secretRoomStateFlow.update {
                        SecretRoomLoadedState(
                            books,
                            if (books.count { it.isRevealed } > 1) R.string.see_all_books_at_once else R.string.reveal_books
                        )
                    }

                    // The block state gets the raw domain list, not the tiles.
                    uiState.update {
                        LoadedBlock(
                            BlockLoadedState.SecretRoomLoadedState(
                                secretBooksList = arts
                            )
                        )
                    }
                }
            }
        }
    }

    fun onBookClick(
        secretBook: SecretBook,
        position: Int,
        homeTab: HomeTab,
        contentBlockSlider: ContentBlockSecretRoomSlider
    ) {
        // A revealed tile opens its book, and a hidden tile is revealed in place.
        if (secretBook.isRevealed) {
            // If the id is missing from the current list, for example after a reload dropped it,
            // the method returns without sending analytics or navigating.
            val book = synchronized(bookInfoList) {
                bookInfoList.find { it.hubId == secretBook.bookId }
            } ?: return

            // Analytics go out on an io coroutine. The navigation below runs at once on the
            // caller's thread and does not wait for them.
            viewModelScope.launch(dispatcherProvider.io()) {
                val data = prepareVitrinaClickData(
                    homeTab,
                    contentBlockSlider,
                    secretBook.bookId,
                    book.getTypeForAnalytics()
                )
                homepageAnalytic.sendOpenArt(data, position)
            }

            // Maps the domain book to a slider tile item so the shared book list listeners can
            // open it under this block's name.
            val itemModel = artSliderItemMapper.map(book)
            bookListListeners.onBookClick(
                artSliderTileItem = itemModel,
                listName = contentBlockSlider.name,
                position = position
            )
        } else {
            // The id is recorded before the state update. If the state is not loaded right now,
            // the update leaves it alone, but the next load still shows this tile as revealed.
            revealedBookIds.add(secretBook.bookId)
            secretRoomStateFlow.update { state ->
                if (state is SecretRoomLoadedState) {
                    // mutate returns a new persistent list in which only the matching tile is
                    // flipped. The label is then recounted, so the second reveal switches it to
                    // see_all_books_at_once.
                    val newBooks = state.books
                        .mutate { it.replaceAll(SecretBookRevealByIdOperator(secretBook)) }
                    SecretRoomLoadedState(
                        newBooks,
                        if (newBooks.count { it.isRevealed } > 1) {
                            R.string.see_all_books_at_once
                        } else {
                            R.string.reveal_books
                        },
                    )
                } else {
                    state
                }
            }
            // The swap click is reported only when the book is found. It uses the constructor's
            // homeTab and block rather than the method's parameters.
            val itemModel = synchronized(bookInfoList) {
                bookInfoList.find { it.hubId == secretBook.bookId }
            } ?: return
            homepageAnalytic.sendSwapArtClick(
                bookInfo = itemModel,
                tabName = this.homeTab.name,
                blockName = contentBlockSecretRoomSlider.name
            )
        }
    }

    fun onMainButtonCLick(block: ContentBlockSecretRoomSlider, homeTab: HomeTab) {

        // Counts 0 when the state is not loaded or the list is empty. For example, a loaded list
        // of five tiles with two revealed gives 2.
        val revealedCount = (secretRoomStateFlow.value as? SecretRoomLoadedState)?.let { secretBooksList ->
            secretBooksList.books
                .takeIf { it.isNotEmpty() }
                ?.count { book -> book.isRevealed == true }
        } ?: 0

        // The open-list analytics event is sent from a separate coroutine through the closure.
        // Navigation follows immediately and does not wait for it.
        if (revealedCount > 1) {
            appAnalytics.trackTapFullList(block.title)
            tileAnalytics.setInternalSourceByString(block.name)
            viewModelScope.launch(
                block = SecretRoomViewHolderViewModelOpenBookListScreenClosure(this, homeTab, block)
            )
            appNavigator.openFoundationList(
                url = (block.facetedContentUrl ?: block.contentUrl).toCommonArtsUrl(),
                title = block.title,
                listName = block.name
            )
        } else {
            secretRoomStateFlow.update { state ->
                if (state is SecretRoomLoadedState) {
                    // Ids are added inside the update lambda. The lambda may run again if the
                    // state changes concurrently, and adding to a set twice leaves the same set.
                    revealedBookIds.addAll(state.books.map { it.bookId })
                    val newBooks = state.books
                        .mutate { it.replaceAll(SecretBookRevealer()) }
                    SecretRoomLoadedState(
                        newBooks,
                        R.string.see_all_books_at_once,
                    )
                } else {
                    state
                }
            }
        }
    }

    /**
     * The policy argument is not passed on, because loadArts always uses SaveBookPolicy.Default.
     * The method returns once the load has been launched and does not wait for it to finish.
     */
    override suspend fun refreshBooks(policy: SaveBookPolicy) {
        loadArts(contentBlockSecretRoomSlider)
    }

    override fun updateUiStateForSafeModeChange(isSafeModeUnspecifiedOrEnabled: Boolean) {
        // Each tile's adult flag becomes its current value ANDed with the new setting. The reveal
        // flags and the label are kept as they are.
        secretRoomStateFlow.update { state ->
            if (state is SecretRoomLoadedState) {
                state.copy(books = state.books.mutate { books ->
                    books.replaceAll(AdultContentFilter(adultContent = isSafeModeUnspecifiedOrEnabled))
                })
            } else {
                state
            }
        }
    }
}
