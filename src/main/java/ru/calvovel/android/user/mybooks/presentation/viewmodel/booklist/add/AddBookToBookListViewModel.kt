/*
 * Backs a screen for adding one book, identified by bookId, to one or more of the user's book
 * lists. A single coroutine merges the inherited bookLists flow with the listener's selection
 * events and turns both into AddBookToBookListState values. Selection toggles update two sets of
 * ids, which feed the rebuilt list items and the add button's enabled flag. Adding and list
 * creation both check the UGCAuth test and the user's isAutoUser flag first, and show the auth
 * screen instead when both are true.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.add

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.events.AddBookToBookListClick
import ru.calvovel.android.analytic.manager.events.track
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.core.models.book.BookList
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shelves.repository.BookListReadOnlyRepository
import ru.calvovel.android.strings.R
import ru.calvovel.android.user.mybooks.domain.usecase.AddBookToBookShelfUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetListsUseCase
import ru.calvovel.android.user.mybooks.launcher.CreateBookListLauncher
import ru.calvovel.android.user.mybooks.presentation.factory.booklist.AddBookToBookListDelegateAdapterItemFactory
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.listener.SelectBookListListener
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.CreateBookListListener
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.item.BookListPlaceholderDelegateAdapterItem
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.core.AbsBookListViewModel
import java.util.concurrent.CopyOnWriteArraySet

class AddBookToBookListViewModel(
    getListsUseCase: GetListsUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    bookListReadOnlyRepository: BookListReadOnlyRepository,
    logger: Logger,

    val selectBookListListener: SelectBookListListener,
    private val bookId: Long,
    private val factory: AddBookToBookListDelegateAdapterItemFactory,
    private val createBookListLauncher: CreateBookListLauncher,
    private val addBookToBookShelfUseCase: AddBookToBookShelfUseCase,
    private val getListBookInfoUseCase: GetListBookItemUseCase,
    private val analyticManager: AnalyticManager,
    private val accountDependencyProvider: AccountDependencyProvider,
    private val getUserUseCase: GetUserUseCase,
    private val abTestService: AbTestService,
) : AbsBookListViewModel<AddBookToBookListState>(
    coroutineDispatcherProvider,
    logger,
    bookListReadOnlyRepository,
    getListsUseCase
), CreateBookListListener {

    /**
     * Ids of the currently ticked lists; these are passed to the factory and to the add use case,
     * and an empty set disables the add button.
     */
    private val selectedListIds: CopyOnWriteArraySet<Long> = CopyOnWriteArraySet<Long>()
    /**
     * Server ids of the same ticked lists, updated in the same steps as selectedListIds.
     */
    private val selectedServerIds: CopyOnWriteArraySet<Long> = CopyOnWriteArraySet<Long>()

    init {
        launch(coroutineDispatcherProvider.io()) {
            // Both flows go into one collector and are told apart by runtime type: a Pair is a
            // selection event and a List is a fresh set of book lists. Any other value is ignored.
            merge(
                selectBookListListener.event,
                bookLists,
            ).collect { result ->
                when (result) {
                    is Pair<*, *> -> collectSelectedBookLists(result as Pair<BookList, Boolean>)
                    is List<*> -> collectBookLists(result as List<BookList>)
                }
            }
        }
    }

    /**
     * An empty list gives Empty rather than a Loaded state with no items. Otherwise the items are
     * built with the current selection, so ticks survive a reload.
     */
    private suspend fun collectBookLists(list: List<BookList>) {
        if (list.isEmpty()) {
            setState(AddBookToBookListState.Empty)
        } else {
            setState(
                AddBookToBookListState.Loaded(
                    isEnabledAddButton = selectedListIds.isNotEmpty(),
                    items = factory.create(list, selectedListIds),
                )
            )
        }
    }

    /**
     * Adding to or removing from a set is idempotent, so a repeated select or deselect for the
     * same list leaves the sets unchanged.
     */
    private suspend fun collectSelectedBookLists(result: Pair<BookList, Boolean>) {
        val bookListId = result.first.id
        val bookListServerId = result.first.serverId
        val isSelected = result.second
        if (isSelected) {
            selectedListIds.add(bookListId)
            selectedServerIds.add(bookListServerId)
        } else {
            selectedListIds.remove(bookListId)
            selectedServerIds.remove(bookListServerId)
        }
        // The rebuild happens only in the Loaded state, so a tick arriving during shimmer or an
        // error keeps that state. The selection is still recorded and shows up on the next list
        // emission.
        if (currentStateValue is AddBookToBookListState.Loaded) {
            setState(
                uiState = AddBookToBookListState.Loaded(
                    isEnabledAddButton = selectedListIds.isNotEmpty(),
                    items = factory.create(
                        bookLists = bookLists.value,
                        selectedBookLists = selectedListIds,
                    ),
                )
            )
        }
    }

    private suspend fun processError(failure: NetworkFailure) {
        logger.w(failure.exception, TAG, "Failure while taking book lists")
        setState(AddBookToBookListState.Error)
    }

    /**
     * The screen starts with SHIMMER_COUNT placeholder rows, which here is 6.
     */
    override fun createInitialState(): AddBookToBookListState =
        AddBookToBookListState.ShimmerLoading(
            List(SHIMMER_COUNT) {
                BookListPlaceholderDelegateAdapterItem()
            }
        )

    /**
     * onEnd runs only on the add path, on the io dispatcher, after the use case returns. The auth
     * path never calls it. The analytics event is skipped when no book info is found, but the add
     * still happens.
     */
    fun addBookToBookList(source: SourceInternal, onEnd: () -> Unit) {
        launch(coroutineDispatcherProvider.io()) {
            if (abTestService.isFeatureEnabled(ABTest.UGCAuth) && getUserUseCase()?.isAutoUser() == true) {
                accountDependencyProvider.showAuth(SourceInternal.BookCard(), null, R.string.enter_to_add_to_the_list, true)
            } else {
                val book = getListBookInfoUseCase(bookId)
                if (book != null) {
                    analyticManager.track(AddBookToBookListClick(bookId, source, book.getArtType()))
                }
                addBookToBookShelfUseCase(bookId, selectedListIds, selectedServerIds)
                onEnd()
            }
        }
    }

    /**
     * Loading is skipped once lists are shown, so calling this again does not replace a Loaded
     * state that holds the user's ticks.
     */
    fun loadBookLists() {
        if (currentStateValue !is AddBookToBookListState.Loaded) {
            loadBookLists(refresh = false, ::processError)
        }
    }

    override fun onCreateListSelected() {
        openCreateBookListScreen()
    }

    fun openCreateBookListScreen() {
        viewModelScope.launch {
            // This is the negation of the check in addBookToBookList, so the same users who are
            // sent to auth there are sent to auth here, just with a different message.
            if (!abTestService.isFeatureEnabled(ABTest.UGCAuth) || getUserUseCase()?.isAutoUser() != true) {
                createBookListLauncher.launch()
            } else {
                accountDependencyProvider.showAuth(SourceInternal.BookCard(), null, R.string.enter_to_create_a_list, true)
            }
        }
    }

    private companion object {
        const val TAG = "AddBookToBooksListViewModel"
        const val SHIMMER_COUNT = 6
    }

}
