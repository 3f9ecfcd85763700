/*
 * Reads one user's row of book counts from section_book_count and turns it into a
 * MyBooksSectionBookCountDto, or null when that user has no row. The class is a function from an
 * open SQLiteConnection to the result, so the DAO can hand it to Room's suspending runner, which
 * supplies the connection. The query is prepared, its one parameter is bound, column indexes are
 * resolved by name, the statement is stepped once, and it is closed in finally.
 */
package ru.calvovel.android.core.db.room.book.my

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.room.MyBooksSectionBookCountDto

class BookCountByUserIdQuery(
    private val userId: Long
) : Function1<SQLiteConnection, MyBooksSectionBookCountDto?> {
    /**
     * Reads only the first matching row. Because user_id is the table's primary key, at most one
     * row can match.
     */
    override fun invoke(_connection: SQLiteConnection): MyBooksSectionBookCountDto? {
        val _sql: String = "SELECT * FROM section_book_count WHERE user_id == ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // SQLite parameters are numbered from 1, so the single ? is index 1.
            val _argIndex: Int = 1
            _stmt.bindLong(_argIndex, userId)
            // Indexes are looked up by name because SELECT * fixes no column order. A missing
            // column throws here instead of reading the wrong field.
            val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
            val _columnIndexOfInProgress: Int = getColumnIndexOrThrow(_stmt, "in_progress")
            val _columnIndexOfPostponed: Int = getColumnIndexOrThrow(_stmt, "postponed")
            val _columnIndexOfArchive: Int = getColumnIndexOrThrow(_stmt, "archive")
            val _columnIndexOfLists: Int = getColumnIndexOrThrow(_stmt, "lists")
            val _columnIndexOfPurchased: Int = getColumnIndexOrThrow(_stmt, "purchased")
            val _columnIndexOfReaded: Int = getColumnIndexOrThrow(_stmt, "readed")
            val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt, "in_library")
            val _columnIndexOfBySubscription: Int = getColumnIndexOrThrow(_stmt, "by_subscription")
            val _result: MyBooksSectionBookCountDto?
            if (_stmt.step()) {
                val _tmpUserId: Long
                _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
                val _tmpInProgress: Int
                // Each count is read as a Long and narrowed with toInt() to fit the DTO's Int
                // fields.
                _tmpInProgress = _stmt.getLong(_columnIndexOfInProgress).toInt()
                val _tmpPostponed: Int
                _tmpPostponed = _stmt.getLong(_columnIndexOfPostponed).toInt()
                val _tmpArchive: Int
                _tmpArchive = _stmt.getLong(_columnIndexOfArchive).toInt()
                val _tmpLists: Int
                _tmpLists = _stmt.getLong(_columnIndexOfLists).toInt()
                val _tmpPurchased: Int
                _tmpPurchased = _stmt.getLong(_columnIndexOfPurchased).toInt()
                val _tmpReaded: Int
                _tmpReaded = _stmt.getLong(_columnIndexOfReaded).toInt()
                val _tmpInLibrary: Int
                _tmpInLibrary = _stmt.getLong(_columnIndexOfInLibrary).toInt()
                val _tmpBySubscription: Int
                _tmpBySubscription = _stmt.getLong(_columnIndexOfBySubscription).toInt()
                _result = MyBooksSectionBookCountDto(
                    userId = _tmpUserId, inProgress = _tmpInProgress,
                    postponed = _tmpPostponed, archive = _tmpArchive, lists = _tmpLists,
                    purchased = _tmpPurchased, readed = _tmpReaded, inLibrary = _tmpInLibrary,
                    bySubscription = _tmpBySubscription
                )
            } else {
                _result = null
            }
            return _result
        } finally {
            // Runs on the found path, the not-found path and on exceptions, so the statement is
            // always released.
            _stmt.close()
        }
    }
}
