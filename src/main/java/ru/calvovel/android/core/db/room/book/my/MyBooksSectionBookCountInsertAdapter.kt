/*
 * Saves MyBooksSectionBookCountDto rows to section_book_count: createQuery supplies the SQL and
 * bind fills its nine placeholders from one entity.
 */
package ru.calvovel.android.core.db.room.book.my

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.room.MyBooksSectionBookCountDto

internal class MyBooksSectionBookCountInsertAdapter : EntityInsertAdapter<MyBooksSectionBookCountDto>() {
    /**
     * With INSERT OR REPLACE, a row that conflicts on a unique key is replaced instead of failing
     * the insert.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `section_book_count` (`user_id`,`in_progress`,`postponed`,`archive`,`lists`,`purchased`,`readed`,`in_library`,`by_subscription`) VALUES (?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: MyBooksSectionBookCountDto) {
        // Indexes are 1-based and must follow the column order in createQuery; each count is
        // widened to Long for bindLong.
        statement.bindLong(1, entity.userId)
        statement.bindLong(2, entity.inProgress.toLong())
        statement.bindLong(3, entity.postponed.toLong())
        statement.bindLong(4, entity.archive.toLong())
        statement.bindLong(5, entity.lists.toLong())
        statement.bindLong(6, entity.purchased.toLong())
        statement.bindLong(7, entity.readed.toLong())
        statement.bindLong(8, entity.inLibrary.toLong())
        statement.bindLong(9, entity.bySubscription.toLong())
    }
}
