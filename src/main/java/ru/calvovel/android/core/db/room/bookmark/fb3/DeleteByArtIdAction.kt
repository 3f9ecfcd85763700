/*
 * Deletes every bookmark row whose art_id equals the given id, binding it as parameter 1 and
 * closing the statement in finally; no matching rows is a no-op.
 */
package ru.calvovel.android.core.db.room.bookmark.fb3

import androidx.sqlite.SQLiteConnection
import kotlin.jvm.functions.Function1

class DeleteByArtIdAction(val artId: Long): Function1<SQLiteConnection, Unit> {
    override fun invoke(p1: SQLiteConnection) {
        val _stmt = p1.prepare("DELETE FROM bookmark WHERE art_id = ?")
        try {
            _stmt.bindLong(1, artId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
