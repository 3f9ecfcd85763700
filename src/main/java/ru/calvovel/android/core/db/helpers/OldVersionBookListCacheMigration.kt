/*
 * Reads a book list cache stored under the older schema. It looks up the BooksCacheInfo row by
 * cache tag through the DAO, then reads the linked book ids from CacheIdToBookId with a raw cursor
 * and loads those books. Each id is then paired with its loaded book. When no cache row matches,
 * the result is a null info and two empty lists.
 */
package ru.calvovel.android.core.db.helpers

import android.database.sqlite.SQLiteDatabase

import java.io.IOException
import java.sql.SQLException

import ru.calvovel.android.core.db.dao.BookCacheInfoDao
import ru.calvovel.android.core.db.oldmodels.Pre92Book
import ru.calvovel.android.core.db.oldmodels.Pre92CacheIdToBookId
import ru.calvovel.android.core.models.BookCacheInfo

object OldVersionBookListCacheMigration {
    @Throws(IOException::class, ClassNotFoundException::class, SQLException::class)
    fun getBookListCache(
        db: SQLiteDatabase,
        booksCacheInfoDao: BookCacheInfoDao,
        cacheId: String
    ): Triple<BookCacheInfo?, List<Pre92CacheIdToBookId>, List<Pre92Book>> {
        // listOfNotNull drops a null result from fieldExists, so updated_date is selected only
        // when it is present, and the query otherwise asks for just the four fixed columns.
        val cacheInfo = booksCacheInfoDao.queryBuilder().selectColumns(
            listOfNotNull(
                "_id",
                "cache_tag",
                "max_records_count",
                "first_load_date",
                OldVersionBookMigration.fieldExists(db, "BooksCacheInfo", "updated_date")
            )
        ).where().eq("cache_tag", cacheId).queryForFirst()
        val bookIds = mutableListOf<Long>()
        var migrationBooks = listOf<Pre92Book>()
        if (cacheInfo != null) {
            val cursor = db.query(
                "CacheIdToBookId",
                null,
                "cache_id= ?",
                arrayOf(cacheInfo.id.toString()),
                null,
                null,
                null
            )
            while (cursor.moveToNext()) {
                bookIds.add(cursor.getLong(cursor.getColumnIndex("book_id")))
            }
            cursor.close()
            // The book lookup is skipped for a cache with no linked ids, so migrationBooks then
            // stays an empty list.
            if (bookIds.isNotEmpty()) {
                migrationBooks = OldVersionBookMigration.getBookFromIdsMigration(db, bookIds)
            }
        }
        // Each id becomes a pair with the first loaded book whose hubId equals it, or with null
        // when none does. For example, ids [5, 7] with only book 5 loaded give links to book 5 and
        // to null, and a repeated id gives a repeated link.
        return Triple(
            cacheInfo,
            bookIds.map { id -> Pre92CacheIdToBookId(cacheInfo, migrationBooks.firstOrNull { id == it.hubId }) },
            migrationBooks
        )
    }
}
