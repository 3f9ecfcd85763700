/*
 * Builds the store screen's content blocks by starting one loader per requested block type and
 * collecting their results into a keyed wait group. getMainTabBlocks takes the ordered type list
 * from StoreTypesManager, runs each loader in its own coroutine, and each loader reports its block
 * to a MapWaitGroup under its StoreContentType. The collected map is then read back in the
 * requested order, filtered, and wrapped in a RepositoryResponse. syncMainTab fills
 * lastMainTabResponse ahead of time, and getMainTabBlocks hands that stored HOME result out once.
 * Genre rows, quotes, stories, banners and selections have their own entry points that reuse the
 * same loaders.
 */
package ru.calvovel.android.store.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import ru.calvovel.android.ralvifen.BookRepositoryProvider
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.helpers.BooksRequestSortOrder
import ru.calvovel.android.core.models.Banner
import ru.calvovel.android.core.models.BaseGenre
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.BookSelection
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.store.data.loaders.BannersLoader
import ru.calvovel.android.store.data.loaders.FourBooksBannerLoader
import ru.calvovel.android.store.data.loaders.GenresLoader
import ru.calvovel.android.store.data.loaders.QuotesLoader
import ru.calvovel.android.store.data.loaders.SelectionsLoader
import ru.calvovel.android.store.data.loaders.StoriesLoader
import ru.calvovel.android.store.data.loaders.books.BooksLoader
import ru.calvovel.android.store.di.StoreDependencyProvider
import kotlin.math.min

/**
 * Holds the long-lived loaders and one IO-dispatched scope that every BooksLoader, banner, stories
 * and four-books loader created here is bound to, whatever scope the caller passes in.
 */
