/*
 * Looks up at most one row for an id, chosen by queryType: either an audio serial auto bookmark
 * keyed by art id, or a sequence subscription keyed by its _id. Each branch binds the id, finds
 * column positions by name, steps once and turns the first row into an entity. It yields null when
 * no row matches, and any further rows are never read. Both branches close the statement in a
 * finally block, and the caller has to cast the Any? result to the entity type that matches its
 * queryType.
 */
package app.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.bookmark.audio.AudioSerialAutoBookmarkEntity
import ru.calvovel.android.core.models.room.SequenceSubscriptionEntity

// queryType 0 loads the art's auto bookmark, any other value the sequence subscription with this id
public class AutoBookmarkOrSubscriptionQuery(
    private val artId: Long,
    private val queryType: Int,
) : Function1<SQLiteConnection, Any?> {
    /**
     * Every value except 0 selects the subscription branch.
     */
    override fun invoke(_connection: SQLiteConnection): Any? = when (queryType) {
        0 -> {
            // No mark_to_delete filter here, so a bookmark flagged for deletion is still returned.
            val _sql: String = "SELECT * FROM audio_serial_auto_bookmarks WHERE art_id = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, artId)
                // Each lookup throws if the column is not in the result, before step is called.
                val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfLastUpdatedAt: Int = getColumnIndexOrThrow(_stmt,
                        "last_updated_at")
                val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
                val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
                val _columnIndexOfPositionInSeconds: Int = getColumnIndexOrThrow(_stmt,
                        "position_in_seconds")
                val _columnIndexOfSyncWithServer: Int = getColumnIndexOrThrow(_stmt,
                        "sync_with_server")
                val _columnIndexOfMarkToDelete: Int = getColumnIndexOrThrow(_stmt, "mark_to_delete")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _columnIndexOfChapterNumber: Int = getColumnIndexOrThrow(_stmt, "chapter_number")
                // Declared without a value and assigned exactly once in each branch of the if
                // below, so it is always set before being returned.
                val _result: AudioSerialAutoBookmarkEntity?
                if (_stmt.step()) {
                    val _tmpArtId: Long
                    _tmpArtId = _stmt.getLong(_columnIndexOfArtId)
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpLastUpdatedAt: Long
                    _tmpLastUpdatedAt = _stmt.getLong(_columnIndexOfLastUpdatedAt)
                    val _tmpChapterId: Long
                    // chapter_id is kept as a full Long, unlike the Int narrowing used for
                    // position_in_seconds and chapter_number.
                    _tmpChapterId = _stmt.getLong(_columnIndexOfChapterId)
                    val _tmpPercent: Float
                    _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
                    val _tmpPositionInSeconds: Int
                    _tmpPositionInSeconds = _stmt.getLong(_columnIndexOfPositionInSeconds).toInt()
                    val _tmpSyncWithServer: Boolean
                    val _tmp: Int
                    // Any nonzero stored value makes the flag true.
                    _tmp = _stmt.getLong(_columnIndexOfSyncWithServer).toInt()
                    _tmpSyncWithServer = _tmp != 0
                    val _tmpMarkToDelete: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfMarkToDelete).toInt()
                    _tmpMarkToDelete = _tmp_1 != 0
                    // version and chapter_number are the nullable columns here: a NULL becomes a
                    // Kotlin null rather than 0, so callers can tell a missing value from zero.
                    val _tmpVersion: Long?
                    if (_stmt.isNull(_columnIndexOfVersion)) {
                        _tmpVersion = null
                    } else {
                        _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
                    }
                    val _tmpChapterNumber: Int?
                    if (_stmt.isNull(_columnIndexOfChapterNumber)) {
                        _tmpChapterNumber = null
                    } else {
                        _tmpChapterNumber = _stmt.getLong(_columnIndexOfChapterNumber).toInt()
                    }
                    // Positional constructor call; ten values in the entity's parameter order.
                    _result =
                        AudioSerialAutoBookmarkEntity(_tmpArtId,_tmpId,_tmpLastUpdatedAt,_tmpChapterId,_tmpPercent,_tmpPositionInSeconds,_tmpSyncWithServer,_tmpMarkToDelete,_tmpVersion,_tmpChapterNumber) 
                } else {
                    // No matching row yields null rather than an exception.
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        else -> {
            // The constructor value named artId is bound here as the subscription's _id.
            val _sql: String = "SELECT * FROM sequenceSubscription WHERE _id =?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, artId)
                // The key column in this table is named _id, not id.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfSequenceName: Int = getColumnIndexOrThrow(_stmt, "sequence_name")
                val _result: SequenceSubscriptionEntity?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpSequenceName: String
                    _tmpSequenceName = _stmt.getText(_columnIndexOfSequenceName)
                    // Only the first matching row is mapped.
                    _result = SequenceSubscriptionEntity(_tmpId,_tmpSequenceName) 
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }
}
