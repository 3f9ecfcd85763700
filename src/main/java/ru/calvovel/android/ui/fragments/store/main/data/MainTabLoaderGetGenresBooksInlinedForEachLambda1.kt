package ru.calvovel.android.ui.fragments.store.main.data

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.models.BookMainInfo
import ru.calvovel.android.models.Genre

// Coroutine body launched for each genre: loads the books of that genre into the wait group.
internal class MainTabLoaderGetGenresBooksInlinedForEachLambda1(
    private val genre: Genre,
    private val loader: MainTabLoader,
    private val scope: CoroutineScope,
    private val waitGroup: MapWaitGroup<Genre, List<BookMainInfo>>,
    private val refresh: Boolean
) : suspend (CoroutineScope) -> Unit {
    /**
     * The receiver scope p1 and the captured scope go unused; only the loader call runs, with the
     * captured genre and refresh flag.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        loader.loadGenreBooks(waitGroup, genre, refresh)
    }
}
