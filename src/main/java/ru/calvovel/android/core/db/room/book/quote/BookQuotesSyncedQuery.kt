/*
 * Loads the quotes of one art, keeping only those whose server-sync flag equals the given value,
 * and maps each row to a BookQuoteEntity. It is a function of a SQLiteConnection, like the quote
 * branch of ArtIdQueryFunction, but its result is typed as List<BookQuoteEntity>, so no cast is
 * needed. Two placeholders are bound in the order they appear in the SQL, columns are read by
 * name, and the statement is closed in a finally block whatever happens.
 */
package ru.calvovel.android.core.db.room.book.quote

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.quotes.BookQuoteEntity

class BookQuotesSyncedQuery(
    private val artId: Long,
    private val synced: Boolean,
) : (SQLiteConnection) -> List<BookQuoteEntity> {
    override fun invoke(_connection: SQLiteConnection): List<BookQuoteEntity> {
      // SQLite has no boolean type, so the flag is bound as an integer: synced = false binds 0,
      // and only rows whose synced_with_server is exactly 0 match.
      val _tmp: Int = if (synced) 1 else 0
      val _sql: String = "SELECT * FROM book_quote WHERE art_id = ? AND synced_with_server = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, artId)
        // The second placeholder is the synced_with_server test, so this bind must follow the art
        // id bind.
        _argIndex = 2
        _stmt.bindLong(_argIndex, _tmp.toLong())
        val _columnIndexOfBookQuoteId: Int = getColumnIndexOrThrow(_stmt, "book_quote_id")
        val _columnIndexOfQuoteArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfPointerStart: Int = getColumnIndexOrThrow(_stmt, "pointer_start")
        val _columnIndexOfPointerEnd: Int = getColumnIndexOrThrow(_stmt, "pointer_end")
        val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
        // Index lookups throw if the table lacks any of these names.
        val _columnIndexOfIsMarkedAsNeedToDelete: Int = getColumnIndexOrThrow(_stmt, "is_marked_as_need_to_delete")
        val _columnIndexOfIsSyncedWithServer: Int = getColumnIndexOrThrow(_stmt, "synced_with_server")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _columnIndexOfColorClass: Int = getColumnIndexOrThrow(_stmt, "color_class")
        val _columnIndexOfIsEpub: Int = getColumnIndexOrThrow(_stmt, "column_is_epub")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "column_title")
        val _result: MutableList<BookQuoteEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BookQuoteEntity
          val _tmpBookQuoteId: String
          _tmpBookQuoteId = _stmt.getText(_columnIndexOfBookQuoteId)
          val _tmpQuoteArtId: Long
          _tmpQuoteArtId = _stmt.getLong(_columnIndexOfQuoteArtId)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          val _tmpPointerStart: String
          _tmpPointerStart = _stmt.getText(_columnIndexOfPointerStart)
          val _tmpPointerEnd: String
          _tmpPointerEnd = _stmt.getText(_columnIndexOfPointerEnd)
          val _tmpLastUpdate: String
          _tmpLastUpdate = _stmt.getText(_columnIndexOfLastUpdate)
          val _tmpIsMarkedAsNeedToDelete: Boolean
          val _tmp_1: Int
          // Any non-zero stored value reads as true.
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMarkedAsNeedToDelete).toInt()
          _tmpIsMarkedAsNeedToDelete = _tmp_1 != 0
          val _tmpIsSyncedWithServer: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsSyncedWithServer).toInt()
          // For rows stored as 0 or 1 this equals the synced argument, because the WHERE clause
          // has already matched it.
          _tmpIsSyncedWithServer = _tmp_2 != 0
          val _tmpPercent: String
          _tmpPercent = _stmt.getText(_columnIndexOfPercent)
          val _tmpColorClass: String
          _tmpColorClass = _stmt.getText(_columnIndexOfColorClass)
          val _tmpIsEpub: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsEpub).toInt()
          _tmpIsEpub = _tmp_3 != 0
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          // The arguments are positional and must keep the constructor's parameter order.
          _item = BookQuoteEntity(_tmpBookQuoteId,_tmpQuoteArtId,_tmpText,_tmpNote,_tmpPointerStart,_tmpPointerEnd,_tmpLastUpdate,_tmpIsMarkedAsNeedToDelete,_tmpIsSyncedWithServer,_tmpPercent,_tmpColorClass,_tmpIsEpub,_tmpTitle)
          _result.add(_item)
        }
        return _result
      } finally {
        // The statement is closed even if reading a row throws.
        _stmt.close()
      }
    }
}
