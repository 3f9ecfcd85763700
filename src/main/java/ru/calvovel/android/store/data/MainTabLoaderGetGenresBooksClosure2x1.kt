/*
 * Wraps the load of one genre's books as a suspend function that takes a CoroutineScope, so it can
 * be started like a coroutine lambda. Invoking it passes the stored wait group, genre, refresh
 * flag and aType to loader.loadGenreBooks.
 */
package ru.calvovel.android.store.data

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.core.models.BaseGenre
import ru.calvovel.android.core.models.BookMainInfo

/**
 * Loads the books of one genre and reports them to the wait group.
 */
class MainTabLoaderGetGenresBooksClosure2x1(
    private val loader: MainTabLoader,
    private val waitGroup: MapWaitGroup<BaseGenre, Triple<List<BookMainInfo>, Boolean, BookFlowRepository>>,
    private val genre: BaseGenre,
    private val refresh: Boolean,
    private val aType: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loader.loadGenreBooks(waitGroup, genre, refresh, aType)
    }
}
