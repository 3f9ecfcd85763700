/*
 * Holds app-wide book repositories built from Koin and assembles the shared MyBooksRepository from
 * the injected dependencies. Building myBooks reads every lazy delegate while the object is
 * initialized, so Koin must be started before anything touches this object. A content-language
 * callback registered at init clears the postponed and my-books lists in the background.
 * getAllMyBookList hands out a wrapped view of myBooks and keeps it in a soft-reference cache so
 * repeated calls share it.
 */
package ru.calvovel.android.ralvifen

import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.bookcompletestatus.domain.ReadProgressDelegatesWrapper
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.di.managers.BookDownloadManager
import ru.calvovel.android.core.models.book.domain.MyBookInfo
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.mybooks.MyBookListHolder
import ru.calvovel.android.mybooks.data.MyBooksRemoteDataSource
import ru.calvovel.android.network.observer.language.ContentLanguageCallback
import ru.calvovel.android.network.observer.language.ContentLanguageObserver
import ru.calvovel.android.ralvifen.domain.PostponedBookListFoundationRepository
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.ralvifen.repository.mybooks.MyBooksCachedDataSource
import ru.calvovel.android.ralvifen.repository.mybooks.MyBooksNoArchiveRepository
import ru.calvovel.android.ralvifen.repository.mybooks.MyBooksRepository
import ru.calvovel.android.ralvifen.repository.mybooks.SortedBookWrapper
import ru.calvovel.android.shared.lastopenedbook.domain.GetLastOpenedBookUseCase
import ru.calvovel.android.shared.lastopenedbook.domain.SetLastOpenedBookUseCase
import ru.calvovel.android.shelves.BookShelvesManager

/**
 * Public name for the postponed-books qualifier; the injection below passes the same text as a
 * literal.
 */
const val POSTPONED_REPOSITORY_SCOPE_NAME = "POSTPONED_REPOSITORY_SCOPE_NAME"

object BookRepositoryProvider: KoinComponent {
    /**
     * SupervisorJob keeps the scope alive after one launched clear fails, so later
     * clearUserListsCache calls still run.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val miniBookRepository: BookInfoRepository by inject<BookInfoRepository>()
    private val bookShelvesManager by inject<BookShelvesManager>()
    private val accountManager by inject<AccountManager>()
    private val myBooksRemoteDataSource by inject<MyBooksRemoteDataSource>()
    private val currentTimeProvider by inject<CurrentTimeProvider>()
    /**
     * Resolved with a named qualifier, so Koin must hold a definition registered under that exact
     * name; an unqualified definition does not match.
     */
    val postponedBooks: PostponedBookListFoundationRepository by inject<PostponedBookListFoundationRepository>(qualifier = named("POSTPONED_REPOSITORY_SCOPE_NAME"))
    private val bookConverter by inject<BookConverter>()
    /**
     * GlobalContext.get() runs while the object is initialized and throws if Koin has not been
     * started.
     */
    private val logger by GlobalContext.get().scopeRegistry.rootScope.inject<Logger>()
    private val bookRepository by inject<BookRepository>()
    private val myBooksCachedDataSource by inject<MyBooksCachedDataSource>()
    private val bookDownloadManager by inject<BookDownloadManager>()
    private val setLastOpenedBookUseCase by inject<SetLastOpenedBookUseCase>()
    private val getLastOpenedBookUseCase by inject<GetLastOpenedBookUseCase>()
    private val myBookListHolder by inject<MyBookListHolder>()
    private val readProgressDelegatesWrapper by inject<ReadProgressDelegatesWrapper>()
    /**
     * Passing each delegated property here forces every lazy inject above to resolve now, so a
     * missing definition fails at object creation rather than on first use.
     */
    val myBooks: MyBooksRepository = MyBooksRepository(
        bookInfoRepository = miniBookRepository,
        bookShelfManager = bookShelvesManager,
        remoteSource = myBooksRemoteDataSource,
        accountManager = accountManager,
        timeProvider = currentTimeProvider,
        bookConverter = bookConverter,
        logger = logger,
        bookRepository = bookRepository,
        localSource = myBooksCachedDataSource,
        bookDownloadManager = bookDownloadManager,
        setLastBookOpenedUseCase = setLastOpenedBookUseCase,
        getLastBookOpenedUseCase = getLastOpenedBookUseCase,
        myBookListHolder = myBookListHolder,
        readProgressDelegatesWrapper = readProgressDelegatesWrapper
    )
    /**
     * Maps cache ids to soft references whose values are cast back to BookFlowRepository on read.
     */
    private val repositoryCache = mutableMapOf<String, SoftReference<*>>()

    init {
        ContentLanguageObserver.addContentLanguageCallback(object : ContentLanguageCallback {
            override fun onContentLanguageUpdated() {
                clearUserListsCache()
            }
        })
    }

    /**
     * Returns at once; the coroutine clears postponed books before my books, and an exception from
     * the first clear skips the second.
     */
    fun clearUserListsCache() {
        coroutineScope.launch {
            postponedBooks.clear()
            myBooks.clear()
        }
    }

    // Cached through a soft reference, so a new wrapper is built once the old one has been collected
    fun getAllMyBookList(): BookFlowRepository<MyBookInfo> {
        // Throws NullPointerException if no id is available for the all-my-books list.
        val key = LTCacheIds.idForAllMyBookList()!!
        // Null both for a key never stored and for a cleared soft reference, and either case falls
        // through to a rebuild.
        val repository = repositoryCache[key]?.get() as BookFlowRepository<MyBookInfo>?
        repository?.let { return it }
        // Each rebuild wraps the same shared myBooks instance, so only the wrapper layers are
        // replaced.
        return SortedBookWrapper(MyBooksNoArchiveRepository(myBooks))
            .also { repositoryCache[key] = SoftReference(it) }
    }
}
