/*
 * Builds the blocks of a store main tab by launching one coroutine per requested block type. Each
 * coroutine fetches its data through a dedicated loader and reports it into a shared MapWaitGroup
 * keyed by block type, and the caller then waits on that group and rebuilds the results in the
 * requested order. Genre book lists follow the same fan-out and wait pattern keyed by Genre, while
 * selections are fetched directly. The omitCache flag is passed to the loaders unchanged, except
 * in getStories, which always passes true.
 */
package ru.calvovel.android.ui.fragments.store.main.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.LitresApp
import ru.calvovel.android.models.BookMainInfo
import ru.calvovel.android.models.BookSelection
import ru.calvovel.android.models.BooksRequestSortOrder
import ru.calvovel.android.models.Genre
import ru.calvovel.android.ui.fragments.store.main.data.loaders.BannersLoader
import ru.calvovel.android.ui.fragments.store.main.data.loaders.FourBooksBannerLoader
import ru.calvovel.android.ui.fragments.store.main.data.loaders.GenresLoader
import ru.calvovel.android.ui.fragments.store.main.data.loaders.SelectionsLoader
import ru.calvovel.android.ui.fragments.store.main.data.loaders.StoriesLoader
import ru.calvovel.android.ui.fragments.store.main.data.loaders.books.BooksLoader
import ru.calvovel.android.ui.fragments.store.main.data.loaders.books.CollectionLoader
import ru.calvovel.android.ui.fragments.store.main.data.loaders.books.GenreBooksLoader
import ru.calvovel.android.ui.fragments.store.main.data.loaders.books.InterestingBooksLoader
import ru.calvovel.android.ui.fragments.store.main.data.loaders.books.PopularBookLoader
import ru.calvovel.android.ui.fragments.store.main.data.loaders.books.RecentBooksLoader
import ru.calvovel.android.ui.fragments.store.main.data.loaders.books.RecommendBookLoader

internal class MainTabLoader {
    /**
     * These four loaders are created once per MainTabLoader and reused across calls, unlike the
     * book loaders, which load builds anew for each request.
     */
    private val selectionsLoader = SelectionsLoader()
    private val fourBooksBannerLoader = FourBooksBannerLoader()
    private val bannersLoader = BannersLoader()
    private val storiesLoader = StoriesLoader()

    suspend fun getMainTabBlocks(
        coroutineScope: CoroutineScope,
        loadBlockTypes: List<Int>,
        omitCache: Boolean): Pair<Boolean, List<MainBlock>> {
        // The group is sized to the number of requested types, and each branch of load reports
        // exactly one entry under its type.
        val group = MapWaitGroup<Int, MainBlock>(loadBlockTypes.size)
        loadBlockTypes.forEach { blockType ->
            coroutineScope.launch {
                load(group, blockType, omitCache)
            }
        }
        // Waiting starts only after every launch, so the loads run concurrently. The map is then
        // read in loadBlockTypes order, not in completion order.
        val dataResultMap = group.waitMap()
        val result = ArrayList<MainBlock>()
        loadBlockTypes.forEach {blockType ->
            val block = dataResultMap[blockType]
            if (block != null) {
                // One failed block discards everything. For types [0, 3] with block 3 in error,
                // the result is Pair(true, []) even if block 0 succeeded.
                if (block.isError()) {
                    return Pair(true, listOf())
                }
                // Invalid blocks are dropped without a flag, so the list can be shorter than
                // loadBlockTypes.
                if (block.isValid()) {
                    result.add(block)
                }
            }
        }
        // A false first element means no requested block reported an error.
        return Pair(false, result)
    }

    internal suspend fun load(waitGroup: MapWaitGroup<Int, MainBlock>, blockType: Int, omitCache: Boolean) {
        // Codes without a dedicated loader still report an AnyBlock, so every launched coroutine
        // adds an entry to the group.
        when (blockType) {
            12 -> loadFourBooksOfferBanner(waitGroup, omitCache)
            0 -> loadHeaderBanner(waitGroup, omitCache)
            2 -> loadStories(waitGroup, omitCache)
            3 -> loadBooks(waitGroup, blockType, RecommendBookLoader(LitresApp.getATypeForApp()), omitCache)
            7 -> loadBooks(waitGroup, blockType, InterestingBooksLoader(LitresApp.getATypeForApp()), omitCache)
            9 -> loadBooks(waitGroup, blockType, RecentBooksLoader(LitresApp.getATypeForApp()), omitCache)
            5 -> loadBooks(waitGroup,blockType,  PopularBookLoader(LitresApp.getATypeForApp()), omitCache)
            // This collection uses a fixed id and popularity sort order instead of the app-wide
            // type used by the other book loaders.
            11 -> loadBooks(waitGroup, blockType, CollectionLoader(18L, BooksRequestSortOrder.POP), omitCache)
            else -> waitGroup.done(blockType, MainBlock.AnyBlock(blockType))
        }
    }

