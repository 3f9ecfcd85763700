/*
 * Works as a one-argument function whose receiver type depends on caseIndex. With 0 it expects a
 * navigator and opens the author screen for bookId as a decimal string, so 15 becomes "15". Any
 * other value expects an SQLite connection and returns the downloaded books whose parent id equals
 * bookId. The query path resolves column positions once, then maps each row to an entity and
 * closes the statement in finally, even when reading throws.
 */
package actions

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.db.room.downloadedbook.DownloadedBookDao_Impl
import ru.calvovel.android.core.models.downloadedbook.data.DownloadedBookEntity
import ru.calvovel.android.core.navigator.AppNavigator

// Either opens an author screen or loads downloaded books by parent id, picked by caseIndex.
class DownloadedBooksLookup(
    val bookId: Long,
    val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val appNavigator = receiver as AppNavigator
                appNavigator.openAuthorFragment(bookId.toString())
                Unit
            }

            else -> collectDownloadedBooksByBookId(
                connection = receiver as SQLiteConnection,
                bookId = bookId
            )
        }

    private fun collectDownloadedBooksByBookId(
        connection: SQLiteConnection,
        bookId: Long
    ): List<DownloadedBookEntity> {
        DownloadedBookDao_Impl.Companion
        val sql = "SELECT * FROM downloaded_book WHERE parent_webtoon_id = ?"
        val statement = connection.prepare(sql)
        return try {
            statement.bindLong(1, bookId)

            // Throws if the named column is missing from the result, before any row is read.
            fun col(name: String) =
                getColumnIndexOrThrow(statement, name)

            val bookIdIndex = col("downloaded_book_id")
            val addedDate = col("added_date")
            val isEncrypted = col("is_encrypted")
            val isFragment = col("is_fragment")
            val parentId = col("parent_webtoon_id")

            val items = ArrayList<DownloadedBookEntity>()
            // Each step advances one row, and a query with no matches leaves the returned list
            // empty.
            while (statement.step()) {
                // Integer flags map to true for any nonzero value, so 2 gives true and 0 gives
                // false. added_date and the parent id become null when their column is null.
                items += DownloadedBookEntity(
                    id = statement.getLong(bookIdIndex),
                    addedDate = if (statement.isNull(addedDate)) {
                        null
                    } else {
                        statement.getText(addedDate)
                    },
                    isEncrypted = statement.getLong(isEncrypted).toInt() != 0,
                    isFragment = statement.getLong(isFragment).toInt() != 0,
                    parentWebtoonId = if (statement.isNull(parentId)) {
                        null
                    } else {
                        statement.getLong(parentId)
                    }
                )
            }
            items
        } finally {
            statement.close()
        }
    }
}