class MainTabLoader(
    private val adultContentManager: AdultContentManager,
    private val storeTypesManager: StoreTypesManager,
    storeDependencyProvider: StoreDependencyProvider,
) {
    private val selectionsLoader = SelectionsLoader()
    /**
     * Created once per instance and never cancelled here, so work launched on it, including
     * syncMainTab, can outlive the caller's scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val storiesLoader = StoriesLoader(scope)
    private val bannersLoader = BannersLoader(scope, storeDependencyProvider)
    private val fourBooksBannerLoader = FourBooksBannerLoader(scope)
    /**
     * Read once at construction; every aCurrentType lookup in getMainTabBlocks uses this captured
     * config rather than re-reading CoreDependencyStorage.
     */
    private val appTypeConfig = CoreDependencyStorage.coreDependency.appTypeConfig
    private val quotesLoader = QuotesLoader()
    /**
     * Result wrapper for getMainTabBlocks: error is true when no real content block survived
     * filtering, data keeps all surviving blocks in requested order, and fromCache is true if at
     * least one of them came from cache.
     */
    data class RepositoryResponse<T>(
        val error: Boolean,
        val data: T,
        val fromCache: Boolean
    )
    /**
     * Written only by syncMainTab and cleared by getMainTabBlocks when a foreign-scope HOME
     * request consumes it; no lock guards it, so the two run in whatever order their coroutines
     * get.
     */
    private var lastMainTabResponse: RepositoryResponse<List<MainBlock>>? = null

    /**
     * Shared body for every book-row type: fetches the first page and reports a BookList block
     * under storeType, so the wait group's key is the requested type even when several types use
     * the same repository kind.
     */
    private suspend fun loadBooks(
        waitGroup: MapWaitGroup<StoreContentType, MainBlock>,
        storeType: StoreContentType,
        bookLoader: BooksLoader,
        refresh: Boolean,
        smallTopMargin: Boolean = false,
    ) {
        // Requests 10 items from offset 0; the first pair value may be null and is passed through
        // as a null list, which the block's own validity check later judges.
        val bookList = bookLoader.getBooks(0, 10, refresh)
        val block =
            MainBlock.BookList(
                storeType,
                bookList.first?.toMutableList(),
                bookList.second,
                bookLoader.repo,
                smallTopMargin,
            )
        // Reporting to the group is the last step; if getBooks throws, done is never called for
        // this type.
        waitGroup.done(storeType, block)
    }

    /**
     * Loads one genre's first 10 popular books and reports them keyed by the genre, together with
     * the second result value and the repository so the UI row can page further from the same
     * source.
     */
    internal suspend fun loadGenreBooks(
        group: MapWaitGroup<BaseGenre, Triple<List<BookMainInfo>?, Boolean, BookFlowRepository>>,
        genre: BaseGenre,
        refresh: Boolean,
        genreBooksMaxCount: Int,
    ) {
        // A fresh loader per genre, bound to the class scope, with genreBooksMaxCount passed to
        // the repository as its limit.
        val loader =
            BooksLoader(
                scope,
                BookRepositoryProvider.getGenreBooksWithSortOrderRepo(
                    genre,
                    genreBooksMaxCount,
                    BooksRequestSortOrder.POP,
                ),
            )
        val loadedBooks = loader.getBooks(0, 10, refresh)
        group.done(genre, Triple(loadedBooks.first, loadedBooks.second, loader.repo))
    }

    /**
     * Builds the header banner block from the banner list, its flag, and the id of the last banner
     * that was visible, so the carousel can be restored to it.
     */
    private suspend fun loadHeaderBanner(
        waitGroup: MapWaitGroup<StoreContentType, MainBlock>,
        refresh: Boolean,
    ) {
        val res = bannersLoader.getBanners(refresh)
        val block = MainBlock.HeaderBanners(res.first, lastVisibleBannerId, res.second)
        waitGroup.done(StoreContentType.banner, block)
    }

    /**
     * Quotes are keyed under quotesList; getQuotes relies on that key to read the block back.
     */
    private suspend fun loadQuotes(
        waitGroup: MapWaitGroup<StoreContentType, MainBlock>,
        refresh: Boolean,
    ) {
        val quotes = quotesLoader.load(refresh)
        val block = MainBlock.QuoteList(quotes)
        waitGroup.done(StoreContentType.quotesList, block)
    }

    /**
     * Stories are keyed under stories; getStories relies on that key, and getMainTabBlocks checks
     * this type as a predecessor to choose a small top margin.
     */
    private suspend fun loadStories(
        waitGroup: MapWaitGroup<StoreContentType, MainBlock>,
        refresh: Boolean,
    ) {
        val storiesRes = storiesLoader.load(refresh)
        val block = MainBlock.Stories(storiesRes.first, storiesRes.second)
        waitGroup.done(StoreContentType.stories, block)
    }

    /**
     * Returns genre rows for one page of genres. A null loader result gives an empty list, and
     * genres left empty by the adult filter also give an empty list without starting any loads.
     */
    suspend fun getGenresBooks(
        scope: CoroutineScope,
        refresh: Boolean,
        offset: Int,
        count: Int,
        genreBooksMaxCount: Int,
    ): List<MainBlock.GenreBookList>? {
        GenresLoader().load(refresh, offset, count)?.let {
            val genres =
                it
                    .filter { genre ->
                        !adultContentManager.isForbbidenGenre(genre.id) || adultContentManager.isAdultContentEnabled()
                    }
            if (genres.isEmpty()) return emptyList()

            // The group expects exactly as many results as loads launched, so its size must match
            // the sublist below; a mismatch would leave waitMap out of step with the launched
            // coroutines.
            val genGroup =
                MapWaitGroup<BaseGenre, Triple<List<BookMainInfo>?, Boolean, BookFlowRepository>>(
                    min(count, genres.size),
                )
            // Only the first count filtered genres are loaded. For example, count 3 and 5
            // surviving genres launch 3 loads on the caller's scope into a group of 3.
            genres.subList(0, min(count, genres.size)).forEach { genre ->
                scope.launch { loadGenreBooks(genGroup, genre, refresh, genreBooksMaxCount) }
            }
            val bookMap = genGroup.waitMap()
            val genGroups = mutableListOf<MainBlock.GenreBookList>()
            // Walks the filtered genres in order so rows keep the loader's order; genres that were
            // not loaded have no map entry and would be skipped anyway.
            genres.forEachIndexed { index, genre ->
                if (index >= count) return@getGenresBooks genGroups
                val genreData = bookMap[genre]
                // A genre whose book list is null or empty gets no row, so the result can be
                // shorter than count.
                if (genreData != null && genreData.first?.isNotEmpty() == true) {
                    genGroups.add(
                        MainBlock.GenreBookList(
                            genre,
                            genreData.first?.toMutableList(),
                            genreData.second,
                            genreData.third,
                        ),
                    )
                }
            }
            return genGroups
        }
        return emptyList()
    }

    /**
     * Builds the ordered block list for one store type. A stored HOME result may be returned first
     * without any loading; otherwise every requested type is loaded concurrently and the result is
     * assembled in requested order.
     */
    suspend fun getMainTabBlocks(
        scope: CoroutineScope,
        type: StoreTypesManager.StoreType,
        refresh: Boolean,
    ): RepositoryResponse<List<MainBlock>> {
        if (type == StoreTypesManager.StoreType.HOME) {
            lastMainTabResponse?.let {
                // Only a caller with a scope other than the class's own IO scope gets the cached
                // HOME result. The cache is cleared as it is handed out, so the result is served
                // at most once; a refresh drops it and reloads. The background sync in syncMainTab
                // passes this.scope, so it never reads the cache and always reloads.
                if (scope != this.scope) {
                    lastMainTabResponse = null
                    if (!refresh) return@getMainTabBlocks it
                }
            }
        }
        // This list fixes both the number of loads and the final order of blocks; the wait group
        // is sized from it.
        val requestedContent = storeTypesManager.getTypes(type)

        val storeGroup =
            MapWaitGroup<StoreContentType, MainBlock>(
                requestedContent.size,
            )
        // One async per requested type, started on the caller's scope; awaitAll below waits for
        // them all before the map is read.
        requestedContent.mapIndexed { i, block ->
            scope.async {
                // Read per block inside the coroutine, unlike appTypeConfig, and used only by the
                // draft tag rows.
                val aType = CoreDependencyStorage.coreDependency.aType
                // The type just before this one in the requested order, or null for the first
                // entry; for example, in [stories, popularBooks] the popularBooks entry at index 1
                // sees stories.
                val prevStoreType = requestedContent.getOrNull(i - 1)
                when (block) {
                    StoreContentType.banner -> loadHeaderBanner(storeGroup, refresh)
                    // Needs no loading: the block is reported at once with a fixed true flag.
                    StoreContentType.megafonOffer -> storeGroup.done(block, MainBlock.MegafonBlock(true))
                    StoreContentType.stories -> loadStories(storeGroup, refresh)
                    StoreContentType.recommendationBooks -> {
                        val booksLoader = BooksLoader(this@MainTabLoader.scope,
                            BookRepositoryProvider.getRecommendBooksRepo(appTypeConfig.aCurrentType)
                            )
                        loadBooks(
                            storeGroup,
                            block,
                            booksLoader,
                            refresh,
                            prevStoreType == StoreContentType.stories,
                        )
                    }
                    StoreContentType.recommendationAudios -> {
                        val booksLoader = BooksLoader(
                            this@MainTabLoader.scope,
                            BookRepositoryProvider.getRecommendBooksRepo(2)
                        )
                        loadBooks(storeGroup, block, booksLoader, refresh)
                    }
                    StoreContentType.popularBooks -> {
                        val booksLoader = BooksLoader(
                            this@MainTabLoader.scope,
                            BookRepositoryProvider.getPopularBooksRepo(appTypeConfig.aCurrentType)
                        )
                        loadBooks(
                            storeGroup,
                            block,
                            booksLoader,
                            refresh,
                            prevStoreType == StoreContentType.stories,
                        )
                    }
                    StoreContentType.popularAudios -> {
                        val booksLoader = BooksLoader(
                            this@MainTabLoader.scope,
                            BookRepositoryProvider.getPopularBooksRepo(2)
                        )
                        loadBooks(storeGroup, block, booksLoader, refresh)
                    }
                    StoreContentType.belverexCollection -> {
                        val booksLoader = BooksLoader(
                            this@MainTabLoader.scope,
                            BookRepositoryProvider.getBookCollectionRepo(
                                100111,
                                BooksRequestSortOrder.POP
                            )
                        )
                        loadBooks(storeGroup, block, booksLoader, refresh)
                    }
                    StoreContentType.editorsChoose -> {
                        val booksLoader = BooksLoader(
                            this@MainTabLoader.scope,
                            BookRepositoryProvider.getInterestingBooksRepo(appTypeConfig.aCurrentType)
                        )
                        loadBooks(
                            storeGroup,
                            block,
                            booksLoader,
                            refresh,
                            prevStoreType == StoreContentType.stories,
                        )
                    }
                    StoreContentType.editorsAudioChoose -> {
                        val booksLoader = BooksLoader(
                            this@MainTabLoader.scope,
                            BookRepositoryProvider.getInterestingBooksRepo(2)
                        )
                        loadBooks(storeGroup, block, booksLoader, refresh)
                    }
                    StoreContentType.newBooks -> {
                        val booksLoader = BooksLoader(
                            this@MainTabLoader.scope,
                            BookRepositoryProvider.getRecentBooksRepo(appTypeConfig.aCurrentType)
                        )
                        loadBooks(storeGroup, block, booksLoader, refresh)
                    }
                    StoreContentType.newAudios -> {
                        val booksLoader = BooksLoader(
                            this@MainTabLoader.scope,
                            BookRepositoryProvider.getRecentBooksRepo(2)
                        )
                        loadBooks(storeGroup, block, booksLoader, refresh)
                    }
                    StoreContentType.soonInMarket -> {
                        val booksLoader = BooksLoader(
                            this@MainTabLoader.scope,
                            BookRepositoryProvider.getBookCollectionRepo(
                                18,
                                BooksRequestSortOrder.POP
                            )
                        )
                        loadBooks(storeGroup, block, booksLoader, refresh)
                    }
                    StoreContentType.fourBooksOfferBanner ->
                        loadFourBooksOfferBanner(
                            storeGroup,
                            refresh,
                        )
                    StoreContentType.recommendationEbooks -> {
                        val booksLoader = BooksLoader(
                            this@MainTabLoader.scope,
                            BookRepositoryProvider.getRecommendBooksRepo(1)
                        )
                        loadBooks(
                            storeGroup,
                            block,
                            booksLoader,
                            refresh,
                        )
                    }
                    StoreContentType.popularEbooks -> {
                        val booksLoader = BooksLoader(
                            this@MainTabLoader.scope,
                            BookRepositoryProvider.getPopularBooksRepo(1)
                        )
                        loadBooks(
                            storeGroup,
                            block,
                            booksLoader,
                            refresh,
                        )
                    }
                    StoreContentType.newEbooks -> {
                        val booksLoader = BooksLoader(
                            this@MainTabLoader.scope,
                            BookRepositoryProvider.getRecentBooksRepo(1)
                        )
                        loadBooks(storeGroup, block, booksLoader, refresh)
                    }
                    StoreContentType.editorsEbooksChoose -> {
                        val booksLoader = BooksLoader(
                            this@MainTabLoader.scope,
                            BookRepositoryProvider.getInterestingBooksRepo(1)
                        )
                        loadBooks(storeGroup, block, booksLoader, refresh)
                    }
                    // draftBooks and draftNew build the same tag repository with the same
                    // arguments and NEW order, so both rows show the same list under different
                    // keys.
                    StoreContentType.draftBooks -> {
                        val booksLoader = BooksLoader(
                            this@MainTabLoader.scope,
                            BookRepositoryProvider.getTagBooksWithSortOrderRepo(
                                223845,
                                aType,
                                BooksRequestSortOrder.NEW
                            )
                        )
                        loadBooks(storeGroup, block, booksLoader, refresh)
                    }
                    StoreContentType.draftNew -> {
                        val booksLoader = BooksLoader(
                            this@MainTabLoader.scope,
                            BookRepositoryProvider.getTagBooksWithSortOrderRepo(
                                223845,
                                aType,
                                BooksRequestSortOrder.NEW
                            )
                        )
                        loadBooks(storeGroup, block, booksLoader, refresh)
                    }
                    // Same tag and aType as the draft rows above, but sorted by POP.
                    StoreContentType.draftPop -> {
                        val booksLoader = BooksLoader(
                            this@MainTabLoader.scope,
                            BookRepositoryProvider.getTagBooksWithSortOrderRepo(
                                223845,
                                aType,
                                BooksRequestSortOrder.POP
                            )
                        )
                        loadBooks(storeGroup, block, booksLoader, refresh)
                    }
                    StoreContentType.podcastPop -> {
                        val booksLoader = BooksLoader(
                            this@MainTabLoader.scope,
                            BookRepositoryProvider.getPopularBooksRepo(10)
                        )
                        loadBooks(
                            storeGroup,
                            block,
                            booksLoader,
                            refresh,
                        )
                    }
                    StoreContentType.podcastBooks -> {
                        val booksLoader = BooksLoader(
                            this@MainTabLoader.scope,
                            BookRepositoryProvider.getRecentBooksRepo(10)
                        )
                        loadBooks(
                            storeGroup,
                            block,
                            booksLoader,
                            refresh,
                        )
                    }
                    // podcastNew uses the same recent-books repository arguments as podcastBooks,
                    // so the two keys get the same contents.
                    StoreContentType.podcastNew -> {
                        val booksLoader = BooksLoader(
                            this@MainTabLoader.scope,
                            BookRepositoryProvider.getRecentBooksRepo(10)
                        )
                        loadBooks(
                            storeGroup,
                            block,
                            booksLoader,
                            refresh,
                        )
                    }
                    else -> storeGroup.done(block, MainBlock.AnyBlock(block))
                }
            }
        }.awaitAll()
        // Read only after awaitAll, so every branch has already reported its block by the time the
        // map is used.
        val waitMap = storeGroup.waitMap()
        // Mapping over requestedContent restores the requested order no matter which load finished
        // first; types with no entry are dropped, as are blocks that are invalid or flagged as
        // errors.
        val result =
            requestedContent.mapNotNull { waitMap[it] }.filter { block ->
                block.isValid() && !block.isError()
            }
        // Banner-like blocks alone do not count as content
        val contentBlocks =
            result.filter {
                // listenBanner, fourBooksOfferBanner and megafonOffer are excluded here; any other
                // block type that passed the filter counts.
                it.storeType != StoreContentType.listenBanner &&
                    it.storeType != StoreContentType.fourBooksOfferBanner &&
                    it.storeType != StoreContentType.megafonOffer
            }

        // error is set when nothing but these banner types survived, including when every block
        // was dropped; result is still returned in full, so a caller can show the banners
        // alongside the error state.
        return RepositoryResponse(contentBlocks.isEmpty(), result, result.any { it.fromCache })
    }

    /**
     * Loads quotes directly in the calling coroutine through a one-slot group and returns the
     * block, or null if nothing was stored under quotesList.
     */
    suspend fun getQuotes(refresh: Boolean): MainBlock? {
        val storeGroup = MapWaitGroup<StoreContentType, MainBlock>(1)
        loadQuotes(storeGroup, refresh)
        val waitMap = storeGroup.waitMap()
        return waitMap[StoreContentType.quotesList]
    }

    /**
     * Always forces a refresh of stories, unlike getQuotes, which takes the flag from its caller.
     */
    suspend fun getStories(): MainBlock? {
        val storeGroup = MapWaitGroup<StoreContentType, MainBlock>(1)
        loadStories(storeGroup, true)
        val waitMap = storeGroup.waitMap()
        return waitMap[StoreContentType.stories]
    }

    /**
     * Loads the same collection as the belverexCollection row, but always with refresh and outside
     * any wait group, returning the block directly.
     */
    suspend fun loadBelverexCollection(): MainBlock.BookList {
        val booksLoader = BooksLoader(
            this@MainTabLoader.scope,
            BookRepositoryProvider.getBookCollectionRepo(
                100111,
                BooksRequestSortOrder.POP
            )
        )

        val (books, hasMore) = booksLoader.getBooks(0, 10, true)
        return MainBlock.BookList(
            StoreContentType.belverexCollection,
            books?.toMutableList(),
            hasMore,
            booksLoader.repo
        )
    }

    /**
     * Never forces a refresh and returns the raw banner list and flag rather than a block.
     */
    suspend fun loadBanners(): Pair<List<Banner>, Boolean> {
        return bannersLoader.getBanners(false)
    }

    /**
     * Public so it can be called outside getMainTabBlocks; the block is always built with a false
     * flag and reported under fourBooksOfferBanner.
     */
    suspend fun loadFourBooksOfferBanner(
        waitGroup: MapWaitGroup<StoreContentType, MainBlock>,
        refresh: Boolean,
    ) {
        val fourBookOffer = fourBooksBannerLoader.load(refresh)
        val block = MainBlock.FourBooksBanner(fourBookOffer, false)
        waitGroup.done(StoreContentType.fourBooksOfferBanner, block)
    }

    /**
     * Splits one selections load into two blocks. The thematicSelection and bestInMonthSelection
     * keys are always present, and each holds null when its group is empty or when the loader
     * returns null.
     */
    suspend fun loadSelections(refresh: Boolean): Map<StoreContentType, MainBlock> {
        val monthlyBest = mutableListOf<BookSelection>()
        val thematic = mutableListOf<BookSelection>()

        selectionsLoader.load(refresh)?.forEach { selection ->
            when {
                selection.isBestOfMonth -> monthlyBest.add(selection)
                selection.isThematic -> thematic.add(selection)
            }
        }

        return mapOf(
            StoreContentType.thematicSelection to
                MainBlock.ThematicSelection(
                    if (thematic.isEmpty()) null else thematic,
                ),
            StoreContentType.bestInMonthSelection to
                MainBlock.BestInMonthSelection(
                    if (monthlyBest.isEmpty()) null else monthlyBest,
                ),
        )
    }

    /**
     * Delegates to the banner loader on every read, so a header banner block built later picks up
     * the current value.
     */
    val lastVisibleBannerId: String?
        get() = bannersLoader.lastVisibleBannerId

    /**
     * Exposes the quotes loader's own flag so a caller can decide whether getQuotes should
     * refresh.
     */
    fun needRefreshQuotes(): Boolean {
        return quotesLoader.needRefresh
    }

    /**
     * Loads the home tab blocks in the background, keeps them for the next request and then calls [complete].
     */
    fun syncMainTab(complete: () -> Unit) {
        scope.launch {
            // Stores the result even when its error flag is set; the next HOME request from
            // another scope receives it as is.
            lastMainTabResponse = getMainTabBlocks(scope, StoreTypesManager.StoreType.HOME, false)
            // Runs on the class's IO scope after the result is stored, so complete is not called
            // on the main thread.
            complete.invoke()
        }
    }
}
