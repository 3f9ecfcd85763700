/*
 * Turns a chosen book section into a flow of book lists and a flow of load states for a view
 * model. initSubscribe must run first: it stores the section, picks the postponed repository or
 * the general pagination repository, and starts two collectors on the IO dispatcher. One collector
 * relays the repository's state and the other turns its books into MyBookType lists. load,
 * loadMore and refreshList map the section to a URL and ask the repository for network pages,
 * except Downloaded, which is read once through a use case and written straight into books.
 */
package ru.calvovel.android.user.mybooks.presentation.pagination

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.domain.PostponedBookListFoundationRepository
import ru.calvovel.android.ralvifen.models.BooksRetrieveError
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.NoConnectionError
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.user.mybooks.data.RepositoryConstants
import ru.calvovel.android.user.mybooks.domain.usecase.GetDownloadedBooksUseCase
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType
import ru.calvovel.android.userlocalbook.domain.GetUserUploadArtsUseCase

class BookListPaginatorImpl(
    private val artListPaginationFoundationRepository: ArtListPaginationFoundationRepository,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val getDownloadedBooksUseCase: GetDownloadedBooksUseCase,
    private val postponedBookListFoundationRepository: PostponedBookListFoundationRepository,
    private val getUserUploadArtsUseCase: GetUserUploadArtsUseCase,
) : BookListPaginator {

    /**
     * Both are set only by initSubscribe; load, loadMore, hasMore and refreshList read them and
     * would throw if called before it.
     */
    private lateinit var bookSectionType: BookSectionType
    private lateinit var paginationRepository: ArtListPaginationFoundationRepository

    /**
     * Null means no list yet; load and refreshList reset it to null before reading downloaded
     * books.
     */
    override val books: MutableStateFlow<List<MyBookType>?> = MutableStateFlow(null)
    override val state: MutableStateFlow<State> = MutableStateFlow(Loading)

    /**
     * Runs until the launching scope is cancelled; collectLatest abandons work on an older
     * emission as soon as a newer one arrives.
     */
    private suspend fun collectBooks() {
        if (bookSectionType is BookSectionType.Cloud) {
            // For Cloud, a new page list or a new uploads list each triggers a recombination, and
            // identical combined results are skipped.
            combine(
                paginationRepository.books,
                getUserUploadArtsUseCase().distinctUntilChanged(),
                BookListPaginatorImplCollectBooksClosure2()
            ).distinctUntilChanged().collectLatest(BookListPaginatorImplCollectBooksClosure3(this))
        } else {
            BookListPaginatorImplCollectBooksInlinedMapClosure(paginationRepository.books)
                .distinctUntilChanged()
                .collectLatest(BookListPaginatorImplCollectBooksClosure5(this))
        }
    }

    // Downloaded books come from local storage instead of a remote list endpoint.
    private suspend fun getDownloadedBooks() {
        // Failures become states: no connection, an HTTP failure with its code and message, or any
        // other failure as an error with code 0 and an empty message.
        when (val either = getDownloadedBooksUseCase()) {
            is Either.Left -> when (val failure = either.value) {
                is NetworkFailure.NoConnection -> state.emit(NoConnectionError)
                is NetworkFailure.HttpFailure -> state.emit(BooksRetrieveError(failure.code, failure.message))
                else -> state.emit(BooksRetrieveError(0, String()))
            }

            is Either.Right -> {
                val list = either.value
                // Callers run on the IO dispatcher, so the emission is moved to the UI dispatcher
                // here.
                withContext(dispatcherProvider.ui()) {
                    books.emit(listOf(MyBookType.BookDomain(list)))
                }
            }
        }
    }

    /**
     * Downloaded maps to a marker string that load and refreshList compare against, so no page
     * request is made for it.
     */
    private fun getSectionUrl(bookSectionType: BookSectionType): String = when (bookSectionType) {
        BookSectionType.Cloud -> "/api/users/me/arts/upload"
        BookSectionType.ReadListen -> "/api/users/me/arts/in-progress"
        // The postponed URL comes from the postponed repository, so load and refreshList can
        // recognise that section by comparing against it.
        BookSectionType.Postponed -> postponedBookListFoundationRepository.postponedUrl
        BookSectionType.Archive -> "/api/users/me/arts/archive"
        is BookSectionType.Shelves -> RepositoryConstants.getShelfBookListUrl(bookSectionType.shelvesId)
        BookSectionType.Purchased -> "/api/users/me/arts"
        BookSectionType.InLibrary -> "/api/users/me/arts/library"
        BookSectionType.Read -> "/api/users/me/arts/finished"
        BookSectionType.BySubscription -> "/api/users/me/partner-subscribed-arts"
        BookSectionType.Downloaded -> DOWNLOADED
        BookSectionType.Lists -> NULL_LISTS
    }

    override fun initSubscribe(
        viewModelScope: CoroutineScope,
        bookSectionType: BookSectionType,
    ) {
        this.bookSectionType = bookSectionType
        // With Postponed, the state, books, hasMore and paging calls all go to that repository
        // instead of the general one.
        paginationRepository =
            if (bookSectionType == BookSectionType.Postponed) postponedBookListFoundationRepository else artListPaginationFoundationRepository
        // The two collectors are launched separately so that state and books are collected at the
        // same time.
        viewModelScope.launch(dispatcherProvider.io()) {
            paginationRepository.state.collectLatest(BookListPaginatorImplInitSubscribeClosure1x1(this@BookListPaginatorImpl))
        }

        viewModelScope.launch(dispatcherProvider.io()) { collectBooks() }
    }

    override suspend fun load() {
        when (val url = getSectionUrl(bookSectionType)) {
            DOWNLOADED -> {
                books.value = null
                getDownloadedBooks()
            }

            else -> {
                // For the postponed section, load requests nothing, while refreshList still
                // reloads it with the postponed URL.
                if (url != postponedBookListFoundationRepository.postponedUrl) {
                    paginationRepository.load(
                        url, CachePolicy.NETWORK, SaveBookPolicy.Default
                    )
                }
            }
        }
    }

    override fun hasMore(): Boolean = paginationRepository.hasMore()

    override suspend fun loadMore() {
        // Paging is skipped for Postponed, even though hasMore still asks the postponed
        // repository.
        if (bookSectionType != BookSectionType.Postponed)
            paginationRepository.loadMore(cachePolicy = CachePolicy.NETWORK, saveBookPolicy = SaveBookPolicy.Default)
    }

    override suspend fun refreshList() {
        // Downloaded is re-read from local storage; every other section, postponed included,
        // reloads its first page from the network.
        when (getSectionUrl(bookSectionType)) {
            DOWNLOADED -> {
                books.value = null
                getDownloadedBooks()
            }

            else -> {
                paginationRepository.load(
                    getSectionUrl(bookSectionType), CachePolicy.NETWORK, SaveBookPolicy.Default
                )
            }
        }
    }

    companion object {
        // Placeholder section URLs for sections without a remote endpoint.
        private const val DOWNLOADED = "downloaded"
        private const val NULL_LISTS = "null"
    }
}
