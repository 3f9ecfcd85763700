/*
 * Removes every draft chapter row whose parent book id matches, by binding the id to a DELETE with
 * one placeholder and running it once.
 */
package ru.calvovel.android.core.db.room.draftchapter

import androidx.sqlite.SQLiteConnection

/**
 *  Deletes all draft chapters of the given book.
 */
internal class DeleteBookChaptersFunction(
    private val bookId: Long,
) : (SQLiteConnection) -> Unit {

    override fun invoke(connection: SQLiteConnection) {
        connection.deleteDraftChaptersByBookIdQuery(bookId)
    }

    private fun SQLiteConnection.deleteDraftChaptersByBookIdQuery(bookId: Long) {
        val sql = "DELETE FROM draft_chapter_entity_table_name WHERE draft_chapter_parent_book_id =?"
        prepare(sql).use { statement ->
            statement.bindLong(1, bookId)
            // One step runs the DELETE and returns no rows; a book with no chapters simply deletes
            // nothing.
            statement.step()
        }
    }
}
