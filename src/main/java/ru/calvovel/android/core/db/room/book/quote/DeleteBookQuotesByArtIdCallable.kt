/*
 * Deletes every book_quote row with the given art_id, whatever its deletion mark, as a callable
 * run on a Room SQLiteConnection.
 */
package ru.calvovel.android.core.db.room.book.quote

import androidx.sqlite.SQLiteConnection

class DeleteBookQuotesByArtIdCallable(
    private val artId: Long,
) : (SQLiteConnection) -> Unit {
    override operator fun invoke(connection: SQLiteConnection) {
        connection.prepare("DELETE FROM book_quote WHERE art_id = ?").use { stmt ->
            stmt.bindLong(1, artId)
            stmt.step()
        }
    }
}
