/*
 * Moves book data out of columns of the old Books table into new tables for schema version 98. The
 * schema step creates ServerChapterSources, FileChapterSource, LocalDbBook and podcast_book tables
 * and adds added_date to DownloadedBookId. The data step reads each book through the Pre92Book
 * model and fills chapter sources, local progress rows, draft added dates and podcast episodes.
 * The clean step then drops the source columns, so the data step must run before it.
 */
package ru.calvovel.android.core.db.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.oldmodels.Pre92Book
import ru.calvovel.android.core.models.book.LocalDbBook
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.models.downloader.ServerChapterSource
import ru.calvovel.android.core.models.player.FileChapterSource
import ru.calvovel.android.core.utils.extensions.mapToLongList
import ru.calvovel.android.logger.Logger

class Migration98(logger: Logger) : BaseMigration(logger) {

    override val migrateVersion: Int
        get() = 98

    /**
     * Drops the columns that the data step read from, using the Book model as the resulting table
     * definition.
     */
    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        val table = "Books"
        val columns = listOf(
            "server_book_sources",
            "local_book_sources",
            "added_updated"
        )
        databaseHelper.dropColumn(db, connectionSource, Book::class.java, table, columns)
    }

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        val pre92BookDao = databaseHelper.getDao(Pre92Book::class.java)
        val requiredColumns = arrayOf(
            "server_book_sources",
            "local_book_sources",
            "exp_chars",
            "type",
            "_id",
            "read_percent",
            "last_change",
            "text_size",
            "added"
        )
        // Only these columns are loaded; other Pre92Book fields stay at their defaults.
        val books = pre92BookDao.queryBuilder().selectColumns(*requiredColumns).query()

        // Books whose server sources are null are skipped, because null compared with true is
        // false.
        val booksWithServerChapters = books.filter { it.serverBookSources?.containsAnyChapter() == true }
        val serverChapters = mutableListOf<ServerChapterSource>()

        booksWithServerChapters.forEach { book ->
            serverChapters.addAll(book.serverBookSources?.chapterSources ?: listOf())
        }
        logger.d("Creating server chapter sources. Size is ${serverChapters.size}")
        val count = insertServerChapters(db, serverChapters)
        logger.d("Finish creating server chapter sources, $count were inserted")

        logger.d("Creating file chapter sources")
        val fileChapterSourceDao = databaseHelper.fileChapterSourcesDao
        val fileChapters = mutableListOf<FileChapterSource>()
        val booksWithFileChapters = books.filter { it.localBookSources?.hasFileSources() == true }
        booksWithFileChapters.forEach { book ->
            fileChapters.addAll(book.localBookSources?.chapterSources ?: listOf())
        }
        // The ORMLite create call on a collection returns the number of rows it created.
        val filesCount = fileChapterSourceDao.create(fileChapters)
        logger.d("Finish file server chapter sources. Size $filesCount")

        logger.d("Updating added column for downloaded draft books")
        val downloadedBookIds = db.rawQuery("SELECT _id FROM DownloadedBookId", null)
            .mapToLongList("_id")
        // Picks books that are downloaded, are drafts and have no audio, and copies each one's
        // addedString into added_date of its DownloadedBookId row.
        val draftsWithAdded = books.filter { b -> downloadedBookIds.any { it == b.hubId } && !b.isAnyAudio && b.isDraft }
        draftsWithAdded.forEach {
            val addedString = it.addedString
            val query =
                "UPDATE `DownloadedBookId` SET `added_date` = \"$addedString\" WHERE _id = ${it.hubId};"
            db.execSQL(query)
        }
        logger.d("Finish updating added column for downloaded draft books")

        logger.d("Creating local book items")
        val localBookDao = databaseHelper.localDbBookDao
        // Skips books that have nothing to keep: no read progress, no lastUpdate, and either no
        // duration or no audio. For example, an audio book at 0 percent with no lastUpdate and
        // duration 120 is kept, while a text book with the same progress is dropped.
        val notEmptyBooks = books.filterNot {
            it.readPercentValue <= 0 && it.lastUpdate == null && (it.duration <= 0 || !it.isAnyAudio)
        }
        val localBooks = notEmptyBooks.map {
            LocalDbBook(
                it.hubId,
                it.readPercentValue,
                it.lastUpdate,
                it.duration
            )
        }
        val localCount = localBookDao.create(localBooks)
        logger.d("Finish creating local book items. Count $localCount")

        logger.d("Creating podcast episodes items")
        // A failure while inserting podcast episodes is swallowed here, so the migration goes on
        // and the logged count is null.
        val insertedToPodcastEpisodesCount =
            runCatching {
                insertPodcastEpisodes(db, books)
            }.getOrNull()
        logger.d("Finish creating podcast episodes items. Count $insertedToPodcastEpisodesCount")

    }

    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        logger.d("Adding tables ServerChapterSource, FileChapterSource, LocalDbBook, PodcastDbBook")
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `ServerChapterSources` (
                `chapter_source_id` INTEGER NOT NULL PRIMARY KEY,
                `chapter` INTEGER NOT NULL,
                `group` INTEGER NOT NULL,
                `book_id` INTEGER NOT NULL,
                `size` INTEGER NOT NULL,
                `second` INTEGER NOT NULL
            );
            """.trimIndent()
        )
        // These two tables are built from model annotations; IfNotExists lets a repeated upgrade
        // pass without error.
        TableUtils.createTableIfNotExists(connectionSource, FileChapterSource::class.java)
        TableUtils.createTableIfNotExists(connectionSource, LocalDbBook::class.java)
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `podcast_book` (
                `_id` INTEGER PRIMARY KEY,
                `date_written` TEXT,
                `order_number` INTEGER
            );
            """.trimIndent()
        )
        logger.d("Finish adding tables ServerChapterSource, FileChapterSource, LocalDbBook, PodcastDbBook")

        if (!DatabaseHelper.isFieldExist(db, "DownloadedBookId", "added_date")) {
            logger.d("Adding field added_date for DownloadedBookId")
            val query = "alter table DownloadedBookId add column added_date " +
                    "string;"
            db.execSQL(query)
            logger.d("Finish adding field added_date for DownloadedBookId")
        }
    }

    /**
     * Writes each chapter source as its own INSERT OR REPLACE statement, with every value
     * formatted into a double-quoted literal. The count is the number of statements run, not the
     * number of distinct rows. For example, three sources where two share an id give a count of 3
     * but leave 2 rows, because the later one replaces the earlier.
     */
    fun insertServerChapters(db: SQLiteDatabase, serverChapterSources: List<ServerChapterSource>): Int {
        var count = 0
        serverChapterSources.forEach {
            val query = String.format(
                "INSERT OR REPLACE INTO `%s` (`%s`,`%s`,`%s`,`%s`,`%s`,`%s`) VALUES(\"%s\",\"%s\",\"%s\",\"%s\",\"%s\",\"%s\");",
                "ServerChapterSources",
                "chapter_source_id",
                "chapter",
                "group",
                "book_id",
                "size",
                "second",
                it.id,
                it.chapter,
                it.groupId,
                it.bookId,
                it.size,
                it.seconds
            )
            db.execSQL(query)
            count++
        }
        return count
    }

    companion object {
        /**
         * Inserts one podcast_book row per podcast episode, replacing any row with the same _id.
         * Because insertWithOnConflict returns -1 on failure, only the other results are counted;
         * four episodes with one failed insert return 3.
         */
        private fun insertPodcastEpisodes(db: SQLiteDatabase, books: List<Pre92Book>): Int {
            var count = 0
            books.filter { it.isPodcastEpisode }
                .map {
                    val values = ContentValues().apply {
                        put("_id", it.hubId)
                        put("order_number", it.podcastSerialNumber)
                        put("date_written", it.dateWritten)
                    }
                    db.insertWithOnConflict("podcast_book", null, values, SQLiteDatabase.CONFLICT_REPLACE)
                }.forEach { id ->
                    if (id != -1L) {
                        count++
                    }
                }
            return count
        }

        /**
         * Same value as the failed-insert row id checked in insertPodcastEpisodes.
         */
        @Deprecated("Old value. Will be removed after DownloadedBookId")
        const val INVALID_ROW_ID: Long = -1L

    }
}
