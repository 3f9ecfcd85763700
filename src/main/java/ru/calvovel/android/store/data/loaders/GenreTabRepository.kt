/*
 * Loads the first page of popular books for several genres at once and builds genre blocks from
 * them. getGenresBooks launches one loadGenreBooks per genre in the caller's scope, each reports
 * into a MapWaitGroup keyed by genre, and waitMap collects the results before the blocks are built
 * in input order.
 */
package ru.calvovel.android.store.data.loaders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.calvovel.android.ralvifen.BookRepositoryProvider
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.core.helpers.BooksRequestSortOrder
import ru.calvovel.android.core.models.BaseGenre
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.store.data.MainBlock
import ru.calvovel.android.store.data.MapWaitGroup
import ru.calvovel.android.store.data.loaders.books.BooksLoader

class GenreTabRepository(val ioCoroutineScope: CoroutineScope) {
    private suspend fun loadGenreBooks(
        waitGroup: MapWaitGroup<BaseGenre, Triple<List<BookMainInfo>, Boolean, BookFlowRepository?>>,
        genre: BaseGenre,
        sortOrder: BooksRequestSortOrder,
        refresh: Boolean,
        aType: Int,
    ) {
        // Each genre gets its own loader over a popularity-sorted repository, and that repository
        // is kept in the block.
        val booksLoader = BooksLoader(ioCoroutineScope, BookRepositoryProvider.getGenreBooksWithSortOrderRepo(genre, aType, sortOrder))
        val (list, haveMore) = booksLoader.getBooks(0, 10, refresh)
        waitGroup.done(genre, Triple(list, haveMore, booksLoader.repo))
    }

    suspend fun getGenresBooks(
        scope: CoroutineScope,
        refresh: Boolean,
        count: Int,
        loadedGenresBooks: List<BaseGenre>,
        aType: Int,
    ): List<MainBlock.GenreBookList> {
        // An empty list returns before any wait group or coroutine is created.
        if (loadedGenresBooks.isEmpty()) return emptyList()
        // Sized to the genre count, one done call per launched load.
        val waitGroup = MapWaitGroup<BaseGenre, Triple<List<BookMainInfo>, Boolean, BookFlowRepository?>>(loadedGenresBooks.size)
        for (genre in loadedGenresBooks) {
            scope.launch { loadGenreBooks(waitGroup, genre, BooksRequestSortOrder.POP, refresh, aType) }
        }
        val booksMap = waitGroup.waitMap()
        return mutableListOf<MainBlock.GenreBookList>().apply {
            for ((index, genre) in loadedGenresBooks.withIndex()) {
                // Every genre is requested, but only the first count positions are read, and a
                // skipped genre frees no slot: with count 3 and genre 1 empty, the result holds
                // two blocks.
                if (index >= count) break
                val dataTriple = booksMap[genre]
                if (dataTriple != null && dataTriple.first.isNotEmpty()) {
                    add(
                        MainBlock.GenreBookList(genre, dataTriple.first.toMutableList(), false, dataTriple.third)
                    )
                }
            }
        }
    }
}
