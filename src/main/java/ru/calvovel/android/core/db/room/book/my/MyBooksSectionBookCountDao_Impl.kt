/*
 * Room DAO implementation for the per-user section_book_count table. Inserts go through an INSERT
 * OR REPLACE adapter, so an insert for an existing user_id overwrites that row. Single-user reads
 * use BookCountByUserIdQuery. deleteAndInsert and updateBooksCount run the base class's steps
 * inside one transaction, so those steps commit or roll back together. delete clears the table for
 * every user.
 */
package ru.calvovel.android.core.db.room.book.my

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.calvovel.android.core.models.room.MyBooksSectionBookCountDto

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_MODIFIER_VISIBILITY")
class MyBooksSectionBookCountDao_Impl(
    db: RoomDatabase
) : MyBooksSectionBookCountDao() {
    private val db: RoomDatabase

    /**
     * Built once in init and reused for every insert. Its bind order must match the column list in
     * createQuery.
     */
    private val insertAdapter: EntityInsertAdapter<MyBooksSectionBookCountDto>

    init {
        this.db = db
        this.insertAdapter = object : EntityInsertAdapter<MyBooksSectionBookCountDto>() {
            // user_id is the primary key, so a second insert for the same user replaces the old
            // row instead of failing.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `section_book_count` (`user_id`,`in_progress`,`postponed`,`archive`,`lists`,`purchased`,`readed`,`in_library`,`by_subscription`) VALUES (?,?,?,?,?,?,?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: MyBooksSectionBookCountDto
            ) {
                // Positions 1 to 9 follow the column list above. Int counts are widened to Long
                // because SQLite integers are bound as 64-bit values.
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
    }

    /**
     * Runs on a writable connection inside a transaction.
     */
    public override suspend fun insert(myBooksSectionBookCountDto: MyBooksSectionBookCountDto):
            Unit =
        performSuspending(db, false, true) { _connection ->
            insertAdapter.insert(_connection, myBooksSectionBookCountDto)
        }

    // Runs the base implementation inside a single transaction.
    public override suspend fun deleteAndInsert(myBooksSectionBookCountDto: MyBooksSectionBookCountDto):
            Unit =
        performInTransactionSuspending(db) {
            super.deleteAndInsert(myBooksSectionBookCountDto)
        }

    // Runs the base implementation inside a single transaction.
    public override suspend fun updateBooksCount(myBooksSectionBookCountDto: MyBooksSectionBookCountDto):
            Unit =
        performInTransactionSuspending(db) {
            super.updateBooksCount(myBooksSectionBookCountDto)
        }

    /**
     * Read-only and not in a transaction. Returns null when the user has no row.
     */
    public override suspend fun getByUserId(userId: Long): MyBooksSectionBookCountDto? =
        performSuspending(db, true, false, BookCountByUserIdQuery(userId))

    /**
     * Removes all rows, not just the current user's.
     */
    public override suspend fun delete(): Unit {
        performSuspending(db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM section_book_count")
            try {
                // The DELETE returns no rows, so one step executes it completely.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * No type converters are needed because every column is a plain integer.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
