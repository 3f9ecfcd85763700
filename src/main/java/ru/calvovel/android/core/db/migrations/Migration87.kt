/*
 * Rebuilds the BookToAuthor link table and then changes Author._id so that both use a
 * "catalit_id/type" key instead of the old Author _id. The old links table is renamed to
 * BookToAuthor_old, a fresh BookToAuthor table is created, each author's links are copied across
 * under the new key, and the _old table is dropped. After that, Author rows that share a
 * catalit_id and type are reduced to the one with the smallest _id. Only then is every _id
 * rewritten, so the rewrite cannot give two rows the same value.
 */
package ru.calvovel.android.core.db.migrations

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.BookToAuthor
import ru.calvovel.android.logger.Logger

class Migration87 internal constructor(logger: Logger) :
    BaseMigration(logger) {
    override val migrateVersion: Int
        get() = 87

    @Throws(java.sql.SQLException::class)
    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        logger.d("start migration update  field _id at table: Authors")
        logger.d("update BookToAuthor")
        // Drops any BookToAuthor_old left from an earlier interrupted run, so the rename below
        // does not collide with it.
        var dropOldBookToAuthorTableQuery = "DROP TABLE IF EXISTS `%s_old`;"
        dropOldBookToAuthorTableQuery = String.format(
            dropOldBookToAuthorTableQuery,
            "BookToAuthor"
        )
        db.execSQL(dropOldBookToAuthorTableQuery)
        var renameOldBookToAuthorTableQuery =
            "ALTER TABLE `%s` RENAME TO `%s_old`;"
        renameOldBookToAuthorTableQuery = String.format(
            renameOldBookToAuthorTableQuery,
            "BookToAuthor",
            "BookToAuthor"
        )
        db.execSQL(renameOldBookToAuthorTableQuery)
        // Creates the empty table from the current BookToAuthor model. The rename has freed the
        // name just before this call.
        TableUtils.createTable(connectionSource, BookToAuthor::class.java)
        var authorCursor: Cursor? = null
        var booksToAuthorsCursor: Cursor? = null
        try {
            // ORMLite only builds the SQL text here. The query itself runs as a raw query on db
            // and reads just the three columns the copy needs.
            val rawAuthorQuery = databaseHelper.authorDao.queryBuilder()
                .selectColumns("_id", "catalit_id", "type")
                .prepareStatementString()
            authorCursor = db.rawQuery(rawAuthorQuery, null)
            while (authorCursor.moveToNext()) {
                val columnFieldIdIndex = authorCursor.getColumnIndex("_id")
                val authorId: String = authorCursor.getString(columnFieldIdIndex)
                val columnCatalitIdIndex =
                    authorCursor.getColumnIndex("catalit_id")
                val catalitId = authorCursor.getString(columnCatalitIdIndex)
                val columnTypeIndex = authorCursor.getColumnIndex("type")
                val type = authorCursor.getString(columnTypeIndex)
                // Authors without a catalit_id or type get no new key. Their links are not copied
                // and disappear when BookToAuthor_old is dropped.
                if (catalitId == null || type == null) continue
                // For example, catalit_id "42" and type "0" give the key "42/0".
                val hash = "$catalitId/$type"
                val rawAuthorToBooksQuery = "SELECT * FROM `%s_old` WHERE `%s` = ?;"
                val query = String.format(
                    rawAuthorToBooksQuery,
                    "BookToAuthor",
                    "author_id"
                )
                // Finds this author's links in the old table by the author's pre-migration _id.
                booksToAuthorsCursor = db.rawQuery(query, arrayOf(authorId))

                while (booksToAuthorsCursor.moveToNext()) {
                    val fieldBookIdColumnIndex =
                        booksToAuthorsCursor.getColumnIndex("book_id")
                    val bookId = booksToAuthorsCursor.getLong(fieldBookIdColumnIndex)
                    // The row _id is "bookId/key", for example "7/42/0". If two old authors share
                    // a key and link the same book, they produce the same _id, and OR REPLACE
                    // keeps a single row.
                    val insertQuery =
                        "INSERT OR REPLACE INTO `%s` (`%s`,`%s`,`%s`) VALUES(?,?,?);"
                    db.execSQL(
                        String.format(
                            insertQuery, "BookToAuthor",
                            "_id", "book_id",
                            "author_id"
                        ),
                        arrayOf<Any>("$bookId/$hash", bookId, hash)
                    )
                }
                // Closed after each author so that cursors do not pile up. The finally block still
                // closes the current cursor if an exception interrupts the loop.
                booksToAuthorsCursor.close()
            }
            var dropOldTableQuery = "DROP TABLE IF EXISTS %s_old;"
            dropOldTableQuery = String.format(dropOldTableQuery, "BookToAuthor")
            db.execSQL(dropOldTableQuery)
        } finally {
            authorCursor?.close()
            booksToAuthorsCursor?.close()
        }

        logger.d("find duplicates rows in Author(catalit_id and type)")
        // Builds the subquery SELECT MIN(_id) … GROUP BY catalit_id, type, which picks one
        // surviving row per pair. For example, rows "a" and "b" that are both 42/0 keep "a",
        // because MIN compares the text values.
        val authorQueryBuilder = databaseHelper.authorDao.queryBuilder()
        authorQueryBuilder.selectRaw("MIN(_id)")
        authorQueryBuilder.groupBy("catalit_id")
        authorQueryBuilder.groupBy("type")

        logger.d("remove duplicates rows with different id, but the same combo catalit_id and type in Author")
        val deleteAuthorBuilder = databaseHelper.authorDao.deleteBuilder()
        val where = deleteAuthorBuilder.where()
        where.notIn("_id", authorQueryBuilder)
        deleteAuthorBuilder.delete()

        logger.d("change id row value from random UUID string to catalit_id/type, which unique for every author in Author")
        // The update has no where clause, so it rewrites every remaining author. For example,
        // catalit_id 42 and type 0 become "42/0", which matches the author_id values written into
        // BookToAuthor above.
        val updateAuthorBuilder = databaseHelper.authorDao.updateBuilder()
        updateAuthorBuilder.updateColumnExpression(
            "_id",
            "catalit_id" + " || \"/\" || " + "type"
        )
        updateAuthorBuilder.update()
        logger.d("end migration update  field _id at table: Authors")
    }

    /**
     * This version needs no data update or cleanup step.
     */
    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
    }

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
    }
}
