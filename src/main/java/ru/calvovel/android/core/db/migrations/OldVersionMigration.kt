/*
 * Moves data held in the Pre92 model tables and in preferences through a drop-and-restore cycle.
 * onSchemeUpgrade first reads the books, downloaded ids, sort descriptors, media groups, media,
 * the legacy user and two cached book lists into locals. It then drops tables, clears the
 * preferences and writes the saved values back. The order is required because every read must
 * finish before the drops and prefs.clear(); after that point the data exists only in memory.
 * onDataClean removes the bookmark table, and onDataUpdate does nothing.
 */
package ru.calvovel.android.core.db.migrations

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.support.ConnectionSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.helpers.MigrationNote
import ru.calvovel.android.core.db.helpers.MigrationSelection
import ru.calvovel.android.core.db.helpers.OldVersionBookListCacheMigration
import ru.calvovel.android.core.db.helpers.OldVersionBookMigration
import ru.calvovel.android.core.db.helpers.TableItemGenerator
import ru.calvovel.android.core.db.helpers.createSubscriptionTelesIfAnyExist
import ru.calvovel.android.core.db.oldmodels.LegacyUserDbModel
import ru.calvovel.android.core.db.oldmodels.Pre92Book
import ru.calvovel.android.core.db.oldmodels.Pre92BookMedia
import ru.calvovel.android.core.db.oldmodels.Pre92BookMediaGroup
import ru.calvovel.android.core.db.oldmodels.Pre92CacheIdToBookId
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.helpers.LTCacheIds
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.extensions.mapToLongList
import ru.calvovel.android.core.utils.select
import ru.calvovel.android.logger.Logger

