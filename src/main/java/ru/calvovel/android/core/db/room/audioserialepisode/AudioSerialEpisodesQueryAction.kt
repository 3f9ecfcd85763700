/*
 * Runs one of two read queries on a SQLite connection, chosen by _id, with id bound as the single
 * parameter. Query 0 treats id as a parent book id and returns every matching episode as a list
 * ordered by episode number. Any other _id treats id as an art id and returns at most one
 * PdfBookPositionEntity, or null when none is stored. Both branches resolve column positions by
 * name, read each row into local values and close the statement whatever happens.
 */
package ru.calvovel.android.core.db.room.audioserialepisode

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.position.pdf.PdfBookPositionEntity
import ru.calvovel.android.core.models.room.AudioSerialEpisodeEntity

// Action 0 loads the episodes of a book, any other action loads the PDF position of an art.
class AudioSerialEpisodesQueryAction(
    val id: Long,
    val _id: Int,
) : Function1<SQLiteConnection, Any?> {
  /**
   * The branch is fixed per instance by _id, and the connection is the only input that varies
   * between calls.
   */
  override fun invoke(connection: SQLiteConnection): Any? {
    when (_id) {
      0 -> {
        // This is the same query as the DAO's getEpisodesByBookId, so both return episodes in the
        // same ascending number order.
        val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM audio_serial_episode_entity_table_name WHERE parent_book_id = ? ORDER BY number ASC")
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, id)
          // getColumnIndexOrThrow fails fast if the result lacks a column, for example after a
          // schema change not mirrored in these reads.
          val _columnIndexOfParentBookId: Int = getColumnIndexOrThrow(_stmt, "parent_book_id")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
          val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
          val _columnIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "published_at")
          val _columnIndexOfReviewsCount: Int = getColumnIndexOrThrow(_stmt, "reviews_count")
          val _columnIndexOfDurationInSeconds: Int = getColumnIndexOrThrow(_stmt, "duration_in_seconds")
          val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
          val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
          val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
          val _columnIndexOfIsOwned: Int = getColumnIndexOrThrow(_stmt, "is_owned")
          val _columnIndexOfIsComingSoon: Int = getColumnIndexOrThrow(_stmt, "is_coming_soon")
          val _result: MutableList<AudioSerialEpisodeEntity> = mutableListOf<AudioSerialEpisodeEntity>()
          // Each step moves to the next row, and when it returns false the loop ends, so a book
          // with no episodes yields an empty list.
          while (_stmt.step()) {
            val _tmpParentBookId: Long
            _tmpParentBookId = _stmt.getLong(_columnIndexOfParentBookId)
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpNumber: Int
            _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
            val _tmpPublishedAt: String
            _tmpPublishedAt = _stmt.getText(_columnIndexOfPublishedAt)
            val _tmpReviewsCount: Int
            _tmpReviewsCount = _stmt.getLong(_columnIndexOfReviewsCount).toInt()
            // Duration, price and currency are the nullable columns, so each is checked with
            // isNull before reading.
            val _tmpDurationInSeconds: Long?
            if (_stmt.isNull(_columnIndexOfDurationInSeconds)) {
              _tmpDurationInSeconds = null
            } else {
              _tmpDurationInSeconds = _stmt.getLong(_columnIndexOfDurationInSeconds)
            }
            val _tmpPrice: Double?
            if (_stmt.isNull(_columnIndexOfPrice)) {
              _tmpPrice = null
            } else {
              _tmpPrice = _stmt.getDouble(_columnIndexOfPrice)
            }
            val _tmpCurrency: String?
            if (_stmt.isNull(_columnIndexOfCurrency)) {
              _tmpCurrency = null
            } else {
              _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
            }
            // Flags stored as integers become true for any nonzero value, so 1 gives true and 0
            // gives false.
            val _tmpIsFree: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsFree).toInt()
            _tmpIsFree = _tmp != 0
            val _tmpIsOwned: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsOwned).toInt()
            _tmpIsOwned = _tmp_1 != 0
            val _tmpIsComingSoon: Boolean
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfIsComingSoon).toInt()
            _tmpIsComingSoon = _tmp_2 != 0
            // Arguments are positional, so they must stay in the constructor's parameter order.
            _result.add(AudioSerialEpisodeEntity(_tmpParentBookId,_tmpId,_tmpTitle,_tmpNumber,_tmpPublishedAt,_tmpReviewsCount,_tmpDurationInSeconds,_tmpPrice,_tmpCurrency,_tmpIsFree,_tmpIsOwned,_tmpIsComingSoon))
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      else -> {
        // pdf_book_position is queried by art id in this branch, and id is reused for that value.
        val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM pdf_book_position WHERE art_id = ?")
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, id)
          val _columnIndexOfPositionId: Int = getColumnIndexOrThrow(_stmt, "pdf_book_position_id")
          val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
          val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "page")
          val _columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(_stmt, "last_update")
          val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
          val _columnIndexOfSyncedWithServer: Int = getColumnIndexOrThrow(_stmt, "synced_with_server")
          val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
          // Only one step is taken: the first matching row is read, any further rows are ignored,
          // and no row gives null.
          val _result: PdfBookPositionEntity?
          if (_stmt.step()) {
            val _tmpPositionId: String
            _tmpPositionId = _stmt.getText(_columnIndexOfPositionId)
            val _tmpArtId: Long
            _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
            val _tmpPage: Int
            // page is narrowed from Long to Int, while percent and last_update are read as text as
            // stored.
            _tmpPage = _stmt.getLong(_columnIndexOfPage).toInt()
            val _tmpLastUpdate: String
            _tmpLastUpdate = _stmt.getText(_columnIndexOfLastUpdate)
            val _tmpPercent: String
            _tmpPercent = _stmt.getText(_columnIndexOfPercent)
            val _tmpSyncedWithServer: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfSyncedWithServer).toInt()
            _tmpSyncedWithServer = _tmp != 0
            // version is the only column here checked for NULL, so a missing version becomes null
            // rather than a number.
            val _tmpVersion: Long?
            if (_stmt.isNull(_columnIndexOfVersion)) {
              _tmpVersion = null
            } else {
              _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
            }
            _result = PdfBookPositionEntity(_tmpPositionId,_tmpArtId,_tmpPage,_tmpLastUpdate,_tmpPercent,_tmpSyncedWithServer,_tmpVersion)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Closing in finally releases the statement even when reading a column throws.
          _stmt.close()
        }
      }
    }
  }
}
