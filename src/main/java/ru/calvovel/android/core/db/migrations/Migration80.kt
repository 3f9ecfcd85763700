/*
 * Removes links from the postponed book list to books without a title, and does so only in the
 * data step. Three ORMLite query builders are combined into one subquery that selects
 * cacheIdToBookId ids, and a delete builder then removes every row whose _id appears in it.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.helpers.LTCacheIds
import ru.calvovel.android.logger.Logger

internal class Migration80(logger: Logger) : BaseMigration(logger) {

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // Stub for migration, no actions required
    }

    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        logger.d("remove null books from postponed booklist")

        val cacheInfoBuilder = DatabaseHelper.getInstance().bookCacheInfoDao.queryBuilder()
        cacheInfoBuilder.selectColumns("_id").where()
            .eq("cache_tag", LTCacheIds.idForPostponedBookList())

        val miniBookBuilder = DatabaseHelper.getInstance().miniBooksDao.queryBuilder()
        miniBookBuilder.selectColumns("title").where()
            .isNull("title")

        // ORMLite joins along the foreign-field links between the entities and ANDs each joined
        // builder's where clause into this query. So a row must belong to the postponed-list cache
        // tag and have a null title. Through the left join, a link whose book has no miniBooks row
        // also gets a null title and is deleted.
        val cacheToBookIdBuilder = DatabaseHelper.getInstance().cacheIdToBookIdDao.queryBuilder()
        cacheToBookIdBuilder.selectColumns("_id")
            .join(cacheInfoBuilder)
            .leftJoin(miniBookBuilder)

        val deleteBuilder = DatabaseHelper.getInstance().cacheIdToBookIdDao.deleteBuilder()
        deleteBuilder.where().`in`("_id", cacheToBookIdBuilder)
        deleteBuilder.delete()
    }

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        // Stub for migration, no actions required
    }

    override val migrateVersion: Int
        get() = 80
}
