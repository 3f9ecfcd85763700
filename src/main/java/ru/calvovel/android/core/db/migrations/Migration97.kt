/*
 * Rebuilds the CacheIdToBookId table from its current model definition for schema version 97 while
 * keeping its rows. Rows without matching book cache info are deleted first. The table is then
 * renamed to a temporary name, recreated through ORMLite from the CacheIdToBookId class, refilled
 * from the old copy, and the copy is dropped. These steps must run in this order, because the copy
 * reads the table that the rename produced.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase

import com.j256.ormlite.dao.RawRowMapper
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.CacheIdToBookId
import ru.calvovel.android.logger.Logger

class Migration97(
    logger: Logger,
) : BaseMigration(logger) {

    override val migrateVersion: Int
        get() = 97

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
        logger.d("start migration add primary key constraint to CacheIdToBookId")

        // remove trash records
        logger.d("remove trash records")
        val booksInfoQuery = databaseHelper.bookCacheInfoDao.queryBuilder()

        val cacheInfoQuery = databaseHelper.cacheIdToBookIdDao.queryBuilder()
        val deleteQuery = databaseHelper.cacheIdToBookIdDao.deleteBuilder()

        // Combined with the left join below, a null book info id keeps only the cache rows that
        // have no matching book cache info; ORMLite takes the join condition from the models'
        // foreign-field link.
        booksInfoQuery.where().isNull("_id")
        val records = cacheInfoQuery.selectColumns("_id")
            .leftJoin(booksInfoQuery).prepare()
        // The raw row mapper keeps just the first selected column, the cache row _id, as a string
        // for each row.
        val notExistsBookIds = databaseHelper.cacheIdToBookIdDao
            .queryRaw(records.statement, RawRowMapper { _, resultColumns -> resultColumns[0] })
            .results

        notExistsBookIds.forEach {
            // The same delete builder is reused for every id, so it is reset to drop the previous
            // id condition before the next one is added.
            deleteQuery.reset()
            deleteQuery.where().eq("_id", it)
            val queryToCall = deleteQuery.prepareStatementString()
            databaseHelper.cacheIdToBookIdDao.executeRaw(queryToCall)
        }

        logger.d("recreate table (add foreign key constraint)")
        // Removes an _old table left behind by an earlier interrupted run, since the rename below
        // would fail if one already existed.
        db.execSQL("DROP TABLE IF EXISTS `CacheIdToBookId_old`;")
        db.execSQL("ALTER TABLE `CacheIdToBookId` RENAME TO `CacheIdToBookId_old`;")

        TableUtils.createTable(connectionSource, CacheIdToBookId::class.java)

        logger.d("Insert the data")
        // Only the three listed columns are copied, so any other column in the old table is lost.
        db.execSQL("INSERT INTO CacheIdToBookId(`_id`, `cache_id`, `book_id`) SELECT `_id`, `cache_id`, `book_id` FROM CacheIdToBookId_old;")

        db.execSQL("DROP TABLE CacheIdToBookId_old;")
        logger.d("remove old table")
        logger.d("end migration add primary key constraint to CacheIdToBookId")
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
    }

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
    }
}
