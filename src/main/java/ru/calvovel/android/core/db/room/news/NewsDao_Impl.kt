/*
 * Implements NewsDao over a RoomDatabase by passing each query as a block to performSuspending,
 * which supplies a connection. Inserts, delete and update run as writable transactions, while the
 * two reads run read-only without a transaction. Both inserts share one EntityInsertAdapter that
 * maps a News object onto positional parameters. Reads and raw writes prepare a statement, step
 * it, and close it in a finally block whether or not stepping throws.
 */
package ru.calvovel.android.core.db.room.news

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.room.News
import kotlin.reflect.KClass

class NewsDao_Impl(
    private val db: RoomDatabase
) : NewsDao {
    /**
     * The id goes through nullif(?, 0), so an id of 0 is inserted as NULL, which for an integer
     * primary key lets SQLite choose the key; any other id replaces the row holding that id.
     */
    private val insertAdapter = object : EntityInsertAdapter<News>() {
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `news` (`id`,`internal_id`,`date`,`type`,`text`,`ticket_id`,`spam_pack_id`,`url`,`opened`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

        // Parameter indexes 1 to 9 must follow the column order in createQuery. Nullable fields
        // bind NULL explicitly because bindText takes a non-null string, while date, ticketId and
        // the opened flag are bound directly.
        protected override fun bind(statement: SQLiteStatement, entity: News) {
            statement.bindLong(1, entity.id.toLong())
            val _tmpInternal_object_id: String? = entity.objectId
            if (_tmpInternal_object_id == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpInternal_object_id)
            }
            statement.bindText(3, entity.date)
            val _tmpType: String? = entity.type
            if (_tmpType == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpType)
            }
            val _tmpText: String? = entity.text
            if (_tmpText == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpText)
            }
            statement.bindLong(6, entity.ticketId)
            val _tmpSpam_pack_id: String? = entity.spamPackId
            if (_tmpSpam_pack_id == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpSpam_pack_id)
            }
            val _tmpUrl: String? = entity.url
            if (_tmpUrl == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpUrl)
            }
            // The opened flag is stored as an integer, which getCountNotRead compares against 0.
            statement.bindLong(9, entity.alreadyOpened.toLong())
        }
    }

    /**
     * Writes one row in its own transaction, replacing any row with the same key.
     */
    override suspend fun insert(news: News) {
        performSuspending(db, false, true) { connection ->
            insertAdapter.insert(connection, news)
        }
    }

    // insertAll's transaction body on a given connection; merged lambda hubs call it.
    internal fun insertNewsList(connection: androidx.sqlite.SQLiteConnection, newsList: List<News>) {
        insertAdapter.insert(connection, newsList)
    }

    /**
     * The whole list is written in one transaction, so an exception part way rolls back every row
     * of the call, and an empty list writes nothing.
     */
    override suspend fun insertAll(newsList: List<News>) {
        performSuspending(db, false, true) { connection ->
            insertAdapter.insert(connection, newsList)
        }
    }

    override suspend fun deleteAll() {
        performSuspending(db, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM news")
            try {
                // A DELETE yields no rows, so one step runs it to completion.
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * There is no ORDER BY, so row order is whatever SQLite returns, and an empty table gives an
     * empty list.
     */
    override suspend fun getAllNews(): List<News> {
        return performSuspending(db, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM news")
            try {
                // Column indexes are resolved by name once before the loop, and a missing column
                // throws rather than reading the wrong position.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val objectIdIndex = getColumnIndexOrThrow(statement, "internal_id")
                val dateIndex = getColumnIndexOrThrow(statement, "date")
                val typeIndex = getColumnIndexOrThrow(statement, "type")
                val textIndex = getColumnIndexOrThrow(statement, "text")
                val ticketIdIndex = getColumnIndexOrThrow(statement, "ticket_id")
                val spamPackIdIndex = getColumnIndexOrThrow(statement, "spam_pack_id")
                val urlIndex = getColumnIndexOrThrow(statement, "url")
                val openedIndex = getColumnIndexOrThrow(statement, "opened")
                val result = mutableListOf<News>()
                while (statement.step()) {
                    // Nullable text columns are checked with isNull before reading, while id and
                    // opened are narrowed from Long to Int.
                    val item = News(
                        id = statement.getLong(idIndex).toInt(),
                        objectId = if (statement.isNull(objectIdIndex)) null else statement.getText(objectIdIndex),
                        date = statement.getText(dateIndex),
                        type = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex),
                        text = if (statement.isNull(textIndex)) null else statement.getText(textIndex),
                        ticketId = statement.getLong(ticketIdIndex),
                        spamPackId = if (statement.isNull(spamPackIdIndex)) null else statement.getText(spamPackIdIndex),
                        url = if (statement.isNull(urlIndex)) null else statement.getText(urlIndex),
                        alreadyOpened = statement.getLong(openedIndex).toInt()
                    )
                    result.add(item)
                }
                result
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun getCountNotRead(): Int {
        return performSuspending(db, true, false) { connection ->
            val statement = connection.prepare("SELECT COUNT(*) FROM news WHERE opened == 0")
            try {
                // COUNT(*) returns one row, and the 0 fallback covers only a step that yields
                // nothing.
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Binds the new value first and the id second to match the placeholder order, and an id with
     * no row changes nothing without error.
     */
    override suspend fun updateViewed(id: Int, alreadyViewed: Int) {
        performSuspending(db, false, true) { connection ->
            val statement = connection.prepare("UPDATE news SET opened = ? WHERE id = ?")
            try {
                statement.bindLong(1, alreadyViewed.toLong())
                statement.bindLong(2, id.toLong())
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    companion object {
        /**
         * Returns no type converters because every News column here maps to plain text or integer
         * values.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
