/*
 * Sets the opened column of the news row whose id matches newsId, with both values bound to a
 * prepared SQLite statement as longs.
 */
package news

import androidx.sqlite.SQLiteConnection

class NewsOpenedUpdater(private val opened: Int, private val newsId: Int)
    : Function1<SQLiteConnection, Unit> {
    override fun invoke(it: SQLiteConnection) {
        val statement = it.prepare("UPDATE news SET opened = ? WHERE id = ?")
        try {
            statement.bindLong(1, opened.toLong())
            statement.bindLong(2, newsId.toLong())
            statement.step()
        } finally {
            statement.close()
        }
    }
}
