/*
 * Reads books, media groups, media and sort descriptors from an older database schema into the
 * Pre92 models and BookSortDescriptor, checking which optional columns exist before selecting
 * them. getBooksFromDownloadedList collects ids from BookSortDescriptors and DownloadedBookId and
 * passes them to getBookFromIdsMigration, which builds one Pre92Book for each id that has a row.
 * Those books are the input to getBookMediaGroupList, and its groups are the input to
 * getBookMediaList, so these calls have to run in that order. Optional columns that are missing
 * are either left out or replaced by defaults, such as the price or the core dependency's default
 * language.
 */
package ru.calvovel.android.core.db.helpers

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.GenericRawResults

import java.io.ByteArrayInputStream

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.oldmodels.Pre92Book
import ru.calvovel.android.core.db.oldmodels.Pre92BookMedia
import ru.calvovel.android.core.db.oldmodels.Pre92BookMediaGroup
import ru.calvovel.android.core.db.persisters.BookSourcesSerializableType
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.BookSortDescriptor
import ru.calvovel.android.core.models.downloader.ServerBookSources
import ru.calvovel.android.core.utils.extensions.mapToLongList

/**
 * Holds no state; every function takes the database or Dao it reads from as an argument.
 */
object OldVersionBookMigration {

    /**
     * Builds a Pre92Book for each distinct id that has a row in Books, reading only the columns
     * this schema has. The column checks run once before the loop, and each id then costs one
     * single-row query. An id with no row yields null and mapNotNull drops it, so the result can
     * be shorter than the input.
     */
    fun getBookFromIdsMigration(db: SQLiteDatabase, bookIds: List<Long>): List<Pre92Book> {

        val hasLocalSourcesField = DatabaseHelper.isFieldExist(db, "Books", "local_book_sources")
        val hasServerSourcesField = DatabaseHelper.isFieldExist(db, "Books", "server_book_sources")
        val hasSubscrField = DatabaseHelper.isFieldExist(db, "Books", "avail_by_subscr")
        // Draft data needs both columns; if only one of them exists, neither is selected or read.
        val hasDraftFields = DatabaseHelper.isFieldExist(db, "Books", "exp_chars") && DatabaseHelper.isFieldExist(db, "Books", "added_updated")
        // Only book_available is checked; when it exists, the four other preorder columns are
        // selected without their own check.
        val hasPreorderField = DatabaseHelper.isFieldExist(db, "Books", "book_available")
        val hasPodcastField = DatabaseHelper.isFieldExist(db, "Books", "alien")
        val hasBasePriceField = DatabaseHelper.isFieldExist(db, "Books", "base_price")
        val hasLangField = DatabaseHelper.isFieldExist(db, "Books", "lang")
        val coreDependency =  CoreDependencyStorage.getCoreDependency()

        // toSet removes duplicate ids and keeps first-seen order, so ids [5, 7, 7, 9] give three
        // queries and at most three books, in the order 5, 7, 9.
        return bookIds.toSet().mapNotNull { id ->

            val fields = mutableListOf(
                    "_id",
                    "title",
                    "cover_url",
                    "type",
                    "authors",
                    fieldExists(db, "Books", "read_percent"),
                    "drm_type",
                    "valid_till",
                    "price",
            )

            if (hasLocalSourcesField)
                fields.add("local_book_sources")
            if (hasServerSourcesField)
                fields.add("server_book_sources")
            if (hasSubscrField)
                fields.add("avail_by_subscr")
            if (hasDraftFields) {
                fields.add("exp_chars")
                fields.add("added_updated")
            }
            if (hasPreorderField) {
                fields.add("book_available")
                fields.add("available_date")
                fields.add("can_preorder")
                fields.add("preorder_subscription")
                fields.add("in_gifts")
            }
            if (hasPodcastField)
                fields.add("alien")

            if (hasBasePriceField)
                fields.add("base_price")

            if (hasLangField)
                fields.add("lang")


            // fieldExists puts null in the list when read_percent is missing, and filterNotNull
            // removes it, so the projection names only columns that exist.
            val cursor = db.query("Books", fields.filterNotNull().toTypedArray(), "_id = ?",
                    arrayOf(id.toString()), null, null, null)
            var result: Pre92Book? = null
            if (cursor != null) {
                try {
                if (cursor.moveToFirst()) {
                    // Columns are looked up by name in columnNames, so their position in the
                    // projection does not matter.
                    val book = Pre92Book.createPodcastBook(cursor.getLong(cursor.columnNames.indexOf("_id")))
                    book.setTitle(cursor.getString(cursor.columnNames.indexOf("title")))
                    book.setCoverUrl(cursor.getString(cursor.columnNames.indexOf("cover_url")))

                    // A stored type of 20 becomes 0 and 21 becomes 4; any other value is kept, so
                    // 3 stays 3.
                    var bookType = cursor.getInt(cursor.columnNames.indexOf("type"))
                    bookType = when (bookType) {
                        20 -> 0
                        21 -> 4
                        else -> bookType
                    }

                    book.setAuthors(cursor.getString(cursor.columnNames.indexOf("authors")))
                    book.setBookType(bookType)

                    if (hasServerSourcesField) {

                        // A null blob leaves the sources unset, and a deserialized object that is
                        // not ServerBookSources is stored as null through the safe cast. An
                        // exception from readObject propagates out of this method, and the finally
                        // block still closes the cursor.
                        val bytes = cursor.getBlob(cursor.columnNames.indexOf("server_book_sources"))
                        if (bytes != null) {
                            val byteArrayInputStream = ByteArrayInputStream(bytes)
                            val stream = BookSourcesSerializableType.SafeObjectInputStream(
                                byteArrayInputStream)

                            val obj = stream.readObject()
                            book.setServerBookSources(obj as? ServerBookSources)
                        }
                    }

                    if (hasSubscrField)
                        book.setAvailBySubscr(cursor.getInt(cursor.columnNames.indexOf("avail_by_subscr")))

                    // read_percent is in the projection only when the column exists, so the
                    // percent is set only in that case; return@forEach just moves on to the next
                    // column name.
                    cursor.columnNames.forEach {
                        if (it == "read_percent") {
                            book.setReadPercent(cursor.getInt(cursor.columnNames.indexOf("read_percent")))
                            return@forEach
                        }
                    }
                    book.setDrmType(cursor.getInt(cursor.columnNames.indexOf("drm_type")))
                    book.setValidTill(cursor.getString(cursor.columnNames.indexOf("valid_till")))

                    if (hasDraftFields) {
                        book.setDraftExpChars(cursor.getLong(cursor.columnNames.indexOf("exp_chars")))
                        book.setAddedUpdatedString(cursor.getString(cursor.columnNames.indexOf("added_updated")))
                    }
                    if (hasPreorderField) {
                        book.setAvailable(cursor.getInt(cursor.getColumnIndex("book_available")))
                        book.setAvailiableDate(cursor.getString(cursor.getColumnIndex("available_date")))
                        book.setCanPreorder(cursor.getInt(cursor.getColumnIndex("can_preorder")))
                        book.setPreorderSubscr(cursor.getInt(cursor.getColumnIndex("preorder_subscription")))
                        book.setInGifts(cursor.getInt(cursor.getColumnIndex("in_gifts")))
                    }

                    if (hasPodcastField)
                        book.setAlien(cursor.getInt(cursor.getColumnIndex("alien")))

                    // price is always selected, so it is read without a check, and base_price
                    // falls back to it: a price of 2.5 with no base_price column gives a base
                    // price of 2.5.
                    book.setPrice(cursor.getFloat(cursor.getColumnIndex("price")))
                    if (hasBasePriceField)
                        book.setBasePrice(cursor.getFloat(cursor.getColumnIndex("base_price")))
                    else book.setBasePrice(book.getPrice())

                    // Without a lang column, every book gets the core dependency's default
                    // language code.
                    if (hasLangField)
                        book.setLang(cursor.getString(cursor.getColumnIndex("lang")))
                    else book.setLang(coreDependency.defaultLangIso)
                    result = book
                }
                } finally {
                // The cursor is closed only after a successful query, even if a read above throws.
                cursor.close()
                }
            }
            return@mapNotNull result
        }
    }

