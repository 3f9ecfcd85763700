/*
 * Loads every synced_books row that links the given book id as either its audio or its text book,
 * and maps each row into a SyncedBook using the connection passed to invoke.
 */
package ru.calvovel.android.core.db.room.book.synced

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.models.book.SyncedBook

internal class SyncedBooksByBookIdQuery(private val bookId: Long) : (SQLiteConnection) -> List<SyncedBook> {
    override fun invoke(_connection: SQLiteConnection): List<SyncedBook> {
        // Both placeholders get the same id, so a row matches whichever side holds it, and a row
        // holding it on both sides comes back only once.
        val _sql: String = "SELECT * FROM synced_books WHERE synced_audio_book_id == ? or synced_text_book_id == ? "
        return _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, bookId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, bookId)
            // Column indexes are resolved by name once, before stepping, and a missing column
            // throws instead of reading the wrong data.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
            val _columnIndexOfSyncedTextBookId: Int = getColumnIndexOrThrow(_stmt, "synced_text_book_id")
            val _columnIndexOfSyncedAudioBookId: Int = getColumnIndexOrThrow(_stmt, "synced_audio_book_id")
            val _result: MutableList<SyncedBook> = mutableListOf()
            // Each step yields one row, so when nothing matches the result is an empty list rather
            // than null.
            while (_stmt.step()) {
                val _item: SyncedBook
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpSyncedTextBookId: Long
                _tmpSyncedTextBookId = _stmt.getLong(_columnIndexOfSyncedTextBookId)
                val _tmpSyncedAudioBookId: Long
                _tmpSyncedAudioBookId = _stmt.getLong(_columnIndexOfSyncedAudioBookId)
                _item = SyncedBook(
                    id = _tmpId,
                    syncedTextBookId = _tmpSyncedTextBookId,
                    syncedAudioBookId = _tmpSyncedAudioBookId
                )
                _result.add(_item)
            }
            _result
        }
    }
}