class OldVersionMigration(
    logger: Logger,
    private val sendNonFatalUseCase: SendNonFatalUseCase,
) : BaseMigration(logger) {
    override val migrateVersion = 1

    override fun onDataClean(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        // IF EXISTS makes this drop a no-op on databases that never had a bookmark table.
        db.execSQL("DROP TABLE IF EXISTS `bookmark`")
    }

    override fun onSchemeUpgrade(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
        // The unchecked casts give typed DAOs keyed by Long. They are obtained before any table is
        // dropped and are reused later to insert the saved rows.
        val pre92BookDao = databaseHelper.getDao(Pre92Book::class.java) as Dao<Pre92Book, Long>
        val pre92BookMediaGroupDao = databaseHelper.getDao(Pre92BookMediaGroup::class.java) as Dao<Pre92BookMediaGroup, Long>
        val pre92BookMediaDao = databaseHelper.getDao(Pre92BookMedia::class.java) as Dao<Pre92BookMedia, Long>
        val pre92CacheIdToBookIdDao = databaseHelper.getDao(Pre92CacheIdToBookId::class.java) as Dao<Pre92CacheIdToBookId, Long>
        // Any problem the legacy user reader reports through the callback is forwarded to
        // sendNonFatalUseCase instead of being thrown. A null result means no user row is
        // reinserted later.
        val user = LegacyUserDbModel.selectModelFromBd(db) { sendNonFatalUseCase(it) }
        val bookSortDescDao = databaseHelper.bookSortDescDao
        val books = OldVersionBookMigration.getBooksFromDownloadedList(db, bookSortDescDao)

        // The downloaded ids are read now so they can be inserted again after the tables are
        // dropped below.
        val cursor = db.rawQuery("SELECT `_id` FROM DownloadedBookId", null)
        val downloadedBookIds = cursor.mapToLongList("_id")

        val descriptors = OldVersionBookMigration.getBookSortDescriptors(databaseHelper.bookSortDescDao)
        // Media groups are looked up for the collected books, and media for those groups, so the
        // book to group to media chain survives the drop.
        val mediaGroups = OldVersionBookMigration.getBookMediaGroupList(books, pre92BookMediaGroupDao, db)
        val medias = OldVersionBookMigration.getBookMediaList(mediaGroups, pre92BookMediaDao)

        // Each call returns a triple of list info, cache-id links and book summaries for one
        // cached list. The list info may be null, and then that list is not restored below.
        val (bookListInfoPostponed, cacheIdPostponed, summariesPostponed) =
            OldVersionBookListCacheMigration.getBookListCache(
                db = db,
                bookCacheInfoDao = databaseHelper.bookCacheInfoDao,
                bookListId = LTCacheIds.idForPostponedBookList()
            )

        val (bookListInfoSubscribe, cacheIdSubscribe, summariesSubscribe) =
            OldVersionBookListCacheMigration.getBookListCache(
                db = db,
                bookCacheInfoDao = databaseHelper.bookCacheInfoDao,
                bookListId = LTCacheIds.idForSubscrsBookList()
            )

        // From here on the old tables are dropped, so everything needed later must already be held
        // in the locals above.
        DatabaseHelper.dropTableIfExists(db, connectionSource, MigrationSelection::class.java, "Selections", true, false)
        DatabaseHelper.dropTableIfExists(db, connectionSource, MigrationNote::class.java, "notes", true, false)
        // Every table and name pair from the generator is dropped with both flags true, unlike the
        // two drops above.
        TableItemGenerator.getMigrationListTableItems().forEach { (table, tableName) ->
            DatabaseHelper.dropTableIfExists(db, connectionSource, table, tableName, true, true)
        }

        // Each preference worth keeping is read into a local before prefs.clear(). The defaults
        // used here are what gets written back when a key was absent; for example, a missing hub
        // id is stored explicitly as -1.
        val prefs = LTPreferences.getInstance()

        val LAST_OPEN_BOOK_HUBID = "ru.calvovel.android.reader.last.open.book.hubid"
        val lastOpenBookHubId = prefs.getLong(LAST_OPEN_BOOK_HUBID, -1L)

        val PREF_TIME_DIFF = "ru.calvovel.android.timediff"
        val timeDiff = prefs.getLong(PREF_TIME_DIFF, 0L)

        val PREF_OPEN_BOOK_HUBID = "ru.calvovel.android.reader.open.book.hubid"
        val openBookHubId = prefs.getLong(PREF_OPEN_BOOK_HUBID, -1L)

        val FIRST_START_UPDATED = "LitresApp.FIRST_START_UPDATED"
        val firstStartUpdated = prefs.getBoolean(FIRST_START_UPDATED, true)

        val darkThemeSettings: Int = prefs.getInt("ru.calvovel.android.models.LTDarkThemeManager.currentSettings", CoreDependencyStorage.coreDependency.defaultDarkThemeValue)
        val domainLibrary = prefs.getString("ru.calvovel.android.domain.library", null)
        val domain = prefs.getString("ru.calvovel.android.domain", null)
        val onboardingShown = prefs.getBoolean("ru.calvovel.android.onboarding.shown", false)
        val needToShowOnboarding = prefs.getBoolean("LTOnboardingHelper.PARAM_NEED_TO_SHOW_ONBOARDING_LITRES_APP", true)
        val readLanguageLocale = prefs.getInt("ru.calvovel.android.read.ui.language.locale", -1)
        val savedCurrency = prefs.getString("LTCurrencyManager.SAVED_CURRENCY", null)
        val nude18 = prefs.getBoolean("nude18", false)
        val booksAddToSync = prefs.getLongSet("ru.calvovel.android.BOOKS_ADD_TO_SYNC")
        val booksDeleteToSync = prefs.getLongSet("ru.calvovel.android.BOOKS_DELETE_TO_SYNC")
        val booksToReadSync = prefs.getLongSet("ru.calvovel.android.models.BookList.LTCompleteStatusBookList.BOOKS_TO_READ_SYNC")
        val booksToUnreadSync = prefs.getLongSet("ru.calvovel.android.models.BookList.LTCompleteStatusBookList.BOOKS_TO_UNREAD_SYNC")
        val bookInPlayerKey = prefs.getLong("InPlayerBookInteractor.PARAM_BOOK_IN_PLAYER_KEY", -1L)
        val couponError = prefs.getBoolean("coupon_error", false)
        val subPartnerName = prefs.getString("ru.calvovel.android.utils.SubscriptionHelper.PREF_CURRENT_SUBSCRIPTION_PARTNER_NAME", null)
        // freePages is null when the configuration is not read-free, and then nothing is restored.
        // Otherwise it comes from the main store if the key exists, else from pages_without_ad in
        // the separate freereminder preferences, defaulting to 0.
        val freePages =
            if (CoreDependencyStorage.coreDependency.appConfigurationProvider.appConfiguration.isReadFree) {
                if (prefs.containsKey("ru.calvovel.android.reader.ui.ReaderViewActivity.CountFreePages")) {
                    prefs.getInt("ru.calvovel.android.reader.ui.ReaderViewActivity.CountFreePages", -1)
                } else {
                    CoreDependencyStorage.coreDependency.getPreferences("freereminder", Context.MODE_PRIVATE)
                        .getInt("pages_without_ad", 0)
                }
            } else null
        val filterPrefs = prefs.getInt("ru.calvovel.android.adultContentFilter", -1)
        val contentLang = prefs.getString("ContentLanguageHelper.CONTENT_LANG", CoreDependencyStorage.coreDependency.defaultLang)

        // Read through coreDependency before the clear and saved back through the same dependency
        // afterwards, only when it is not null.
        val belverex = CoreDependencyStorage.coreDependency.getBelverex(prefs)

        // Wipes the store, so only values captured in the locals above survive the migration.
        prefs.clear()

        // Values are written back together with their defaults, so keys missing before the
        // migration may exist afterwards; for example, darkThemeSettings receives
        // defaultDarkThemeValue.
        prefs.putBoolean(FIRST_START_UPDATED, firstStartUpdated)
        prefs.putLong(LAST_OPEN_BOOK_HUBID, lastOpenBookHubId)
        prefs.putInt("ru.calvovel.android.models.LTDarkThemeManager.currentSettings", darkThemeSettings)
        prefs.putString("ru.calvovel.android.domain.library", domainLibrary)
        prefs.putString("ru.calvovel.android.domain", domain)
        prefs.putBoolean("ru.calvovel.android.onboarding.shown", onboardingShown)
        prefs.putBoolean("LTOnboardingHelper.PARAM_NEED_TO_SHOW_ONBOARDING_LITRES_APP", needToShowOnboarding)
        prefs.putInt("ru.calvovel.android.read.ui.language.locale", readLanguageLocale)
        prefs.putString("LTCurrencyManager.SAVED_CURRENCY", savedCurrency)
        prefs.putBoolean("nude18", nude18)
        freePages?.let { prefs.putInt("ru.calvovel.android.reader.ui.ReaderViewActivity.CountFreePages", it) }
        prefs.putInt("ru.calvovel.android.adultContentFilter", filterPrefs)
        prefs.putString("ContentLanguageHelper.CONTENT_LANG", contentLang)
        prefs.putLong(PREF_OPEN_BOOK_HUBID, openBookHubId)
        prefs.putLong(PREF_TIME_DIFF, timeDiff)
        prefs.putLongSet("ru.calvovel.android.BOOKS_DELETE_TO_SYNC", booksDeleteToSync)
        prefs.putLongSet("ru.calvovel.android.BOOKS_ADD_TO_SYNC", booksAddToSync)
        prefs.putLongSet("ru.calvovel.android.models.BookList.LTCompleteStatusBookList.BOOKS_TO_READ_SYNC", booksToReadSync)
        prefs.putLongSet("ru.calvovel.android.models.BookList.LTCompleteStatusBookList.BOOKS_TO_UNREAD_SYNC", booksToUnreadSync)
        prefs.putLong("InPlayerBookInteractor.PARAM_BOOK_IN_PLAYER_KEY", bookInPlayerKey)
        // coupon_error is restored only when it is true, so a false value leaves the key absent
        // after the clear.
        if (couponError) prefs.putBoolean("coupon_error", couponError)
        // Written only when non-null, unlike the earlier putString calls, which receive possibly
        // null values.
        subPartnerName?.let { prefs.putString("ru.calvovel.android.utils.SubscriptionHelper.PREF_CURRENT_SUBSCRIPTION_PARTNER_NAME", it) }
        belverex?.let { CoreDependencyStorage.coreDependency.saveBelverex(it, prefs) }

        // runCatching swallows any insert failure, so a user row that cannot be inserted does not
        // stop the rest of the migration.
        runCatching { user?.insert(db) }

        // Each batch create runs only for a non-empty list. Books are written first, and the list
        // restoration below compares summaries against this same books list.
        if (books.isNotEmpty()) pre92BookDao.create(books)
        if (descriptors.isNotEmpty()) databaseHelper.bookSortDescDao.create(descriptors)
        if (mediaGroups.isNotEmpty()) pre92BookMediaGroupDao.create(mediaGroups)
        if (medias.isNotEmpty()) pre92BookMediaDao.create(medias)

        createSubscriptionTelesIfAnyExist(db)

        // A cached list is restored only when its info row was found. Summaries equal to an entry
        // in books are skipped, and the rest use createOrUpdate, so a book present in both lists
        // is updated rather than created twice.
        bookListInfoPostponed?.let { bookListInfo ->
            databaseHelper.bookCacheInfoDao.create(bookListInfo)
            for (book in summariesPostponed.select { summary -> summary !in books }) {
                pre92BookDao.createOrUpdate(book)
            }
            pre92CacheIdToBookIdDao.create(cacheIdPostponed)
        }

        bookListInfoSubscribe?.let { bookListInfo ->
            databaseHelper.bookCacheInfoDao.create(bookListInfo)
            for (book in summariesSubscribe.select { summary -> summary !in books }) {
                pre92BookDao.createOrUpdate(book)
            }
            pre92CacheIdToBookIdDao.create(cacheIdSubscribe)
        }

        // Writes the ids back as one multi-row statement; for example, ids 5 and 7 produce VALUES
        // (5),(7). REPLACE stops duplicate ids from failing. The statement is skipped when there
        // are no ids, since VALUES with no rows is invalid SQL.
        if (downloadedBookIds.isNotEmpty()) {
            db.execSQL("INSERT OR REPLACE INTO `DownloadedBookId` (`_id`) VALUES " +
                    downloadedBookIds.joinToString(",") { "($it)" })
        }

        // Clears the object caches of the Pre92 DAOs, so later reads through them do not return
        // instances cached during the migration.
        pre92BookDao.clearObjectCache()
        pre92BookMediaDao.clearObjectCache()
        pre92BookMediaGroupDao.clearObjectCache()
        pre92CacheIdToBookIdDao.clearObjectCache()
    }

    override fun onDataUpdate(db: SQLiteDatabase, connectionSource: ConnectionSource, databaseHelper: DatabaseHelper) {
    }
}
