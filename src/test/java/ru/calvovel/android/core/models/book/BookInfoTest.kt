package ru.calvovel.android.core.models.book

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.calvovel.android.core.models.Bookmark

class BookInfoTest {

    @Test
    fun storedDurationIsTheTotalTimeWithoutAFileList() {
        val book = object : BookInfo(
            1L, "Title", null, null, 0f, 0f, null, null, BookRating(null, 0, 0, 0, 0, 0, 0f, 0), null, 0, false, false,
            null, null, false, null, null, Progress.NotApplicable, null, null, 1, false, 0, 0, 0, 0,
            Bookmark("b", 1L, null, null, null, null, null, null), 3725L, 0, null, null, false, 0f, 0f, false, false,
            0f, 0, 0, null, false, null, null, null, null, null, false
        ) {}
        assertEquals(3725L, book.getTotalTime())
    }
}
