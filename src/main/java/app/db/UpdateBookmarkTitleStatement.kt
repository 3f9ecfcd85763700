/*
 * Updates the audio_serial_bookmarks row matched by its text id, writing the new title, setting
 * last_updated_at to let and resetting sync_with_server to 0. All of this happens in one statement
 * that is prepared, bound, run and closed within invoke.
 */
package app.db

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.db.room.bookmark.audio.AudioSerialBookmarkDao_Impl

/**
 * Sets a new title on an audio serial bookmark and marks it as not yet synced.
 */
class UpdateBookmarkTitleStatement(
    val title: String,
    val let: Long,
    val bookmarkId: String,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(p1: SQLiteConnection) {
        AudioSerialBookmarkDao_Impl.Companion.run {
            val _stmt: SQLiteStatement = p1.prepare("UPDATE audio_serial_bookmarks SET title = ?, sync_with_server = 0, last_updated_at = ? WHERE id = ? ")
            try {
                var _argIndex: Int = 1
                // The three values fill the placeholders in SQL order: the title at index 1, let
                // at index 2 and bookmarkId at index 3.
                _stmt.bindText(_argIndex, title)
                _argIndex = 2
                _stmt.bindLong(_argIndex, let)
                _argIndex = 3
                _stmt.bindText(_argIndex, bookmarkId)
                // One step runs the UPDATE. An id that matches no row leaves the table unchanged
                // without an error.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
