/*
 * Runs a query supplied by the caller that tests the same id list in two IN clauses, and maps each
 * row to a SyncedBook. The ids are bound into two groups of placeholders, columns are read by
 * name, and the statement is closed in a finally block.
 */
package ru.calvovel.android.core.db.room.book.synced

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.book.SyncedBook

class SyncedBookIdsQuery(
    private val sql: String,
    private val ids: List<Long>,
    private val bindOffset: Int,
) : (SQLiteConnection) -> List<SyncedBook> {
    override fun invoke(_connection: SQLiteConnection): List<SyncedBook> {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        // The ids are bound twice, once for each IN clause of the query
        var _argIndex: Int = 1
        for (_item in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // bindOffset is the number of placeholders before the second group starts. For ids [7, 9]
        // and bindOffset 2, the first loop binds positions 1 and 2, and this loop binds 3 and 4.
        _argIndex = 1 + bindOffset
        for (_item in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSyncedTextBookId: Int = getColumnIndexOrThrow(_stmt, "synced_text_book_id")
        val _columnIndexOfSyncedAudioBookId: Int = getColumnIndexOrThrow(_stmt, "synced_audio_book_id")
        val _result: MutableList<SyncedBook> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SyncedBook
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpSyncedTextBookId: Long
          _tmpSyncedTextBookId = _stmt.getLong(_columnIndexOfSyncedTextBookId)
          val _tmpSyncedAudioBookId: Long
          _tmpSyncedAudioBookId = _stmt.getLong(_columnIndexOfSyncedAudioBookId)
          // The positional order is id, text id, then audio id, which differs from the
          // audio-then-text order of the table's columns.
          _item_1 = SyncedBook(_tmpId,_tmpSyncedTextBookId,_tmpSyncedAudioBookId)
          _result.add(_item_1)
        }
        return _result
      } finally {
        // The statement is closed even if binding or reading throws.
        _stmt.close()
      }
    }
}
