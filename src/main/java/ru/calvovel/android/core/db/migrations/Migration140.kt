package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.support.ConnectionSource
import java.sql.SQLException
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.Logger

class Migration140(logger: Logger): BaseMigration(logger) {

    companion object {
        /**
         * Kept as a constant so the version can be read as Migration140.MIGRATION_VERSION without
         * an instance; migrateVersion returns it.
         */
        const val MIGRATION_VERSION = 140
    }

    @Throws(SQLException::class)
    override fun onSchemeUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) {
        logger.d("starting renaming fields in Book")

        // Pairs of column name and declared type with its NOT NULL and DEFAULT, in the order
        // SQLite reports them.
        val oldColumns = mutableListOf<Pair<String, String>>()
        // The primary key's renamed columns by their position in the key.
        val primaryKey = sortedMapOf<Int, String>()

        val cursor = db.rawQuery("PRAGMA table_info(Books);", null)
        cursor.use {
            val nameIndex = it.getColumnIndex("name")
            val typeIndex = it.getColumnIndex("type")
            val notNullIndex = it.getColumnIndex("notnull")
            val defaultIndex = it.getColumnIndex("dflt_value")
            val pkIndex = it.getColumnIndex("pk")
            while (it.moveToNext()) {
                val name = it.getString(nameIndex)
                // For example a column declared INTEGER with notnull 1 and default 0 becomes
                // "INTEGER NOT NULL DEFAULT 0"; the default text is appended exactly as SQLite
                // stored it.
                val type = it.getString(typeIndex) +
                        (if (it.getInt(notNullIndex) != 0) " NOT NULL" else "") +
                        (if (it.isNull(defaultIndex)) "" else " DEFAULT ${it.getString(defaultIndex)}")
                oldColumns.add(Pair(name, type))
                // Keying by pk keeps a composite key in key order even when that differs from
                // column order, and the name is already mapped so the key refers to the new
                // column.
                if (it.getInt(pkIndex) > 0) primaryKey[it.getInt(pkIndex)] = "`${columnNameMap[name] ?: name}`"
            }
        }

        // Rebuild Books with the renamed columns, its primary key, and copy the data over from the
        // old ones
        val createTableColumns = oldColumns.joinToString(", ") { (name, type) ->
            "`${columnNameMap[name] ?: name}` $type"
        } + if (primaryKey.isEmpty()) "" else ", PRIMARY KEY (${primaryKey.values.joinToString(", ")})"
        // With _id as the only key column (pk 1) the definition ends with ", PRIMARY KEY (`_id`)";
        // with no key columns nothing is appended.
        db.execSQL(
                "CREATE TABLE Books_temp ($createTableColumns);"
        )

        val insertColumns = oldColumns.joinToString(", ") { (name, _) ->
            "`${columnNameMap[name] ?: name}`"
        }
        val selectColumns = oldColumns.joinToString(", ") { (oldName, _) ->
            "`${oldName}`"
        }

        // insertColumns and selectColumns come from the same list in the same order, so each old
        // column lands in its renamed counterpart by position.
        db.execSQL(
                "INSERT INTO Books_temp ($insertColumns) " +
                        "SELECT $selectColumns FROM Books;"
        )
        // The old table is dropped first because the name Books stays taken until then.
        db.execSQL("DROP TABLE Books;")
        db.execSQL("ALTER TABLE Books_temp RENAME TO Books;")

        logger.d("finished renaming fields in Book")
        // This and the next check target local_book, not Books, and each column is added only when
        // missing, so either can be added on its own.
        if (!DatabaseHelper.isFieldExist(db, "local_book", "column_webtoon_last_read_chapter_id")) {
            logger.d("add field column_webtoon_last_read_chapter_id to local_book")

            databaseHelper.localDbBookDao.executeRaw( "alter table local_book add column column_webtoon_last_read_chapter_id int;")

            logger.d("finish adding field column_webtoon_last_read_chapter_id to local_book")
        }

        if (!DatabaseHelper.isFieldExist(db, "local_book", "column_webtoon_last_read_chapter_number")) {
            logger.d("add field column_webtoon_last_read_chapter_number to local_book")

            databaseHelper.localDbBookDao.executeRaw( "alter table local_book add column column_webtoon_last_read_chapter_number int;")

            logger.d("finish adding field column_webtoon_last_read_chapter_number to local_book")
        }
    }

    /**
     * Old Books column name to new one; a column absent from the map is carried over under its
     * existing name.
     */
    val columnNameMap: Map<String, String> = mapOf(
            "COLUMN_BOOK_QUOTES_COUNT" to "column_book_quotes_count",
            "COLUMN_BOOK_PAGE_OR_SECONDS" to "column_book_page_or_seconds",
            "COLUMN_BOOK_FORBIDDEN_IN_YOUR_COUNTRY" to "column_book_forbidden_in_your_country",
            "COLUMN_BOOK_SERIES_COUNT" to "column_book_series_count",
            "COLUMN_NOTIFICATION_SUBSCRIPTION_TYPE" to "column_notification_subscription_type",
            "COLUMN_TRANSLATION_DATE" to "column_translation_date",
            "COLUMN_IS_DRAFT_FULL_FREE" to "column_is_draft_full_free",
            "COLUMN_IS_AUTO_SPEECH_GIFT" to "column_is_auto_speech_gift",
            "COLUMN_EXPECTED_PAGES_OR_SECONDS" to "column_expected_pages_or_seconds",
            "COLUMN_DISCOUNT_PRICE" to "column_discount_price",
            "COLUMN_DISCOUNT_PERCENT" to "column_discount_percent",
            "COLUMN_IS_ADULT_CONTENT" to "column_is_adult_content",
            "COLUMN_WEBTOON_CHAPTERS_COUNT" to "column_webtoon_chapters_count",
            "COLUMN_IS_WEBTOON_COMPLETE" to "column_is_webtoon_complete",
            "COLUMN_WEBTOON_LAST_READ_CHAPTER_ID" to "column_webtoon_last_read_chapter_id",
            "COLUMN_WEBTOON_LAST_READ_CHAPTER_NUMBER" to "column_webtoon_last_read_chapter_number",
            "COLUMN_NEXT_WEBTOON_CHAPTER_ID" to "column_next_webtoon_chapter_id",
            "COLUMN_WEBTOON_CHAPTER_ORDER" to "column_webtoon_chapter_order",
            "COLUMN_PARENT_WEBTOON_ID" to "column_parent_webtoon_id",
            "COLUMN_WRITTEN_DATE" to "column_written_date",
            "PODCAST_EPISODES_COUNT" to "podcast_episodes_count",
            "PODCASTS_LEFT_TO_BUY" to "podcasts_left_to_buy",
            "IS_PODCAST_COMPLETE" to "is_podcast_complete"
    )


    override fun onDataUpdate(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) = Unit

    override fun onDataClean(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        databaseHelper: DatabaseHelper
    ) = Unit

    override val migrateVersion = MIGRATION_VERSION
}
