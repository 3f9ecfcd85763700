/*
 * Deletes only the bookmarks of one artId whose is_marked_as_need_to_delete column equals 1,
 * leaving unmarked rows in place, and closes the statement in finally even if step() throws.
 */
package ru.calvovel.android.core.db.room.bookmark.fb3

import androidx.sqlite.SQLiteConnection
import kotlin.jvm.functions.Function1

class DeleteMarkedByArtId(val artId: Long): Function1<SQLiteConnection, Unit> {
    override fun invoke(p1: SQLiteConnection) {
        val _stmt = p1.prepare("DELETE FROM bookmark WHERE art_id = ? AND is_marked_as_need_to_delete = 1")
        try {
            _stmt.bindLong(1, artId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
