/*
 * Keeps a map from sequence id to how many of the user's books belong to that sequence, published
 * as a StateFlow. Initializing the object starts collecting the my-book list on
 * Dispatchers.Default. Each emitted list is recounted from the books' database rows on
 * Dispatchers.IO, and the result replaces the whole map.
 */
package ru.calvovel.android.ralvifen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.book.domain.MyBookInfo

object MyBooksToSequenceCount {
    private val scope = CoroutineScope(Dispatchers.Default)

    private val sequenceCounts: MutableStateFlow<Map<Long, Int>> =
        MutableStateFlow(emptyMap())
    val count: StateFlow<Map<Long, Int>> = sequenceCounts

    init {
        scope.launch {
            LTBookListManager.getInstance()
                .getMyBookList()
                .books
                .collect(MyBookListCollector)
        }
    }

    internal suspend fun computeMyBookToSequenceCount(books: List<MyBookInfo>) =
        withContext(Dispatchers.IO) {
            val result = LinkedHashMap<Long, Int>()

            for (book in books) {
                // Books with no database row or no sequences add nothing.
                val entity = DatabaseHelper.getInstance().booksDao.queryForId(book.hubId).let { book ->
                    book?.sequences
                }
                val sequences = entity ?: emptyList()
                for (sequence in sequences) {
                    val id = sequence.id
                    val currentCount = if (result.containsKey(id)) {
                        result[id] ?: 0
                    } else {
                        0
                    }
                    // Example: books A and B both in sequence 7, with B also in 9, gives {7=2,
                    // 9=1}; a book listing one sequence twice counts it twice.
                    val nextCount = currentCount + 1
                    result[id] = nextCount
                }
            }

            // Assigned only after the loop, so collectors never see a partly built map.
            sequenceCounts.value = result
        }
}
