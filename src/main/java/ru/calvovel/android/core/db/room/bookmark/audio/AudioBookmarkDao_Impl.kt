/*
 * Stores, edits and reads audio bookmarks in audio_bookmarks with hand-bound SQLite statements.
 * Writes run through performSuspending as read-write transactions, one-shot reads run as read-only
 * calls, and the Flow queries run through createFlow, which re-runs them after any change to the
 * table. Deletion takes two steps. markAsDeleted only flags rows, which the filtered reads then
 * hide while the unsynced queries still return them, and deleteAllMarkedAsReadyToDelete later
 * removes them. Every row read ends in readBookmarks.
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
import ru.calvovel.android.core.models.bookmark.audio.AudioBookmarkEntity

/**
 * Generated Dao function implementation
 */
@Suppress("RemoveRedundantQualifierName", "UNCHECKED_CAST")
public class AudioBookmarkDao_Impl(
    __db: RoomDatabase,
) : AudioBookmarkDao {
    private val database: RoomDatabase = __db

    /**
     * INSERT OR REPLACE turns every insert path into an upsert: a row that clashes with an
     * existing one on a unique or primary key replaces it.
     */
    private val insertAdapter: EntityInsertAdapter<AudioBookmarkEntity> =
        object : EntityInsertAdapter<AudioBookmarkEntity>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `audio_bookmarks` (`id`,`created_at`,`chapter_index`,`art_id`,`percent`,`position_in_seconds`,`title`,`sync_with_server`,`mark_to_delete`) VALUES (?,?,?,?,?,?,?,?,?)"

            // The slots follow the column list in createQuery, so the two must change together.
            override fun bind(statement: SQLiteStatement, entity: AudioBookmarkEntity) {
                statement.bindText(1, entity.id)
                statement.bindLong(2, entity.createdAt)
                statement.bindLong(3, entity.chapterIndex.toLong())
                statement.bindLong(4, entity.artId)
                // percent is converted to Double for binding, and readBookmarks narrows it back to
                // Float.
                statement.bindDouble(5, entity.percent.toDouble())
                statement.bindLong(6, entity.positionInSeconds.toLong())
                statement.bindText(7, entity.title)
                // Booleans are stored as 1 or 0, so synchronizedWithServer true and markToDelete
                // false bind 1 to slot 8 and 0 to slot 9.
                val _tmp: Int = if (entity.synchronizedWithServer) 1 else 0
                statement.bindLong(8, _tmp.toLong())
                val _tmp_1: Int = if (entity.markToDelete) 1 else 0
                statement.bindLong(9, _tmp_1.toLong())
            }
        }

    // insert/insertList transaction bodies on a given connection; merged lambda hubs call them.
    internal fun insertBookmark(connection: androidx.sqlite.SQLiteConnection, entity: AudioBookmarkEntity) {
        // Runs on the connection it is given and opens no transaction itself, so atomicity is the
        // caller's concern.
        insertAdapter.insert(connection, entity)
    }

    internal fun insertBookmarks(connection: androidx.sqlite.SQLiteConnection, entities: List<AudioBookmarkEntity>) {
        insertAdapter.insert(connection, entities)
    }

    public override suspend fun insert(audioBookmarkEntity: AudioBookmarkEntity): Unit =
        performSuspending(database, false, true) { _connection ->
            insertAdapter.insert(_connection, audioBookmarkEntity)
        }

    /**
     * The whole list goes in one transaction, and if any row throws, none of the list is kept.
     */
    public override suspend fun insertList(audioBookmarkEntityList: List<AudioBookmarkEntity>):
            Unit = performSuspending(database, false, true) { _connection ->
        insertAdapter.insert(_connection, audioBookmarkEntityList)
    }

    /**
     * Besides the title, this stamps created_at with date and resets sync_with_server to 0, so the
     * unsynced queries return the row again. An unknown id changes nothing and raises no error.
     */
    public override suspend fun renameBookmark(
        bookmarkId: String,
        title: String,
        date: Long,
    ) {
        performSuspending(database, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(
                "UPDATE audio_bookmarks SET title = ?, sync_with_server = 0, created_at = ? WHERE id = ?"
            )
            // finally closes the statement even when binding or stepping throws, and the other
            // methods follow the same pattern.
            try {
                _stmt.bindText(1, title)
                _stmt.bindLong(2, date)
                _stmt.bindText(3, bookmarkId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Soft-deletes every bookmark at that exact art, chapter and second, which can be several
     * rows. They stay in the table but drop out of the mark_to_delete = 0 reads, and with
     * sync_with_server = 0 they still appear in the unsynced queries.
     */
    public override suspend fun markAsDeleted(
        artId: Long,
        chapterIndex: Int,
        seconds: Int,
    ) {
        performSuspending(database, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(
                "UPDATE audio_bookmarks SET mark_to_delete = 1, sync_with_server = 0 WHERE art_id = ? AND chapter_index = ? AND position_in_seconds = ?"
            )
            try {
                _stmt.bindLong(1, artId)
                _stmt.bindLong(2, chapterIndex.toLong())
                _stmt.bindLong(3, seconds.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Physically removes one art's flagged rows, whether or not they were synced.
     */
    public override suspend fun deleteAllMarkedAsReadyToDelete(artId: Long) {
        performSuspending(database, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(
                "DELETE FROM audio_bookmarks WHERE art_id = ? AND mark_to_delete = 1"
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
     * Re-runs and emits after any write to audio_bookmarks, even one that touches other arts. An
     * art without live rows gives an empty list.
     */
    public override fun flowAllBookmarkListForArt(artId: Long):
            Flow<List<AudioBookmarkEntity>> {
        return createFlow(database, false, arrayOf("audio_bookmarks")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(
                "SELECT * FROM audio_bookmarks WHERE art_id = ? AND mark_to_delete = 0"
            )
            try {
                _stmt.bindLong(1, artId)
                readBookmarks(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Same as flowAllBookmarkListForArt, narrowed to one chapter_index.
     */
    public override fun flowBookmarkByArtAndChapter(artId: Long, chapterIndex: Int):
            Flow<List<AudioBookmarkEntity>> {
        return createFlow(database, false, arrayOf("audio_bookmarks")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(
                "SELECT * FROM audio_bookmarks WHERE art_id = ? AND chapter_index = ? AND mark_to_delete = 0"
            )
            try {
                _stmt.bindLong(1, artId)
                _stmt.bindLong(2, chapterIndex.toLong())
                readBookmarks(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns a list because several live bookmarks can share one position, and an empty list
     * means none is there.
     */
    public override suspend fun getBookmarkByArtSecondsAndChapter(
        artId: Long,
        chapterIndex: Int,
        seconds: Int,
    ): List<AudioBookmarkEntity> {
        return performSuspending(database, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(
                "SELECT * FROM audio_bookmarks WHERE art_id = ? AND chapter_index = ? AND position_in_seconds = ? AND mark_to_delete = 0"
            )
            try {
                _stmt.bindLong(1, artId)
                _stmt.bindLong(2, chapterIndex.toLong())
                _stmt.bindLong(3, seconds.toLong())
                readBookmarks(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * One-shot snapshot with the same filter as flowAllBookmarkListForArt.
     */
    public override suspend fun getBookmarkListForArt(artId: Long): List<AudioBookmarkEntity> {
        return performSuspending(database, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(
                "SELECT * FROM audio_bookmarks WHERE art_id = ? AND mark_to_delete = 0"
            )
            try {
                _stmt.bindLong(1, artId)
                readBookmarks(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * There is no mark_to_delete filter, so soft-deleted rows are emitted alongside renamed rows
     * and inserted rows whose flag is 0.
     */
    public override fun getNotSyncBookmarks(): Flow<List<AudioBookmarkEntity>> {
        return createFlow(database, false, arrayOf("audio_bookmarks")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(
                "SELECT * FROM audio_bookmarks WHERE sync_with_server = 0"
            )
            try {
                readBookmarks(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Per-art suspend form of getNotSyncBookmarks, with flagged rows included.
     */
    public override suspend fun getNotSyncBookmarksForArt(artId: Long):
            List<AudioBookmarkEntity> {
        return performSuspending(database, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(
                "SELECT * FROM audio_bookmarks WHERE art_id = ? AND sync_with_server = 0"
            )
            try {
                _stmt.bindLong(1, artId)
                readBookmarks(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes every row whatever its flags, so open Flow queries then emit empty lists.
     */
    public override suspend fun clearTable() {
        performSuspending(database, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM audio_bookmarks")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /** Reads every remaining row of [statement] as a bookmark. */
    private fun readBookmarks(statement: SQLiteStatement): List<AudioBookmarkEntity> {
        // Columns are found by name once, before stepping, so SELECT * may return them in any
        // order. A missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(statement, "created_at")
        val _columnIndexOfChapterIndex: Int = getColumnIndexOrThrow(statement, "chapter_index")
        val _columnIndexOfArtId: Int = getColumnIndexOrThrow(statement, "art_id")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(statement, "percent")
        val _columnIndexOfPositionInSeconds: Int =
            getColumnIndexOrThrow(statement, "position_in_seconds")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(statement, "title")
        val _columnIndexOfSyncWithServer: Int = getColumnIndexOrThrow(statement, "sync_with_server")
        val _columnIndexOfMarkToDelete: Int = getColumnIndexOrThrow(statement, "mark_to_delete")
        val _result: MutableList<AudioBookmarkEntity> = mutableListOf()
        // Steps until the rows run out, so the statement must arrive bound and not yet stepped. No
        // rows give an empty list.
        while (statement.step()) {
            // Integers come back as Long and are narrowed with toInt. Flags map any nonzero value
            // to true, so a stored 1 reads as true.
            _result.add(
                AudioBookmarkEntity(
                    id = statement.getText(_columnIndexOfId),
                    createdAt = statement.getLong(_columnIndexOfCreatedAt),
                    chapterIndex = statement.getLong(_columnIndexOfChapterIndex).toInt(),
                    artId = statement.getLong(_columnIndexOfArtId),
                    percent = statement.getDouble(_columnIndexOfPercent).toFloat(),
                    positionInSeconds = statement.getLong(_columnIndexOfPositionInSeconds).toInt(),
                    title = statement.getText(_columnIndexOfTitle),
                    synchronizedWithServer = statement.getLong(_columnIndexOfSyncWithServer).toInt() != 0,
                    markToDelete = statement.getLong(_columnIndexOfMarkToDelete).toInt() != 0,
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
