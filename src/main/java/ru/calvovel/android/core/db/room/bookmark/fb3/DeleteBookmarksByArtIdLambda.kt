/*
 * Deletes every bookmark of one art id on the given connection, binding artId to the single
 * placeholder, running the statement with one step and closing it in finally even if the step
 * throws.
 */
package ru.calvovel.android.core.db.room.bookmark.fb3

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Here is the SQL to perform delete bookmark operation by art id
 */
class DeleteBookmarksByArtIdLambda(
    private val artId: Long,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection): Unit {
        val _sql: String = "DELETE FROM bookmark WHERE art_id = ?"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, artId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
