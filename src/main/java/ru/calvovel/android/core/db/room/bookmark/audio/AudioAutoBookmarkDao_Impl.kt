/*
 * Implements the audio auto-bookmark queries against a RoomDatabase. Reads run through
 * performSuspending as read-only without a transaction, and writes run inside a write transaction.
 * Each reading method prepares its statement, binds arguments from index 1, and resolves columns
 * by name. It then converts each stepped row into an AudioAutoBookmarkEntity, storing booleans as
 * 0/1 and version as nullable. The map flow instead re-runs its query whenever the table is
 * invalidated. Every statement is closed in a finally block.
 */
package ru.calvovel.android.core.db.room.bookmark.audio

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.models.bookmark.audio.AudioAutoBookmarkEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class AudioAutoBookmarkDao_Impl : AudioAutoBookmarkDao {
  /**
   * The insert adapter is built once per instance and reused for every insert call.
   */
  public constructor(__db: RoomDatabase) : super() {
    this.__db = __db
    this.__insertAdapterOfAudioAutoBookmarkEntity = object :
        EntityInsertAdapter<AudioAutoBookmarkEntity>() {
      // INSERT OR REPLACE carries out the REPLACE conflict strategy; the column list order fixes
      // the bind indices 1 to 9 below.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `audio_auto_bookmarks` (`art_id`,`id`,`created_at`,`chapter_index`,`percent`,`position_in_seconds`,`sync_with_server`,`mark_to_delete`,`version`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Bind indices must follow the column list in createQuery; shifting one would store values
      // in the wrong columns.
      override fun bind(statement: SQLiteStatement, entity: AudioAutoBookmarkEntity) {
        statement.bindLong(1, entity.artId)
        statement.bindText(2, entity.id)
        statement.bindLong(3, entity.createdAt)
        // Int fields are widened to Long, and percent is widened from Float to Double, because
        // SQLite binding takes only those types.
        statement.bindLong(4, entity.chapterIndex.toLong())
        statement.bindDouble(5, entity.percent.toDouble())
        statement.bindLong(6, entity.positionInSeconds.toLong())
        // true is stored as 1 and false as 0, which is what the sync_with_server = 0 filters test.
        val _tmp: Int = if (entity.synchronizedWithServer) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.markToDelete) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmpVersion: Long? = entity.version
        // A null version is bound as SQL NULL rather than 0, so it stays distinguishable when read
        // back.
        if (_tmpVersion == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpVersion)
        }
      }
    }
  }

  /**
   * Every query in this class runs on this database.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfAudioAutoBookmarkEntity: EntityInsertAdapter<AudioAutoBookmarkEntity>
  /**
   * The arguments false and true request a writable connection inside a transaction.
   */
  override suspend fun insert(bookmarkEntity: AudioAutoBookmarkEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAudioAutoBookmarkEntity.insert(_connection, bookmarkEntity)
  }

  override suspend fun getLastAutoBookmarkForArt(artId: Long): AudioAutoBookmarkEntity? {
    val _sql: String = "SELECT * FROM audio_auto_bookmarks WHERE art_id = ?"
    // The arguments true and false request a read-only connection with no transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, artId)
        // Column indices are resolved by name once, before stepping, because SELECT * does not fix
        // positions in code; a missing column throws.
        val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfChapterIndex: Int = getColumnIndexOrThrow(_stmt, "chapter_index")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _columnIndexOfPositionInSeconds: Int = getColumnIndexOrThrow(_stmt, "position_in_seconds")
        val _columnIndexOfSynchronizedWithServer: Int = getColumnIndexOrThrow(_stmt,
            "sync_with_server")
        val _columnIndexOfMarkToDelete: Int = getColumnIndexOrThrow(_stmt, "mark_to_delete")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: AudioAutoBookmarkEntity?
        if (_stmt.step()) {
          val _tmpArtId: Long
          _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpChapterIndex: Int
          // toInt keeps only the low 32 bits of the stored value; for example, 4294967301 (2^32 +
          // 5) becomes 5.
          _tmpChapterIndex = _stmt.getLong(_columnIndexOfChapterIndex).toInt()
          val _tmpPercent: Float
          // Narrowing Double to Float can drop precision beyond about seven significant digits.
          _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          val _tmpPositionInSeconds: Int
          _tmpPositionInSeconds = _stmt.getLong(_columnIndexOfPositionInSeconds).toInt()
          val _tmpSynchronizedWithServer: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSynchronizedWithServer).toInt()
          // Any nonzero stored value reads as true; for example, 2 gives true and 0 gives false.
          _tmpSynchronizedWithServer = _tmp != 0
          val _tmpMarkToDelete: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMarkToDelete).toInt()
          _tmpMarkToDelete = _tmp_1 != 0
          val _tmpVersion: Long?
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null
          } else {
            _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
          }
          // Constructor arguments are positional and must stay in the entity's declared parameter
          // order.
          _result =
              AudioAutoBookmarkEntity(_tmpArtId,_tmpId,_tmpCreatedAt,_tmpChapterIndex,_tmpPercent,_tmpPositionInSeconds,_tmpSynchronizedWithServer,_tmpMarkToDelete,_tmpVersion)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds the IN list with one placeholder per id; three ids give IN (?,?,?), and an empty list
   * appends no placeholder.
   */
  override suspend fun getLastAutoBookmarksForArtList(artIds: List<Long>): List<AudioAutoBookmarkEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM audio_auto_bookmarks WHERE art_id IN (")
    val _inputSize: Int = artIds.size
    // appendPlaceholders writes the given number of question marks separated by commas.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    // The SQL text depends only on the list size, so it is built before entering the connection
    // block.
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound in list order to indices 1 to n, matching the placeholders just appended.
        for (_item: Long in artIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfChapterIndex: Int = getColumnIndexOrThrow(_stmt, "chapter_index")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _columnIndexOfPositionInSeconds: Int = getColumnIndexOrThrow(_stmt, "position_in_seconds")
        val _columnIndexOfSynchronizedWithServer: Int = getColumnIndexOrThrow(_stmt, "sync_with_server")
        val _columnIndexOfMarkToDelete: Int = getColumnIndexOrThrow(_stmt, "mark_to_delete")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<AudioAutoBookmarkEntity> = mutableListOf()
        // Every matching row is collected; duplicate ids in artIds do not duplicate rows, because
        // IN is a membership test.
        while (_stmt.step()) {
          val _item_1: AudioAutoBookmarkEntity
          val _tmpArtId: Long
          _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpChapterIndex: Int
          _tmpChapterIndex = _stmt.getLong(_columnIndexOfChapterIndex).toInt()
          val _tmpPercent: Float
          _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          val _tmpPositionInSeconds: Int
          _tmpPositionInSeconds = _stmt.getLong(_columnIndexOfPositionInSeconds).toInt()
          val _tmpSynchronizedWithServer: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSynchronizedWithServer).toInt()
          _tmpSynchronizedWithServer = _tmp != 0
          val _tmpMarkToDelete: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMarkToDelete).toInt()
          _tmpMarkToDelete = _tmp_1 != 0
          val _tmpVersion: Long?
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null
          } else {
            _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
          }
          _item_1 =
              AudioAutoBookmarkEntity(_tmpArtId,_tmpId,_tmpCreatedAt,_tmpChapterIndex,_tmpPercent,_tmpPositionInSeconds,_tmpSynchronizedWithServer,_tmpMarkToDelete,_tmpVersion)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same row mapping as the other readers, restricted to one art_id and to rows whose
   * sync_with_server is 0.
   */
  override suspend fun getNotSyncBookmarks(artId: Long): List<AudioAutoBookmarkEntity> {
    val _sql: String = "SELECT * FROM audio_auto_bookmarks WHERE art_id = ? AND sync_with_server = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, artId)
        val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfChapterIndex: Int = getColumnIndexOrThrow(_stmt, "chapter_index")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _columnIndexOfPositionInSeconds: Int = getColumnIndexOrThrow(_stmt, "position_in_seconds")
        val _columnIndexOfSynchronizedWithServer: Int = getColumnIndexOrThrow(_stmt, "sync_with_server")
        val _columnIndexOfMarkToDelete: Int = getColumnIndexOrThrow(_stmt, "mark_to_delete")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<AudioAutoBookmarkEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AudioAutoBookmarkEntity
          val _tmpArtId: Long
          _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpChapterIndex: Int
          _tmpChapterIndex = _stmt.getLong(_columnIndexOfChapterIndex).toInt()
          val _tmpPercent: Float
          _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          val _tmpPositionInSeconds: Int
          _tmpPositionInSeconds = _stmt.getLong(_columnIndexOfPositionInSeconds).toInt()
          val _tmpSynchronizedWithServer: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSynchronizedWithServer).toInt()
          _tmpSynchronizedWithServer = _tmp != 0
          val _tmpMarkToDelete: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMarkToDelete).toInt()
          _tmpMarkToDelete = _tmp_1 != 0
          val _tmpVersion: Long?
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null
          } else {
            _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
          }
          _item =
              AudioAutoBookmarkEntity(_tmpArtId,_tmpId,_tmpCreatedAt,_tmpChapterIndex,_tmpPercent,_tmpPositionInSeconds,_tmpSynchronizedWithServer,_tmpMarkToDelete,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The query has no parameters, so nothing is bound before reading columns.
   */
  override suspend fun getNotSyncBookmarks(): List<AudioAutoBookmarkEntity> {
    val _sql: String = "SELECT * FROM audio_auto_bookmarks WHERE sync_with_server = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfChapterIndex: Int = getColumnIndexOrThrow(_stmt, "chapter_index")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _columnIndexOfPositionInSeconds: Int = getColumnIndexOrThrow(_stmt, "position_in_seconds")
        val _columnIndexOfSynchronizedWithServer: Int = getColumnIndexOrThrow(_stmt, "sync_with_server")
        val _columnIndexOfMarkToDelete: Int = getColumnIndexOrThrow(_stmt, "mark_to_delete")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<AudioAutoBookmarkEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AudioAutoBookmarkEntity
          val _tmpArtId: Long
          _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpChapterIndex: Int
          _tmpChapterIndex = _stmt.getLong(_columnIndexOfChapterIndex).toInt()
          val _tmpPercent: Float
          _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          val _tmpPositionInSeconds: Int
          _tmpPositionInSeconds = _stmt.getLong(_columnIndexOfPositionInSeconds).toInt()
          val _tmpSynchronizedWithServer: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSynchronizedWithServer).toInt()
          _tmpSynchronizedWithServer = _tmp != 0
          val _tmpMarkToDelete: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMarkToDelete).toInt()
          _tmpMarkToDelete = _tmp_1 != 0
          val _tmpVersion: Long?
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null
          } else {
            _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
          }
          _item =
              AudioAutoBookmarkEntity(_tmpArtId,_tmpId,_tmpCreatedAt,_tmpChapterIndex,_tmpPercent,_tmpPositionInSeconds,_tmpSynchronizedWithServer,_tmpMarkToDelete,_tmpVersion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits a map from art_id to version for every row with a non-null version.
   */
  override fun getFlowOfLocalMapPositions(): Flow<Map<Long, Long>> {
    val _sql: String = "SELECT art_id, version FROM audio_auto_bookmarks"
    // createFlow re-runs this block and emits a new map whenever audio_auto_bookmarks is
    // invalidated by a write; false means the read runs without a transaction.
    return createFlow(__db, false, arrayOf("audio_auto_bookmarks")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableMap<Long, Long> = mutableMapOf()
        while (_stmt.step()) {
          val _key: Long
          // Positional indices 0 and 1 are used because the SELECT names art_id and version
          // explicitly, in that order.
          _key = _stmt.getLong(0)
          val _value: Long?
          if (_stmt.isNull(1)) {
            _value = null
          } else {
            _value = _stmt.getLong(1)
          }
          // Rows with a null version are skipped, and if an art_id appears twice, the later row
          // overwrites the earlier entry.
          if (_value != null) {
            _result.put(_key, _value)
          }
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets sync_with_server to 1 for every row of this art_id; no matching row means no change.
   */
  override suspend fun setSyncWithServer(artId: Long) {
    val _sql: String = "UPDATE audio_auto_bookmarks SET sync_with_server = 1 WHERE art_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, artId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row in a write transaction; the map flow then emits an empty map.
   */
  override suspend fun clearTable() {
    val _sql: String = "DELETE FROM audio_auto_bookmarks"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes the given version, or NULL, into every row with this art_id.
   */
  override suspend fun setVersionForBook(version: Long?, artId: Long) {
    val _sql: String = "UPDATE audio_auto_bookmarks SET version = ? WHERE art_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // A null version binds SQL NULL, clearing the column instead of writing 0.
        if (version == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, version)
        }
        // The index moves to 2 because version fills the first placeholder and artId the second,
        // as in the SQL text.
        _argIndex = 2
        _stmt.bindLong(_argIndex, artId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns an empty list, reporting that no type converters are needed, since every column is
   * bound and read with built-in types.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