    suspend fun loadSelections(omitCache: Boolean): Map<Int, MainBlock> {
        val monthSelections = ArrayList<BookSelection>()
        val thematicSelections = ArrayList<BookSelection>()
        // A null response leaves both lists empty. Because of the else, a selection flagged both
        // best of month and thematic goes only to the month list.
        selectionsLoader.load(omitCache)?.forEach {
            if (it.isBestOfMonth) {
                monthSelections.add(it)
            } else if (it.isThematic) {
                thematicSelections.add(it)
            }
        }
        // Both keys are always present, and an empty list is passed into its block as null.
        return mapOf(
            17 to MainBlock.ThematicSelection(if (thematicSelections.isEmpty()) null else thematicSelections),
            16 to MainBlock.BestInMonthSelection(if (monthSelections.isEmpty()) null else monthSelections)
        )
    }

    /**
     * Загружаем data для offerBanner
     */
    private suspend fun loadFourBooksOfferBanner(waitGroup: MapWaitGroup<Int, MainBlock>, omitCache: Boolean) {
        val bannerInfo = fourBooksBannerLoader.load(omitCache)
        waitGroup.done(12, MainBlock.FourBooksBanner(bannerInfo))
    }

    //loading header banner data
    private suspend fun loadHeaderBanner(waitGroup: MapWaitGroup<Int, MainBlock>, omitCache: Boolean) {
        val banners = bannersLoader.getBanners(omitCache)
        waitGroup.done(0, MainBlock.HeaderBanners(banners))
    }

    /**
     * Загрузка категории книг
     * @param loader интерфейс для загрузки книг
     * @param blockType тип блока
     */
    private suspend fun loadBooks(waitGroup: MapWaitGroup<Int, MainBlock>, blockType: Int, loader: BooksLoader, omitCache: Boolean) {
        // Every book block loads only the first page, from offset 0 with ten items.
        val items = loader.getBooks(0, 10, omitCache)
        waitGroup.done(blockType, MainBlock.BookList(blockType, items))
    }

    //loading genre books data
    internal suspend fun loadGenreBooks(waitGroup: MapWaitGroup<Genre, List<BookMainInfo>>, genre: Genre, omitCache: Boolean) {
        val books = GenreBooksLoader(genre, LitresApp.getATypeForApp(), BooksRequestSortOrder.POP).getBooks(0, 10, omitCache)
        waitGroup.done(genre, books)
    }

    /**
     * Load genre books data
     */
    suspend fun getGenresBooks(coroutineScope: CoroutineScope, omitCache: Boolean, offset: Int, limit: Int) : List<MainBlock.GenreBookList> {
        // A null or empty genre list returns an empty result without launching any coroutine.
        val genres = GenresLoader().load(omitCache, offset, limit) ?: return listOf()
        if (genres.isEmpty()) return listOf()
        val booksList = MapWaitGroup<Genre, List<BookMainInfo>>(genres.size)
        genres.forEach { genre ->
            coroutineScope.launch {
                loadGenreBooks(booksList, genre, omitCache)
            }
        }

        val genresBooks = ArrayList<MainBlock.GenreBookList>()
        val result = booksList.waitMap()
        // Output follows the genre order from the loader, stops at limit positions, and skips
        // genres whose books came back null or empty. With limit 2 and genres A, B, C where B has
        // no books, only A is returned, because C sits at position 2.
        for (position in genres.indices) {
            if (position >= limit)
                break
            val genre = genres[position]
            val books = result[genre]
            if (books.isNullOrEmpty())
                continue

            genresBooks.add(MainBlock.GenreBookList(genre, books))
        }
        return genresBooks
    }

    //loading stories data
    private suspend fun loadStories(waitGroup: MapWaitGroup<Int, MainBlock>, omitCache: Boolean) {
        val items = storiesLoader.load(omitCache)
        waitGroup.done(2, MainBlock.Stories(items))
    }

    suspend fun getStories(): MainBlock? {
        val group = MapWaitGroup<Int, MainBlock>(1)
        // The load runs inline on the calling coroutine rather than being launched, so the wait
        // that follows finds the entry already reported.
        loadStories(group, true)
        val stories = group.waitMap()
        // The result is null if nothing was reported under key 2.
        return stories[2]
    }
}
