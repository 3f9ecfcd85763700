/*
 * Room insert adapter that writes one RightOwnersEntity per INSERT OR REPLACE, so a row with the
 * same book and name overwrites the old one rather than failing.
 */
package ru.calvovel.android.core.db.room.rightowner

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.room.RightOwnersEntity

class RightOwnersDaoImplClosure : EntityInsertAdapter<RightOwnersEntity>() {
    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `$RIGHT_OWNER_TABLE` (`$BOOK_ID`,`$RIGHT_OWNER_NAME`) VALUES (?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: RightOwnersEntity) {
        // Binding positions 1 and 2 follow the column order in createQuery.
        statement.bindLong(1, entity.bookId)
        statement.bindText(2, entity.rightOwnerName)
    }

}
