/*
 * Works as a one-argument function whose receiver type depends on caseIndex. With 0 it expects a
 * navigator and opens the author screen for artId. Any other value expects an SQLite connection
 * and runs one DELETE. Both paths return Unit.
 */
package actions

import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.db.room.bookmark.audio.AudioSerialBookmarkDao_Impl
import ru.calvovel.android.core.navigator.AppNavigator

// Either opens an author screen or deletes audio bookmarks marked for deletion, picked by caseIndex.
class AudioBookmarkDeleter(
    val artId: Long,
    val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val appNavigator = receiver as AppNavigator
                appNavigator.openAuthorFragment(artId.toString())
                Unit
            }

            else -> deleteMarkedAudioBookmarks(
                connection = receiver as SQLiteConnection,
                artId = artId
            )
        }

    private fun deleteMarkedAudioBookmarks(
        connection: SQLiteConnection,
        artId: Long
    ) {
        AudioSerialBookmarkDao_Impl.Companion
        val sql = "DELETE FROM audio_serial_bookmarks WHERE art_id = ? AND mark_to_delete = 1"
        val statement = connection.prepare(sql)
        try {
            statement.bindLong(1, artId)
            // A DELETE yields no rows, so one step runs it. With artId 42, rows with art_id 42 and
            // mark_to_delete 0 remain.
            statement.step()
        } finally {
            statement.close()
        }
    }
}
