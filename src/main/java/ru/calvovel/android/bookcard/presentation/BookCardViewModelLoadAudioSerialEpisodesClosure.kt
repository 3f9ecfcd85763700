/*
 * Fetches audio serial episodes for one book, merges them into the view model's book data and then
 * redraws the book card. The class is a suspend function of a coroutine scope, so the view model
 * can run it as a coroutine body.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.BookDataOrigin
import ru.calvovel.android.core.models.book.domain.DetailedBookWithDataOrigin
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

internal class BookCardViewModelLoadAudioSerialEpisodesClosure(
    private val bookWithDataOrigin: DetailedBookWithDataOrigin,
    private val model: BookCardViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cached data may be refreshed from the network, remote data is always re-requested
        val strategy = when(bookWithDataOrigin.dataOrigin) {
            BookDataOrigin.CacheWithCompleteData, BookDataOrigin.CacheWithIncompleteData -> RequestDataStrategy.CACHE_OR_NETWORK
            BookDataOrigin.Remote -> RequestDataStrategy.FORCE_NETWORK
        }
        val id = bookWithDataOrigin.book.hubId
        // A null result leaves the book data as it was and skips the refresh, so the card keeps
        // what it already shows.
        model.getAudioSerialEpisodesUseCase(id, strategy)?.let {
            model.updateBookData(
                id,
                audioSerialEpisodes = it,
            )
            model.refreshBookCard()
        }
    }
}
