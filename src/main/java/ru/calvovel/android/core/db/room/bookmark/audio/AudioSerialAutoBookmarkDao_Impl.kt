/*
 * Carries out the serial auto bookmark queries on audio_serial_auto_bookmarks with hand-bound
 * SQLite statements. Writes run through performSuspending as read-write transactions, one-shot
 * reads run as read-only calls, and getFlowOfLocalMapPositions runs through createFlow, which
 * re-runs it after any change to the table. Nullable version and chapter_number are written with
 * bindNull and read back through isNull checks. All entity reads go through readBookmarks.
 */
package ru.calvovel.android.core.db.room.bookmark.audio

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.models.bookmark.audio.AudioSerialAutoBookmarkEntity

/**
 * Generated Dao function implementation
 */
@Suppress("RemoveRedundantQualifierName", "UNCHECKED_CAST")
public class AudioSerialAutoBookmarkDao_Impl(
    __db: RoomDatabase,
) : AudioSerialAutoBookmarkDao {
    private val database: RoomDatabase = __db

    /**
     * INSERT OR REPLACE makes insert an upsert: a row that clashes with an existing one on a
     * unique or primary key replaces it.
     */
    private val insertAdapter: EntityInsertAdapter<AudioSerialAutoBookmarkEntity> =
        object : EntityInsertAdapter<AudioSerialAutoBookmarkEntity>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `audio_serial_auto_bookmarks` (`art_id`,`id`,`last_updated_at`,`chapter_id`,`percent`,`position_in_seconds`,`sync_with_server`,`mark_to_delete`,`version`,`chapter_number`) VALUES (?,?,?,?,?,?,?,?,?,?)"

            // Fills the ten placeholders in the order of the column list in createQuery. Booleans
            // become 1 or 0, and percent is converted to Double.
            override fun bind(statement: SQLiteStatement,
                    entity: AudioSerialAutoBookmarkEntity) {
                statement.bindLong(1, entity.artId)
                statement.bindText(2, entity.id)
                statement.bindLong(3, entity.lastUpdatedAt)
                statement.bindLong(4, entity.chapterId.toLong())
                statement.bindDouble(5, entity.percent.toDouble())
                statement.bindLong(6, entity.positionInSeconds.toLong())
                val _tmp: Int = if (entity.synchronizedWithServer) 1 else 0
                statement.bindLong(7, _tmp.toLong())
                val _tmp_1: Int = if (entity.markToDelete) 1 else 0
                statement.bindLong(8, _tmp_1.toLong())
                // A null version or chapterNumber is bound as SQL NULL instead of a number, so it
                // stays distinct from 0 when read back.
                val _tmpversion: Long? = entity.version
                if (_tmpversion == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmpversion)
                }
                val _tmpchapterNumber: Int? = entity.chapterNumber
                if (_tmpchapterNumber == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, _tmpchapterNumber.toLong())
                }
            }
        }

    /**
     * One read-write transaction per call, so the whole row is written or nothing is.
     */
    public override suspend fun insert(bookmarkEntity: AudioSerialAutoBookmarkEntity): Unit =
            performSuspending(database, false, true) { _connection ->
        insertAdapter.insert(_connection, bookmarkEntity)
    }

    /**
     * Passing null clears the version to NULL, and every row with that art_id is updated. An art
     * with no row is left unchanged and raises no error.
     */
    public override suspend fun setVersionForBook(version: Long?, artId: Long) {
        performSuspending(database, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(
                "UPDATE audio_serial_auto_bookmarks SET version = ? WHERE art_id = ?"
            )
            try {
                if (version == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindLong(1, version)
                }
                _stmt.bindLong(2, artId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Sets the flag on every row of the art, so those rows drop out of getNotSyncBookmarks.
     */
    public override suspend fun setSyncWithServer(artId: Long) {
        performSuspending(database, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(
                "UPDATE audio_serial_auto_bookmarks SET sync_with_server = 1 WHERE art_id = ?"
            )
            try {
                _stmt.bindLong(1, artId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Builds an insertion-ordered map from art_id to version covering every row. If two rows
     * shared an art_id, the later one would overwrite the earlier.
     */
    public override fun getFlowOfLocalMapPositions(): Flow<Map<Long, Long?>> {
        return createFlow(database, false, arrayOf("audio_serial_auto_bookmarks")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(
                "SELECT art_id, version FROM audio_serial_auto_bookmarks"
            )
            try {
                val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _result: MutableMap<Long, Long?> = LinkedHashMap()
                while (_stmt.step()) {
                    val _key: Long = _stmt.getLong(_columnIndexOfArtId)
                    // isNull is checked first because getLong on a NULL column gives 0, which
                    // could not be told apart from a real version of 0.
                    val _value: Long? = if (_stmt.isNull(_columnIndexOfVersion)) {
                        null
                    } else {
                        _stmt.getLong(_columnIndexOfVersion)
                    }
                    _result[_key] = _value
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getLastAutoBookmarksForArtList(artIds: List<Long>):
            List<AudioSerialAutoBookmarkEntity> {
        // The SQL is built on each call because the number of placeholders follows the list size:
        // three ids give IN (?,?,?).
        val _stmtSql: String = buildString {
            append("SELECT * FROM audio_serial_auto_bookmarks WHERE art_id IN (")
            appendPlaceholders(this, artIds.size)
            append(")")
        }
        return performSuspending(database, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
            try {
                // Placeholders are numbered from 1, so the ids are bound to slots 1, 2 and 3 in
                // list order.
                var _argIndex = 1
                for (_item in artIds) {
                    _stmt.bindLong(_argIndex, _item)
                    _argIndex++
                }
                readBookmarks(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reads all matching rows and keeps the first, and no row gives null.
     */
    public override suspend fun getLastAutoBookmarkForArt(artId: Long):
            AudioSerialAutoBookmarkEntity? {
        return performSuspending(database, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(
                "SELECT * FROM audio_serial_auto_bookmarks WHERE art_id = ?"
            )
            try {
                _stmt.bindLong(1, artId)
                readBookmarks(_stmt).firstOrNull()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns unsynced rows including those with mark_to_delete set, since there is no filter on
     * that flag.
     */
    public override suspend fun getNotSyncBookmarks(): List<AudioSerialAutoBookmarkEntity> {
        return performSuspending(database, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(
                "SELECT * FROM audio_serial_auto_bookmarks WHERE sync_with_server = 0"
            )
            try {
                readBookmarks(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every row in one read-write transaction.
     */
    public override suspend fun clearTable() {
        performSuspending(database, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM audio_serial_auto_bookmarks")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /** Reads every remaining row of [statement] as an auto bookmark. */
    private fun readBookmarks(statement: SQLiteStatement): List<AudioSerialAutoBookmarkEntity> {
        // Columns are found by name once per statement, so SELECT * can return them in any order.
        // A missing column throws before any row is read.
        val _columnIndexOfArtId: Int = getColumnIndexOrThrow(statement, "art_id")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
        val _columnIndexOfLastUpdatedAt: Int = getColumnIndexOrThrow(statement, "last_updated_at")
        val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(statement, "chapter_id")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(statement, "percent")
        val _columnIndexOfPositionInSeconds: Int =
            getColumnIndexOrThrow(statement, "position_in_seconds")
        val _columnIndexOfSyncWithServer: Int = getColumnIndexOrThrow(statement, "sync_with_server")
        val _columnIndexOfMarkToDelete: Int = getColumnIndexOrThrow(statement, "mark_to_delete")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(statement, "version")
        val _columnIndexOfChapterNumber: Int = getColumnIndexOrThrow(statement, "chapter_number")
        val _result: MutableList<AudioSerialAutoBookmarkEntity> = mutableListOf()
        // Steps until the rows run out, so the statement must arrive bound and not yet stepped. No
        // rows give an empty list.
        while (statement.step()) {
            // Integer columns come back as Long and are narrowed with toInt where the entity holds
            // an Int. Flags map any nonzero value to true.
            _result.add(
                AudioSerialAutoBookmarkEntity(
                    artId = statement.getLong(_columnIndexOfArtId),
                    id = statement.getText(_columnIndexOfId),
                    lastUpdatedAt = statement.getLong(_columnIndexOfLastUpdatedAt),
                    chapterId = statement.getLong(_columnIndexOfChapterId),
                    percent = statement.getDouble(_columnIndexOfPercent).toFloat(),
                    positionInSeconds = statement.getLong(_columnIndexOfPositionInSeconds).toInt(),
                    synchronizedWithServer = statement.getLong(_columnIndexOfSyncWithServer).toInt() != 0,
                    markToDelete = statement.getLong(_columnIndexOfMarkToDelete).toInt() != 0,
                    version = if (statement.isNull(_columnIndexOfVersion)) {
                        null
                    } else {
                        statement.getLong(_columnIndexOfVersion)
                    },
                    chapterNumber = if (statement.isNull(_columnIndexOfChapterNumber)) {
                        // chapter_number keeps NULL as null instead of 0, matching how bind writes
                        // a null chapterNumber.
                        null
                    } else {
                        statement.getLong(_columnIndexOfChapterNumber).toInt()
                    },
                )
            )
        }
        return _result
    }

    public companion object {
        /**
         * Empty because each field maps straight to a text, integer or real column.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
