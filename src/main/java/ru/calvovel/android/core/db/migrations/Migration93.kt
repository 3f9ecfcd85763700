/*
 * Makes no schema or data changes. The cleanup step first resets first_load_date to 0 on the
 * cache-info rows whose cache_tag starts with Sequence_ or Author_. It then removes every row from
 * the author-to-sequence junction table. The two statements run one after the other, and nothing
 * links them in a transaction in this code.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase

import com.j256.ormlite.stmt.UpdateBuilder
import com.j256.ormlite.support.ConnectionSource

import java.sql.SQLException

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.BookCacheInfo
import ru.calvovel.android.logger.Logger

class Migration93(logger: Logger) : BaseMigration(logger) {
    override val migrateVersion: Int
        get() = 93

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {

    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {

    }

    @Throws(SQLException::class)
    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        logger.d("update books cache info about sequence and author books")
        val builder: UpdateBuilder<BookCacheInfo, Long> = databaseHelper.bookCacheInfoDao.updateBuilder()
        val whereCondition = builder.where()
        // The or() call joins the two like conditions, so a row matches if its tag fits either
        // pattern.
        whereCondition.like("cache_tag", "Sequence_%").or()
        whereCondition.like("cache_tag", "Author_%")
        // Only first_load_date is changed, and only on the matching rows. Other cache-info rows
        // keep their dates.
        builder.updateColumnValue("first_load_date", 0)
        builder.update()
        logger.d("finish updating books cache info about sequence and author books")

        logger.d("Deleting junction table for author and sequences")
        // The delete has no where clause, so it clears every row in the junction table. The table
        // itself remains.
        val deleteBuilder = databaseHelper.authorToSequencesDao.deleteBuilder()
        deleteBuilder.delete()
        logger.d("Finish deleting junction table for author and sequences")
    }
}
