package ru.calvovel.android.core.db.room.artfiles

import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl

@RunWith(RobolectricTestRunner::class)
class RawArtFilesQueryTest {

    @Test
    fun readsTheStoredChapterAndAvailability() {
        val connection = AndroidSQLiteDriver().open(":memory:")
        connection.execSQL("CREATE TABLE ArtFiles (art_file_id INTEGER PRIMARY KEY, chapter_index INTEGER NOT NULL, file_type TEXT NOT NULL, art_id INTEGER NOT NULL, size_in_bytes INTEGER NOT NULL, duration_in_seconds INTEGER NOT NULL, file_name TEXT, mime_type TEXT, pages INTEGER, chapter_id INTEGER, chapter_number INTEGER, is_available INTEGER NOT NULL DEFAULT 1)")
        connection.execSQL("INSERT INTO ArtFiles VALUES (1, 0, 'mobile_version_mp4_16_kbps', 5, 100, 60, 'a.mp4', 'audio/mp4', NULL, 44, 3, 0)")

        val file = RawArtFilesQuery("SELECT * FROM ArtFiles WHERE art_id = ?", listOf(5L), ArtFilesDao_Impl(AppRoomDatabase_Impl()))(connection).single()

        assertEquals(Triple(44L, 3, false), Triple(file.chapterId, file.chapterNumber, file.isAvailable))
        connection.close()
    }
}