    /**
     * For each book, selects the BookMediaGroups rows whose mBook_id equals the book's hubId, and
     * returns the groups of all books as one flat list. The group number comes from group_id when
     * that column exists and from name otherwise; either value goes through toInt. Rows with a
     * null _id or group value are skipped, and each group that is kept is linked back to its book.
     */
    fun getBookMediaGroupList(bookIds: List<Pre92Book>, bookMediaGroupDao: Dao<Pre92BookMediaGroup, Long>, db: SQLiteDatabase): List<Pre92BookMediaGroup> {

        return bookIds.flatMap { pre92Book ->
            var list = mutableListOf<Pre92BookMediaGroup>()
            val fieldNameId = fieldExists(db, "BookMediaGroups", "group_id") ?: "name"

            val query = "SELECT mBook_id, _id, $fieldNameId from BookMediaGroups " +
                    " where mBook_id=${pre92Book.hubId};"
            val rawResults = bookMediaGroupDao.queryRaw(query)
            val resultsArray = rawResults.results
            val columnNames = rawResults.columnNames

            // When there are no rows, the empty list created above is returned for this book.
            if (resultsArray.isNotEmpty()) {
                list = resultsArray.map {

                    val id = it[columnNames.indexOf("_id")]?.toLong()
                    val groupId = it[columnNames.indexOf(fieldNameId)]?.toInt()

                    if (id != null && groupId != null)
                        return@map Pre92BookMediaGroup(id, groupId).apply {
                            book = pre92Book
                        }
                    else return@map null
                }.filterNotNull().toMutableList()
            }

            return@flatMap list
        }

    }

