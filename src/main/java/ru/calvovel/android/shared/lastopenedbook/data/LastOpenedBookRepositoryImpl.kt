/*
 * Keeps the last opened and last closed book ids in two state flows that share one preference key.
 * The setters persist the id and update the flows, but do nothing while a logout flag is set.
 * Clearing resets both flows to -1.
 */
package ru.calvovel.android.shared.lastopenedbook.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.shared.lastopenedbook.domain.LastOpenedBookRepository

const val LAST_OPEN_BOOK_KEY = "ru.calvovel.android.reader.last.open.book.hubid"

class LastOpenedBookRepositoryImpl(
    private val preferences: LTPreferences
) : LastOpenedBookRepository {

    /**
     * Both flows read the same stored key. With nothing stored, opened starts at 0 and closed at
     * -1; otherwise both start at the stored id.
     */
    private val openedBookIdFlow = MutableStateFlow<Long>(preferences.getLong(LAST_OPEN_BOOK_KEY, 0))
    private val closedBookIdFlow = MutableStateFlow<Long>(preferences.getLong(LAST_OPEN_BOOK_KEY, -1))

    override fun setLastOpenedBook(bookId: Long) {
        // While ON_LOGOUT_PROCESS is true, nothing is persisted or emitted.
        if (!preferences.getBoolean("ON_LOGOUT_PROCESS", false)) {
            preferences.putLong(LAST_OPEN_BOOK_KEY, bookId)
            // Opening a book drops any closed id back to -1.
            closedBookIdFlow.value = -1L
            openedBookIdFlow.value = bookId
        }
    }

    override fun setLastClosedBook(bookId: Long) {
        if (!preferences.getBoolean("ON_LOGOUT_PROCESS", false)) {
            // This writes the key shared with the opened id, so after a restart the opened flow
            // starts at this closed book's id.
            preferences.putLong(LAST_OPEN_BOOK_KEY, bookId)
            closedBookIdFlow.value = bookId
        }
    }

    override fun getLastClosedBookFlow(): Flow<Long> {
        return closedBookIdFlow.asStateFlow()
    }

    override fun clearClosedAndOpenedBook() {
        preferences.remove(LAST_OPEN_BOOK_KEY)
        preferences.remove(LAST_OPEN_BOOK_KEY)
        closedBookIdFlow.value = -1L
        openedBookIdFlow.value = -1L
    }

    override fun getLastOpenedBookFlow(): StateFlow<Long> {
        return openedBookIdFlow.asStateFlow()
    }
}
