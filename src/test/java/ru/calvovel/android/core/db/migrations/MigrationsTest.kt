package ru.calvovel.android.core.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.android.AndroidConnectionSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.logger.LoggerImpl
import ru.calvovel.android.logger.loggersimpl.DefaultStackTraceProvider
import sun.misc.Unsafe

@RunWith(RobolectricTestRunner::class)
class MigrationsTest {

    private val logger = LoggerImpl(emptyList(), DefaultStackTraceProvider())
    private val db = SQLiteDatabase.create(null)
    private val source = AndroidConnectionSource(db)

    // These steps use only the database handed to them: the helper is a shell that is never opened.
    private val helper = Unsafe::class.java.getDeclaredField("theUnsafe")
        .apply { isAccessible = true }
        .let { (it.get(null) as Unsafe).allocateInstance(DatabaseHelper::class.java) as DatabaseHelper }

    @Test
    fun migration110KeepsDurationAndSizeOfASourceWithoutMedia() {
        db.execSQL("CREATE TABLE ServerChapterSources (chapter_source_id INTEGER PRIMARY KEY, second INTEGER, size INTEGER, file_name_column TEXT, mime_type_column TEXT)")
        db.execSQL("CREATE TABLE BookMedias (group_id INTEGER, filename TEXT, mime_type TEXT, seconds INTEGER, size INTEGER)")
        db.execSQL("INSERT INTO ServerChapterSources (chapter_source_id, second, size) VALUES (1, 120, 4096), (2, 0, 0)")
        db.execSQL("INSERT INTO BookMedias VALUES (2, 'two.mp3', 'audio/mpeg', 60, 2048)")

        Migration110(logger).onDataUpdate(db, source, helper)

        db.rawQuery("SELECT second, size, file_name_column FROM ServerChapterSources ORDER BY chapter_source_id", null).use {
            it.moveToNext()
            assertEquals(listOf(120L, 4096L), listOf(it.getLong(0), it.getLong(1)))
            it.moveToNext()
            assertEquals(listOf("60", "2048", "two.mp3"), listOf(it.getString(0), it.getString(1), it.getString(2)))
        }
    }

    @Test
    fun migration140KeepsTheBooksKeyAndDefaults() {
        db.execSQL("CREATE TABLE `Books` (`_id` BIGINT , `COLUMN_IS_ADULT_CONTENT` INTEGER NOT NULL DEFAULT 0, `title` VARCHAR , PRIMARY KEY (`_id`) )")
        db.execSQL("CREATE TABLE local_book (column_webtoon_last_read_chapter_id int, column_webtoon_last_read_chapter_number int)")
        db.execSQL("INSERT INTO Books (_id, title) VALUES (7, 'old')")

        Migration140(logger).onSchemeUpgrade(db, source, helper)
        db.execSQL("INSERT OR REPLACE INTO Books (_id, title) VALUES (7, 'new')")

        db.rawQuery("SELECT count(*), title, column_is_adult_content FROM Books", null).use {
            it.moveToNext()
            assertEquals(listOf("1", "new", "0"), listOf(it.getString(0), it.getString(1), it.getString(2)))
        }
    }
}
