/*
 * Implements AudioSerialBookmarkDao over the audio_serial_bookmarks table of a RoomDatabase,
 * mapping each row to an AudioSerialBookmarkEntity and back. Each read prepares one SQL statement,
 * binds its arguments by 1-based index, looks up result columns by name and builds one entity per
 * row. Observed reads wrap this in a Flow that re-queries when the table changes, and one-shot
 * reads run as suspending read-only calls. Writes run in a transaction, either through the shared
 * insert adapter or a prepared UPDATE or DELETE. Deletion takes two steps: markAsDeleted flags
 * rows, and deleteAllMarkedAsReadyToDelete later removes the flagged rows of one art.
 */
package ru.calvovel.android.core.db.room.bookmark.audio

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.models.bookmark.audio.AudioSerialBookmarkEntity

/**
 * Holds one database and one insert adapter, both assigned in init and shared by all methods; no
 * other state is kept between calls.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class AudioSerialBookmarkDao_Impl(
  `__db`: RoomDatabase,
) : AudioSerialBookmarkDao {
  /**
   * Database that every query and write runs against; it is handed to createFlow and
   * performSuspending, which take a connection from it.
   */
  private val __db: RoomDatabase

  /**
   * Insert-or-replace adapter shared by insert and insertList, so single and bulk inserts bind
   * columns the same way.
   */
  internal val __insertAdapterOfAudioSerialBookmarkEntity:
      EntityInsertAdapter<AudioSerialBookmarkEntity>
  /**
   * Assigns both vals exactly once; the adapter keeps no per-call state, so one instance serves
   * every insert.
   */
  init {
    this.__db = `__db`
    this.__insertAdapterOfAudioSerialBookmarkEntity = object :
        EntityInsertAdapter<AudioSerialBookmarkEntity>() {
      // INSERT OR REPLACE makes a row that collides with an existing row on a unique key replace
      // it instead of failing, so insert acts as an upsert. The nine placeholders follow the
      // column list, and bind must fill them in that same order.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `audio_serial_bookmarks` (`id`,`last_updated_at`,`art_id`,`chapter_id`,`percent`,`position_in_seconds`,`title`,`sync_with_server`,`mark_to_delete`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Binds one entity to the nine placeholders by position; reordering the column list in
      // createQuery without changing these indices would store values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: AudioSerialBookmarkEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.lastUpdatedAt)
        statement.bindLong(3, entity.artId)
        statement.bindLong(4, entity.chapterId)
        // percent is widened from Float to Double for the REAL column; reads narrow it back with
        // toFloat.
        statement.bindDouble(5, entity.percent.toDouble())
        statement.bindLong(6, entity.positionInSeconds.toLong())
        statement.bindText(7, entity.title)
        // Booleans are stored as 1 or 0; reads treat any nonzero value as true, so a stored 2
        // would read back as true.
        val _tmp: Int = if (entity.synchronizedWithServer) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmp_1: Int = if (entity.markToDelete) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
      }
    }
  }

  /**
   * Observes the bookmarks of one art that are not flagged for deletion, sorted by chapter_id and
   * then position_in_seconds: chapter 1 at 5 s, then chapter 1 at 10 s, then chapter 2 at 0 s.
   * Rows flagged by markAsDeleted drop out of the next emission.
   */
  public override fun flowAllBookmarkListForArt(artId: Long): Flow<List<AudioSerialBookmarkEntity>>
      {
    val _sql: String =
        "SELECT * FROM audio_serial_bookmarks WHERE art_id = ? AND mark_to_delete = 0 ORDER BY chapter_id ASC, position_in_seconds ASC"
    // createFlow runs the block once and again after each write to audio_serial_bookmarks through
    // this database, emitting a fresh list; false runs the query outside a transaction.
    return createFlow(__db, false, arrayOf("audio_serial_bookmarks")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, artId)
        // Columns are resolved by name rather than by the order SELECT * returns them; a missing
        // column throws instead of misreading data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLastUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "last_updated_at")
        val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
        val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _columnIndexOfPositionInSeconds: Int = getColumnIndexOrThrow(_stmt, "position_in_seconds")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSynchronizedWithServer: Int = getColumnIndexOrThrow(_stmt, "sync_with_server")
        val _columnIndexOfMarkToDelete: Int = getColumnIndexOrThrow(_stmt, "mark_to_delete")
        // An art with no matching rows yields an empty list, never null.
        val _result: MutableList<AudioSerialBookmarkEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AudioSerialBookmarkEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLastUpdatedAt: Long
          _tmpLastUpdatedAt = _stmt.getLong(_columnIndexOfLastUpdatedAt)
          val _tmpArtId: Long
          _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
          val _tmpChapterId: Long
          _tmpChapterId = _stmt.getLong(_columnIndexOfChapterId)
          val _tmpPercent: Float
          _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          val _tmpPositionInSeconds: Int
          // Narrows the stored integer to Int; toInt keeps only the low 32 bits, so a value beyond
          // Int range would wrap.
          _tmpPositionInSeconds = _stmt.getLong(_columnIndexOfPositionInSeconds).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSynchronizedWithServer: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSynchronizedWithServer).toInt()
          _tmpSynchronizedWithServer = _tmp != 0
          val _tmpMarkToDelete: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMarkToDelete).toInt()
          _tmpMarkToDelete = _tmp_1 != 0
          _item = AudioSerialBookmarkEntity(_tmpId,_tmpLastUpdatedAt,_tmpArtId,_tmpChapterId,_tmpPercent,_tmpPositionInSeconds,_tmpTitle,_tmpSynchronizedWithServer,_tmpMarkToDelete)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns every bookmark of one art, including those flagged mark_to_delete. The query has no
   * ORDER BY, so callers must not rely on row order.
   */
  public override suspend fun getBookmarkListForArt(artId: Long): List<AudioSerialBookmarkEntity> {
    val _sql: String = "SELECT * FROM audio_serial_bookmarks WHERE art_id = ?"
    // With isReadOnly true and inTransaction false, performSuspending runs the block once on a
    // read connection and suspends rather than blocking the caller.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, artId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLastUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "last_updated_at")
        val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
        val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _columnIndexOfPositionInSeconds: Int = getColumnIndexOrThrow(_stmt, "position_in_seconds")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSynchronizedWithServer: Int = getColumnIndexOrThrow(_stmt, "sync_with_server")
        val _columnIndexOfMarkToDelete: Int = getColumnIndexOrThrow(_stmt, "mark_to_delete")
        val _result: MutableList<AudioSerialBookmarkEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AudioSerialBookmarkEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLastUpdatedAt: Long
          _tmpLastUpdatedAt = _stmt.getLong(_columnIndexOfLastUpdatedAt)
          val _tmpArtId: Long
          _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
          val _tmpChapterId: Long
          _tmpChapterId = _stmt.getLong(_columnIndexOfChapterId)
          val _tmpPercent: Float
          _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          val _tmpPositionInSeconds: Int
          _tmpPositionInSeconds = _stmt.getLong(_columnIndexOfPositionInSeconds).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSynchronizedWithServer: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSynchronizedWithServer).toInt()
          _tmpSynchronizedWithServer = _tmp != 0
          val _tmpMarkToDelete: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMarkToDelete).toInt()
          _tmpMarkToDelete = _tmp_1 != 0
          _item = AudioSerialBookmarkEntity(_tmpId,_tmpLastUpdatedAt,_tmpArtId,_tmpChapterId,_tmpPercent,_tmpPositionInSeconds,_tmpTitle,_tmpSynchronizedWithServer,_tmpMarkToDelete)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up bookmarks at an exact art, chapter and second, skipping flagged rows. Nothing in the
   * query limits the result to one row, so several matches all come back, and a position with no
   * bookmark gives an empty list.
   */
  public override suspend fun getBookmarkByArtSecondsAndChapter(
    artId: Long,
    chapterId: Long,
    seconds: Int,
  ): List<AudioSerialBookmarkEntity> {
    val _sql: String = "SELECT * FROM audio_serial_bookmarks WHERE art_id = ? AND chapter_id = ? AND position_in_seconds = ? AND mark_to_delete = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Arguments are bound in placeholder order: art_id, then chapter_id, then
        // position_in_seconds.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, artId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, chapterId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, seconds.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLastUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "last_updated_at")
        val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
        val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _columnIndexOfPositionInSeconds: Int = getColumnIndexOrThrow(_stmt, "position_in_seconds")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSynchronizedWithServer: Int = getColumnIndexOrThrow(_stmt, "sync_with_server")
        val _columnIndexOfMarkToDelete: Int = getColumnIndexOrThrow(_stmt, "mark_to_delete")
        val _result: MutableList<AudioSerialBookmarkEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AudioSerialBookmarkEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLastUpdatedAt: Long
          _tmpLastUpdatedAt = _stmt.getLong(_columnIndexOfLastUpdatedAt)
          val _tmpArtId: Long
          _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
          val _tmpChapterId: Long
          _tmpChapterId = _stmt.getLong(_columnIndexOfChapterId)
          val _tmpPercent: Float
          _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          val _tmpPositionInSeconds: Int
          _tmpPositionInSeconds = _stmt.getLong(_columnIndexOfPositionInSeconds).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSynchronizedWithServer: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSynchronizedWithServer).toInt()
          _tmpSynchronizedWithServer = _tmp != 0
          val _tmpMarkToDelete: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMarkToDelete).toInt()
          _tmpMarkToDelete = _tmp_1 != 0
          _item = AudioSerialBookmarkEntity(_tmpId,_tmpLastUpdatedAt,_tmpArtId,_tmpChapterId,_tmpPercent,_tmpPositionInSeconds,_tmpTitle,_tmpSynchronizedWithServer,_tmpMarkToDelete)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Observes rows across all arts that still have to be sent: sync_with_server 0 or mark_to_delete
   * 1. Because of the OR, an already synced row that is flagged for deletion is included, and so
   * is an unsynced row that is not flagged.
   */
  public override fun getNotSyncBookmarks(): Flow<List<AudioSerialBookmarkEntity>> {
    val _sql: String = "SELECT * FROM audio_serial_bookmarks WHERE sync_with_server = 0 or mark_to_delete = 1"
    return createFlow(__db, false, arrayOf("audio_serial_bookmarks")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLastUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "last_updated_at")
        val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
        val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _columnIndexOfPositionInSeconds: Int = getColumnIndexOrThrow(_stmt, "position_in_seconds")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSynchronizedWithServer: Int = getColumnIndexOrThrow(_stmt, "sync_with_server")
        val _columnIndexOfMarkToDelete: Int = getColumnIndexOrThrow(_stmt, "mark_to_delete")
        val _result: MutableList<AudioSerialBookmarkEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AudioSerialBookmarkEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLastUpdatedAt: Long
          _tmpLastUpdatedAt = _stmt.getLong(_columnIndexOfLastUpdatedAt)
          val _tmpArtId: Long
          _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
          val _tmpChapterId: Long
          _tmpChapterId = _stmt.getLong(_columnIndexOfChapterId)
          val _tmpPercent: Float
          _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          val _tmpPositionInSeconds: Int
          _tmpPositionInSeconds = _stmt.getLong(_columnIndexOfPositionInSeconds).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSynchronizedWithServer: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSynchronizedWithServer).toInt()
          _tmpSynchronizedWithServer = _tmp != 0
          val _tmpMarkToDelete: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMarkToDelete).toInt()
          _tmpMarkToDelete = _tmp_1 != 0
          _item = AudioSerialBookmarkEntity(_tmpId,_tmpLastUpdatedAt,_tmpArtId,_tmpChapterId,_tmpPercent,_tmpPositionInSeconds,_tmpTitle,_tmpSynchronizedWithServer,_tmpMarkToDelete)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike getNotSyncBookmarks, this one-shot query for a single art requires both unsynced and
   * not flagged, so rows waiting for deletion are left out.
   */
  public override suspend fun getNotSyncBookmarksForArt(artId: Long): List<AudioSerialBookmarkEntity> {
    val _sql: String = "SELECT * FROM audio_serial_bookmarks WHERE sync_with_server = 0 AND mark_to_delete = 0 AND art_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, artId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLastUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "last_updated_at")
        val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
        val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _columnIndexOfPositionInSeconds: Int = getColumnIndexOrThrow(_stmt, "position_in_seconds")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSynchronizedWithServer: Int = getColumnIndexOrThrow(_stmt, "sync_with_server")
        val _columnIndexOfMarkToDelete: Int = getColumnIndexOrThrow(_stmt, "mark_to_delete")
        val _result: MutableList<AudioSerialBookmarkEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AudioSerialBookmarkEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLastUpdatedAt: Long
          _tmpLastUpdatedAt = _stmt.getLong(_columnIndexOfLastUpdatedAt)
          val _tmpArtId: Long
          _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
          val _tmpChapterId: Long
          _tmpChapterId = _stmt.getLong(_columnIndexOfChapterId)
          val _tmpPercent: Float
          _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          val _tmpPositionInSeconds: Int
          _tmpPositionInSeconds = _stmt.getLong(_columnIndexOfPositionInSeconds).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSynchronizedWithServer: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSynchronizedWithServer).toInt()
          _tmpSynchronizedWithServer = _tmp != 0
          val _tmpMarkToDelete: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMarkToDelete).toInt()
          _tmpMarkToDelete = _tmp_1 != 0
          _item = AudioSerialBookmarkEntity(_tmpId,_tmpLastUpdatedAt,_tmpArtId,_tmpChapterId,_tmpPercent,_tmpPositionInSeconds,_tmpTitle,_tmpSynchronizedWithServer,_tmpMarkToDelete)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Upserts one entity through the shared adapter; false and true select a writable connection and
   * a transaction.
   */
  public override suspend fun insert(audioSerialBookmarkEntity: AudioSerialBookmarkEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAudioSerialBookmarkEntity.insert(_connection, audioSerialBookmarkEntity)
  }

  /**
   * Changes a bookmark's title and last_updated_at by id and resets sync_with_server to 0, so the
   * row appears again in getNotSyncBookmarks. An id that matches no row changes nothing and raises
   * no error.
   */
  public override suspend fun renameBookmark(
    bookmarkId: String,
    title: String,
    date: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE audio_serial_bookmarks SET title = ?, last_updated_at = ?, sync_with_server = 0 WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Arguments follow the SET clause and then the WHERE clause: title, then date, then id.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, title)
      _argIndex = 2
      _stmt.bindLong(_argIndex, date)
      _argIndex = 3
      _stmt.bindText(_argIndex, bookmarkId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Soft-deletes every bookmark at the given art, chapter and second by setting mark_to_delete and
   * clearing sync_with_server. The rows stay in the table until deleteAllMarkedAsReadyToDelete
   * removes them. Until then they are hidden from flowAllBookmarkListForArt,
   * getBookmarkByArtSecondsAndChapter and getNotSyncBookmarksForArt, but still returned by
   * getNotSyncBookmarks.
   */
  public override suspend fun markAsDeleted(
    artId: Long,
    chapterId: Long,
    seconds: Int,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE audio_serial_bookmarks SET mark_to_delete=1, sync_with_server=0 WHERE art_id =? AND chapter_id =? AND position_in_seconds =?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, artId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, chapterId)
      _argIndex = 3
      _stmt.bindLong(_argIndex, seconds.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Physically removes only the flagged rows of one art; unflagged rows and other arts are
   * untouched. Once they are removed, these rows no longer appear in getNotSyncBookmarks.
   */
  public override suspend fun deleteAllMarkedAsReadyToDelete(artId: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM audio_serial_bookmarks WHERE art_id =? and mark_to_delete =1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, artId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Upserts the whole list inside one transaction, so either all entities are stored or, if an
   * insert throws, none are.
   */
  public override suspend fun insertList(audioSerialBookmarkEntityList: List<AudioSerialBookmarkEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAudioSerialBookmarkEntity.insert(_connection, audioSerialBookmarkEntityList)
  }

  public companion object {
    /**
     * No type converters are needed because each entity field maps directly to a text, integer or
     * real column.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
