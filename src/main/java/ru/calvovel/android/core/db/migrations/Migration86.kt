/*
 * Reworks list storage for schema version 86. It creates link tables for sequences, authors and
 * book-to-shelf pairs, and moves the serialized shelf lists out of BookSortDescriptors into
 * BookIdToShelfId rows. It then drops the columns and tables that the new layout no longer uses.
 * It also clears cached tag listings and adds inapp_base_price to Books, which onDataUpdate then
 * fills from in_app_price. Inside onSchemeUpgrade the order matters: the shelf table must exist
 * before rows are copied into it, and shelves_ids must be read before dropColumn removes it.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.AuthorToSequence
import ru.calvovel.android.core.models.BookSortDescriptor
import ru.calvovel.android.core.models.SequenceToSubsequence
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.logger.Logger

class Migration86(logger: Logger) : BaseMigration(logger) {

    override val migrateVersion: Int
        get() = 86

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        logger.d("start migration new lists")

        logger.d("create table SequenceToSubsequence")
        TableUtils.createTableIfNotExists(connectionSource, SequenceToSubsequence::class.java)

        logger.d("create table AuthorToSequence")
        TableUtils.createTableIfNotExists(connectionSource, AuthorToSequence::class.java)

        logger.d("create table BookToShelf")
        // The text key _id is the book id and the shelf id joined by a slash, so each book and
        // shelf pair maps to exactly one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BookIdToShelfId` (\n" +
                "    `book_id` INTEGER NOT NULL,\n" +
                "    `_id` VARCHAR NOT NULL PRIMARY KEY,\n" +
                "    `shelf_id` INTEGER NOT NULL\n" +
                ");")

        logger.d("add field  BookCacheInfo.COLUMN_BANNED_BOOKS_COUNT to BookCacheInfo")
        if (!DatabaseHelper.isFieldExist(db, "BooksCacheInfo", "max_banned_books_count")) {
            val dao = databaseHelper.bookCacheInfoDao
            dao.executeRaw(String.format("alter table %s add column %s int;", "BooksCacheInfo", "max_banned_books_count"))
        }

        logger.d("drop table  BookCategory")
        db.execSQL("DROP TABLE IF EXISTS BookCategories;")

        logger.d("drop table  BookToBookCategory")
        db.execSQL("DROP TABLE IF EXISTS BookToBookCategory;")

        // This check skips the copy when shelves_ids is already gone, for example after dropColumn
        // below has run.
        if (DatabaseHelper.isFieldExist(db, "BookSortDescriptors", "shelves_ids")) {
            logger.d("set book to shelf reference")
            db.rawQuery(String.format("SELECT `%s`,`%s` FROM `%s`", "_id",
                    "shelves_ids",
                    "BookSortDescriptors"), null).use { cursor ->
                var bookLitresId: Long
                var shelvesIds: List<Long>
                while (cursor.moveToNext()) {
                    bookLitresId = cursor.getLong(cursor.getColumnIndex("_id"))
                    val shelvesBlob = cursor.getBlob(cursor.getColumnIndex("shelves_ids"))
                    // a blob that cannot be deserialized is treated as an empty shelf list
                    shelvesIds = try {
                        // The blob is read with Java object serialization and is expected to hold
                        // an ArrayList of Long shelf ids.
                        ObjectInputStream(ByteArrayInputStream(shelvesBlob)).use { objectStream ->
                            objectStream.readObject() as ArrayList<Long>
                        }
                    } catch (e: Exception) {
                        emptyList()
                    }
                    // Each shelf id becomes one row. A book with _id 42 and shelves [3, 7] yields
                    // the keys 42/3 and 42/7. INSERT OR REPLACE overwrites a row whose key already
                    // exists instead of failing.
                    shelvesIds.forEach { shelfId ->
                        db.execSQL(String.format("INSERT OR REPLACE INTO `%s` (`%s`,`%s`,`%s`) VALUES(\"%s\",\"%s\",\"%s\");",
                                "BookIdToShelfId",
                                "_id",
                                "book_id",
                                "shelf_id",
                                "$bookLitresId/$shelfId",
                                bookLitresId,
                                shelfId))
                    }
                }
            }
        }

        logger.d("remove columns from BookSortDescriptor")
        // This runs after the shelf copy because shelves_ids is among the columns removed here.
        databaseHelper.dropColumn(db, connectionSource, BookSortDescriptor::class.java,
                "BookSortDescriptors", listOf(
                "date",
                "title",
                "authors_ids",
                "finished",
                "type",
                "read_percent",
                "added_date",
                "shelves_ids",
                "sequence",
                "sequence_id",
                "authors",
                "genres_ids"))

        logger.d("remove sync read status field")
        databaseHelper.dropColumn(db, connectionSource, Book::class.java,
                "Books", listOf("data_need_to_sync"))

        logger.d("remove cache of tags")
        val instance = DatabaseHelper.getInstance()
        val queryBuilder = instance.bookCacheInfoDao.queryBuilder()
        // Selects the ids of cache entries whose cache_tag contains tag followed by at least one
        // character and ends in POP, NEW or DEFAULT; in LIKE, _ matches one character and %
        // matches any run of characters. The query is used below as a subquery.
        queryBuilder.selectColumns("_id")
                .where()
                .like("cache_tag", "%tag_%%POP")
                .or()
                .like("cache_tag", "%tag_%%NEW")
                .or()
                .like("cache_tag", "%tag_%%DEFAULT")

        // Link rows in cacheIdToBookId are deleted before the cache info rows they point to.
        // Deleting the info rows first would empty the subquery and leave those links behind.
        val dbBuilder = instance.cacheIdToBookIdDao.deleteBuilder()
        dbBuilder.where().`in`("cache_id", queryBuilder)
        dbBuilder.delete()

        val dbBuilderInfo = instance.bookCacheInfoDao.deleteBuilder()
        dbBuilderInfo.where().`in`("_id", queryBuilder)
        dbBuilderInfo.delete()

        logger.d("end migration new lists")

        logger.d("start migration add field inapp_base_price to table: Books")
        if (!DatabaseHelper.isFieldExist(db, "Books", "inapp_base_price")) {
            val dao = databaseHelper.booksDao
            dao.executeRaw(String.format("alter table %s add column %s float;", "Books", "inapp_base_price"))
        }
        logger.d("end migration add field inapp_base_price to table: Books")
    }

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        logger.d("start migration update  field inapp_base_price at table: Books")
        // Copies in_app_price into the column added in onSchemeUpgrade for every book, with no
        // filter, so each run overwrites inapp_base_price with the current in_app_price.
        db.execSQL("UPDATE `Books` SET `inapp_base_price` = `in_app_price`;")
        logger.d("end migration update  field inapp_base_price at table: Books")
    }

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
    }
}
