/*
 * Performs one action for a fixed book id, with the action and the expected type of the single
 * argument both set by kind. Kind 0 navigates with an AppNavigator, kinds 1 and 2 run SQL on a
 * passed SQLiteConnection, and other kinds notify a download delegate. An argument of the wrong
 * type for the kind fails with ClassCastException. Only kind 1 returns data; the rest return Unit.
 */
package app.ui.navigation

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.bookmark.audio.AudioSerialBookmarkEntity
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.downloader.book.LTBookDownloadManager

/**
 * Runs one of several actions on a book id, chosen by [kind]:
 * 0 opens the book card, 1 loads the audio serial bookmarks of the book,
 * 2 deletes its linked-book rows, anything else reports a started download.
 */
class BookActionLambda(
    val bookId: Long,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val navigator = p1 as AppNavigator
            navigator.openBookCardFragment(
                bookId,
                false,
                SourceInternal.MyBooks,
                null,
                null,
                null
            )
            Unit
        }
    
        1 -> {
            val connection = p1 as SQLiteConnection
            // Rows flagged for deletion are excluded, so every returned bookmark has markToDelete
            // false.
            val statement = connection.prepare("SELECT * FROM audio_serial_bookmarks WHERE art_id = ? AND mark_to_delete = 0")
            try {
                statement.bindLong(1, bookId)
                // Column positions are resolved by name once, before any row is read, and a
                // missing column throws at this point.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val lastUpdatedAtIndex = getColumnIndexOrThrow(statement, "last_updated_at")
                val artIdIndex = getColumnIndexOrThrow(statement, "art_id")
                val chapterIdIndex = getColumnIndexOrThrow(statement, "chapter_id")
                val percentIndex = getColumnIndexOrThrow(statement, "percent")
                val positionInSecondsIndex = getColumnIndexOrThrow(statement, "position_in_seconds")
                val titleIndex = getColumnIndexOrThrow(statement, "title")
                val syncWithServerIndex = getColumnIndexOrThrow(statement, "sync_with_server")
                val markToDeleteIndex = getColumnIndexOrThrow(statement, "mark_to_delete")
                val bookmarks = ArrayList<AudioSerialBookmarkEntity>()
                while (statement.step()) {
                    // Integer flag columns become true for any nonzero value, for example 1 or 2;
                    // percent is narrowed to Float and position to Int.
                    bookmarks.add(
                        AudioSerialBookmarkEntity(
                            statement.getText(idIndex),
                            statement.getLong(lastUpdatedAtIndex),
                            statement.getLong(artIdIndex),
                            statement.getLong(chapterIdIndex),
                            statement.getDouble(percentIndex).toFloat(),
                            statement.getLong(positionInSecondsIndex).toInt(),
                            statement.getText(titleIndex),
                            statement.getLong(syncWithServerIndex).toInt() != 0,
                            statement.getLong(markToDeleteIndex).toInt() != 0
                        )
                    )
                }
                // When the book has no matching rows, the list comes back empty.
                bookmarks
            } finally {
                // The statement closes even when binding, a column lookup or a row read throws.
                statement.close()
            }
        }
    
        2 -> {
            val connection = p1 as SQLiteConnection
            val statement = connection.prepare("DELETE FROM book_to_linked_book_table WHERE main_book_id =?")
            try {
                statement.bindLong(1, bookId)
                // A single step runs the delete, removing all linked rows of this main book at
                // once.
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
    
        else -> {
            val delegate = p1 as LTBookDownloadManager.Delegate
            delegate.onDownloadStarted(bookId)
            Unit
        }
    }
}
