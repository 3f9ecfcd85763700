/*
 * Adds an is_encrypted flag to DownloadedBookId and then sets it to 1 for each downloaded book
 * whose Books row meets the DRM conditions. onSchemeUpgrade creates the column with default 0.
 * onDataUpdate reads each _id from DownloadedBookId, loads a few columns of the matching Books
 * row, combines them with the app configuration and migrationProvider, and writes the flag.
 * onDataUpdate needs the column to exist, so it depends on onSchemeUpgrade having run first.
 */
package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.misc.TransactionManager
import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.MigrationProvider
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.utils.extensions.mapToLongList
import ru.calvovel.android.logger.Logger

class Migration122(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val migrationProvider: MigrationProvider,
    logger: Logger,
) : BaseMigration(logger) {
    @Throws(SQLException::class)
    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        // Read once before the loop, so every row is judged against the same configuration.
        val appConfiguration: AppConfiguration = appConfigurationProvider.appConfiguration

        val cursor = db.rawQuery("SELECT _id FROM DownloadedBookId", null)
        cursor.mapToLongList("_id").forEach { id ->

            logger.d("Downloaded book $id")

            // A failing query is swallowed and becomes null, and a missing Books row also gives
            // null; both end in isDrm = false, leaving is_encrypted at 0.
            val book = runCatching {
                // Only the listed columns are read, so any Book property backed by another column
                // keeps the value the object starts with.
                databaseHelper
                    .booksDao
                    .queryBuilder()
                    .selectColumns(
                        "_id",
                        "is_mine",
                        "avail_by_subscr",
                        "drm_type",
                        "valid_till",
                    )
                    .where()
                    .eq("_id", id)
                    .queryForFirst()
            }.getOrNull()

            val isDrm = if (book != null) {
                logger.d("Success retrieve book from db")

                val isMine = book.isMyBook != 0
                logger.d("isMine = $isMine")

                val bookAvailableForFreeReading =
                    appConfiguration.isReadFree && !isMine
                logger.d("bookAvailableForFreeReading = $bookAvailableForFreeReading")

                val isDownloadedBookFragment = migrationProvider.isDownloadedBookFragment(book.hubId)
                // For example, isReadFree false, isMine false, availBySubscr 1 and no downloaded
                // fragment give true. With isReadFree true this is always false, and
                // bookAvailableForFreeReading covers non-owned books instead.
                val isAvailableBySubscription =
                    !appConfiguration.isReadFree &&
                        book.availBySubscr == 1 &&
                        !isMine &&
                        !isDownloadedBookFragment

                logger.d("book.availBySubscr = ${book.availBySubscr}")
                logger.d("isAvailableBySubscription = $isAvailableBySubscription")

                // Any single condition is enough, so drmType 1 or 3 marks the book whatever its
                // ownership or the configuration.
                book.drmType == 1 ||
                    book.drmType == 3 ||
                    book.isIssuedFromLibrary ||
                    isAvailableBySubscription || bookAvailableForFreeReading
            } else {
                false
            }

            logger.d("isDrm = $isDrm")

            if (isDrm) {
                // Each matching row is updated in its own transaction, and the id is bound as a
                // string argument rather than spliced into the SQL.
                TransactionManager.callInTransaction(connectionSource) {
                    db.execSQL(
                        "update DownloadedBookId set is_encrypted = 1 where _id = ?",
                        arrayOf(id.toString()),
                    )
                }
            }
        }
    }

    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper,
    ) {
        if (!DatabaseHelper.isFieldExist(
                db,
                "DownloadedBookId",
                "is_encrypted",
            )
        ) {
            logger.d("add field is_encrypted to DownloadedBookId")

            db.execSQL("alter table DownloadedBookId add column " +
                "is_encrypted int default 0;")

            logger.d("finish adding field is_encrypted to DownloadedBookId")
        }
    }

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {}

    override val migrateVersion: Int
        get() = 122
}
