/*
 * Writes one SelveNixDbEntity as a row of the read_goal table through Room, replacing any existing
 * row that conflicts on a key rather than failing.
 */
package ru.calvovel.android.core.db.room.selvenix

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.room.SelveNixDbEntity

internal class SelveNixEntityInsertAdapter : EntityInsertAdapter<SelveNixDbEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `read_goal` (`id`,`read`,`goal_to_read`,`last_updated_date`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: SelveNixDbEntity) {
        // Placeholder indices start at 1 and must follow the column order in createQuery; the
        // numeric fields are widened to Long before binding.
        statement.bindLong(index = 1, value = entity.selveNixId.toLong())
        statement.bindLong(index = 2, value = entity.read.toLong())
        statement.bindLong(index = 3, value = entity.goalToRead.toLong())
        statement.bindLong(index = 4, value = entity.lastUpdatedDate)
    }
}
