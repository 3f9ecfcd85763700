/*
 * Keeps the book the audio player should use by reading its id from preferences and caching its
 * loaded details in memory. getCurrentBook prefers the player book id, falls back to the last
 * opened id, and keeps only audio books. changeCurrentBook stores new ids, so the next
 * getCurrentBook call sees a different id and reloads. A mutex guards every method that touches
 * the cached book.
 */
package ru.calvovel.android.player.shared.data.datasource

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.bookinfo.domain.scenario.GetDetailedBookInfoWithServerBookSourceAndLinkedBookScenario
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.shared.lastopenedbook.domain.SetLastOpenedBookUseCase

class PlayBookDatasource(
    private val getDetailedBookInfoBookScenario: GetDetailedBookInfoWithServerBookSourceAndLinkedBookScenario,
    private val preferences: LTPreferences,
    private val setLastOpenedBookUseCase: SetLastOpenedBookUseCase
) {

    companion object {
        private const val PARAM_BOOK_IN_PLAYER_KEY = "InPlayerBookInteractor.PARAM_BOOK_IN_PLAYER_KEY"
        private const val PARAM_FRAGMENT_BOOK_IN_PLAYER_KEY = "InPlayerBookInteractor.PARAM_FRAGMENT_BOOK_IN_PLAYER_KEY"
        private const val LAST_OPEN_BOOK_HUB_ID_KEY = "ru.calvovel.android.reader.last.open.book.hubid"
    }

    private val bookMutex = Mutex()

    private var currentBook: DetailedBookDomain? = null

    suspend fun getCurrentBook(refresh: Boolean = false): DetailedBookDomain? = bookMutex.withLock {
        val bookIdInPlayer = getBookInPlayer()
        val lastOpenBook = preferences.getLong(LAST_OPEN_BOOK_HUB_ID_KEY, -1)

        // The book in the player takes priority over the last opened one
        val bookId = if (bookIdInPlayer != -1L) bookIdInPlayer else lastOpenBook

        // The cache is reused only without refresh and when its hubId matches the resolved id, so
        // an id changed in preferences forces a reload.
        if (!refresh && currentBook != null && bookId == currentBook!!.hubId) {
            return currentBook
        }

        // Refresh skips the cache and goes to the network.
        val requestDataStrategy = if (refresh) {
            RequestDataStrategy.FORCE_NETWORK
        } else {
            RequestDataStrategy.CACHE_OR_NETWORK
        }

        // Both lookups default to -1, so neither id is stored; the cache is dropped too.
        if (bookId == -1L) {
            currentBook = null
            return null
        }

        // A null result or a non-audio book leaves the cache null, so the next call loads again.
        currentBook = getDetailedBookInfoBookScenario.invoke(bookId, requestDataStrategy)
            ?.takeIf { it.isAnyAudio }

        return currentBook
    }

    suspend fun changeCurrentBook(bookId: Long) = bookMutex.withLock {
        val lastOpenedBook = preferences.getLong(LAST_OPEN_BOOK_HUB_ID_KEY, -1)

        val bookInPlayer = getBookInPlayer()

        // Each id is written only when it differs from the stored one; the cached book is left for
        // getCurrentBook to replace.
        if (lastOpenedBook != bookId) {
            setLastOpenedBookUseCase.invoke(bookId)
        }

        if (bookInPlayer != bookId) {
            preferences.putLong(PARAM_BOOK_IN_PLAYER_KEY, bookId)
        }
    }

    suspend fun updateBook(book: DetailedBookDomain?) = bookMutex.withLock {
        // The cache takes whatever the scenario returns, which may be null.
        currentBook = getDetailedBookInfoBookScenario.invoke(book)
    }

    suspend fun invalidateCurrentBook() = bookMutex.withLock {
        currentBook = null
    }

    /**
     * With all three ids removed, getCurrentBook returns null until a new id is stored.
     */
    suspend fun clearCurrentBook(): Unit = bookMutex.withLock {
        currentBook = null
        preferences.remove(PARAM_FRAGMENT_BOOK_IN_PLAYER_KEY)
        preferences.remove(PARAM_BOOK_IN_PLAYER_KEY)
        preferences.remove(LAST_OPEN_BOOK_HUB_ID_KEY)
    }

    fun getBookInPlayer(): Long {
        return preferences.getLong(PARAM_BOOK_IN_PLAYER_KEY, -1)
    }

    fun isFragmentPlayback(bookId: Long): Boolean {
        return preferences.getLong(PARAM_FRAGMENT_BOOK_IN_PLAYER_KEY, -1) == bookId
    }

    /**
     * Only one fragment book id is kept; false removes it whatever bookId is passed.
     */
    fun setFragmentPlayback(bookId: Long, isFragment: Boolean) {
        if (isFragment) {
            preferences.putLong(PARAM_FRAGMENT_BOOK_IN_PLAYER_KEY, bookId)
        } else {
            preferences.remove(PARAM_FRAGMENT_BOOK_IN_PLAYER_KEY)
        }
    }
}