    /**
     * For each group, loads the BookMedias rows whose book_media_group_id equals the group's id
     * and flattens them into one list. _id becomes the media's id, group_id becomes its media id,
     * and mime_type is copied as text. The group object passed in is attached directly instead of
     * being read from book_media_group_id. A group with no rows adds nothing.
     */
    fun getBookMediaList(bookMediaGroupIds: List<Pre92BookMediaGroup>,
                         pre92BookMediaDao: Dao<Pre92BookMedia, *>): List<Pre92BookMedia> {

        return bookMediaGroupIds.flatMap { group ->

            var list = mutableListOf<Pre92BookMedia>()

            val id = group.id
            val query = "SELECT _id, group_id, book_media_group_id, mime_type FROM BookMedias " +
                    " where book_media_group_id=$id;"

            val rawResults = pre92BookMediaDao.queryRaw(query)
            val resultsArray = rawResults.results
            val columnNames = rawResults.columnNames

            if (resultsArray.isNotEmpty()) {
                list = resultsArray.map {

                    val bookMedia  = Pre92BookMedia().apply {

                        it[columnNames.indexOf("_id")].let {
                            this.setId(it.toLong())
                        }


                        it[columnNames.indexOf("group_id")].let {
                            this.setMediaId(it.toLong())
                        }

                        this.setBookMediaGroup(group)
                        this.setMimeType(it[columnNames.indexOf("mime_type")])
                    }
                    bookMedia
                }.toMutableList()
            }

            return@flatMap list
        }
    }

    /**
     * Returns one descriptor per BookSortDescriptors row, built by createFromId from _id alone;
     * title is selected but not read.
     */
    fun getBookSortDescriptors(bookSortDescriptorDao: Dao<BookSortDescriptor, Long>):
            List<BookSortDescriptor> {

        val query = "SELECT _id, title FROM BookSortDescriptors;"

        val rawResults = bookSortDescriptorDao.queryRaw(query)
        val resultsArray = rawResults.results
        val columnNames = rawResults.columnNames

        return resultsArray.map {

            it[columnNames.indexOf("_id")].let {
                return@map BookSortDescriptor.createFromId(it.toLong())
            }

        }
    }

    /**
     * Loads the books for every id found in the two sources. The descriptor query selects only
     * _id, and each book id is taken from the descriptor's hubId. For example, descriptor ids [5,
     * 7] and downloaded ids [7, 9] give [5, 7, 7, 9], which getBookFromIdsMigration reduces to
     * books 5, 7 and 9.
     */
    fun getBooksFromDownloadedList(db: SQLiteDatabase, bookSortDescriptorDao: Dao<BookSortDescriptor, Long>
    )
            : List<Pre92Book> {
        val query = "SELECT `_id` FROM DownloadedBookId"

        val cursor: Cursor = db.rawQuery(query, null)
        val downloadedIdsList = cursor.mapToLongList("_id")
        val queryBuilderDatabaseHelper = bookSortDescriptorDao.queryBuilder()
        queryBuilderDatabaseHelper.selectColumns("_id")
        val bookSortDescriptors = queryBuilderDatabaseHelper.query()
        // ids of sort descriptors go first, downloaded ids after them
        val bookIds = bookSortDescriptors.map { it.hubId }.toMutableList()
        bookIds.addAll(downloadedIdsList)

        return getBookFromIdsMigration(db, bookIds)
    }

    /**
     * Returns the field name when the column exists and null otherwise. A caller can therefore put
     * the result straight into a projection and drop nulls with filterNotNull, or replace a null
     * with the elvis operator, as getBookMediaGroupList does with name.
     */
    fun fieldExists(db: SQLiteDatabase, tableName: String, fieldName: String): String? {
        return if (DatabaseHelper.isFieldExist(db, tableName, fieldName)) fieldName else null
    }
}
