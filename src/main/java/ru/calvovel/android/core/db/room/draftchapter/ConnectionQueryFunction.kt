/*
 * Reads the rows for one id through a prepared SQLite statement and turns each row into an entity.
 * It returns the result as Any? so that one callable can serve both queries. invoke picks the
 * query by queryKind. Each query binds the id to its single placeholder, finds the column
 * positions by name once, and then steps through the rows to build a read-only list. The statement
 * is closed when use ends, even if an exception is thrown.
 */
package ru.calvovel.android.core.db.room.draftchapter

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import ru.calvovel.android.core.models.bookmark.audio.AudioBookmarkEntity
import ru.calvovel.android.core.models.room.DraftChapterEntity

/**
 *  Runs a query for the given id: kind 0 reads the book's draft chapters,
 *  any other kind reads the art's audio bookmarks not yet synced with the server.
 */
internal class ConnectionQueryFunction(
    private val bookId: Long,
    private val queryKind: Int,
) : (SQLiteConnection) -> Any? {

    /**
     * The caller must cast the result: kind 0 gives List<DraftChapterEntity>, and any other value,
     * such as 1 or -1, gives List<AudioBookmarkEntity>.
     */
    override fun invoke(connection: SQLiteConnection): Any? {
        return when (queryKind) {
            0 ->  connection.getDraftChaptersByBookIdQuery(bookId)
            else -> connection.getAudioBookmarksById(bookId)
        }
    }

    private fun SQLiteConnection.getDraftChaptersByBookIdQuery(
        bookId: Long,
    ): List<DraftChapterEntity> {
        val sql = "SELECT * FROM draft_chapter_entity_table_name WHERE draft_chapter_parent_book_id =?"
        prepare(sql).use { statement ->
            statement.bindLong(1, bookId)

            // Positions are looked up by name instead of being assumed from the SELECT * order, so
            // a missing or renamed column throws here before any row is read.
            val parentIdCol = getColumnIndexOrThrow(statement, "draft_chapter_parent_book_id")
            val idCol = getColumnIndexOrThrow(statement, "id")
            val titleCol = getColumnIndexOrThrow(statement, "title")
            val indexCol = getColumnIndexOrThrow(statement, "index")
            val isFreeCol = getColumnIndexOrThrow(statement, "is_free")
            // The published_at column is read through createdAtCol and goes into publishedAt.
            val createdAtCol = getColumnIndexOrThrow(statement, "published_at")
            val lastUpdatedCol = getColumnIndexOrThrow(statement, "last_updated_at")
            val xPointerStartCol = getColumnIndexOrThrow(statement, "xpointer_start")
            val xPointerEndCol = getColumnIndexOrThrow(statement, "xpointer_end")
            val soonInSalesCol = getColumnIndexOrThrow(statement, "draft_chapter_is_soon_in_sales")
            val reviewsCountCol = getColumnIndexOrThrow(statement, "reviews_count")
            val isChangedCol = getColumnIndexOrThrow(statement, "draft_chapter_is_changed")

            // use is inline, so this return leaves the function only after the statement has been
            // closed.
            return buildList {
                // step returns false once the rows run out, so a book with no draft chapters gives
                // an empty list.
                while (statement.step()) {
                    // Integer flags become booleans by comparing with zero: is_free stored as 1
                    // gives true and 0 gives false. Only the xpointer columns are checked for
                    // NULL; the others are read directly.
                    add(
                        DraftChapterEntity(
                            parentBookId = statement.getLong(parentIdCol),
                            id = statement.getLong(idCol),
                            title = statement.getText(titleCol),
                            chapterIndex = statement.getLong(indexCol).toInt(),
                            isFree = statement.getLong(isFreeCol).toInt() != 0,
                            publishedAt = statement.getText(createdAtCol),
                            lastUpdatedAt = statement.getText(lastUpdatedCol),
                            xPointerStart = if (statement.isNull(xPointerStartCol)) null else statement.getText(
                                xPointerStartCol
                            ),
                            xPointerEnd = if (statement.isNull(xPointerEndCol)) null else statement.getText(
                                xPointerEndCol
                            ),
                            reviewsCount = statement.getLong(reviewsCountCol).toInt(),
                            isSoonInSales = statement.getLong(soonInSalesCol).toInt() != 0,
                            isChanged = statement.getLong(isChangedCol).toInt() != 0
                        )
                    )
                }
            }
        }
    }

    private fun SQLiteConnection.getAudioBookmarksById(
        artId: Long,
    ): List<AudioBookmarkEntity> {
        // Only rows with sync_with_server equal to 0 match, so every returned entity has its sync
        // flag false.
        val sql = "SELECT * FROM audio_bookmarks WHERE art_id = ? AND sync_with_server = 0"
        prepare(sql).use { statement ->
            statement.bindLong(1, artId)

            val idCol = getColumnIndexOrThrow(statement, "id")
            val createdAtCol = getColumnIndexOrThrow(statement, "created_at")
            val chapterIndexCol = getColumnIndexOrThrow(statement, "chapter_index")
            val artIdCol = getColumnIndexOrThrow(statement, "art_id")
            val percentCol = getColumnIndexOrThrow(statement, "percent")
            val positionCol = getColumnIndexOrThrow(statement, "position_in_seconds")
            val titleCol = getColumnIndexOrThrow(statement, "title")
            val syncWithServerCol = getColumnIndexOrThrow(statement, "sync_with_server")
            val markToDeleteCol = getColumnIndexOrThrow(statement, "mark_to_delete")

            return buildList {
                while (statement.step()) {
                    add(
                        AudioBookmarkEntity(
                            statement.getText(idCol),
                            statement.getLong(createdAtCol),
                            statement.getLong(chapterIndexCol).toInt(),
                            statement.getLong(artIdCol),
                            statement.getDouble(percentCol).toFloat(),
                            statement.getLong(positionCol).toInt(),
                            statement.getText(titleCol),
                            statement.getLong(syncWithServerCol).toInt() != 0,
                            statement.getLong(markToDeleteCol).toInt() != 0
                        )
                    )
                }
            }
        }
    }
}
