package ru.calvovel.android.reader.domain

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.calvovel.android.bookinfo.domain.model.DraftChapterDomain
import ru.calvovel.android.core.models.reader.BookPosition

class GetCurrentDraftChapterUseCaseTest {

    private val currentChapter = GetCurrentDraftChapterUseCase()

    private fun chapter(index: Int, start: String?, end: String?) = DraftChapterDomain(
        id = index.toLong(), title = "Chapter $index", index = index, isFree = true, publishedAt = "",
        lastUpdatedAt = "", reviewsCount = 0, xPointerStart = start, xPointerEnd = end,
        isSoonInSales = false, isChanged = false, priceFinal = null, priceCurrency = null
    )

    @Test
    fun positionPicksTheChapterWhoseRangeHoldsIt() {
        val chapters = listOf(chapter(2, "/5/0", null), chapter(1, "/2/0", "/5/0"))
        assertEquals(1, currentChapter(chapters, BookPosition("/3/4"), null)?.index)
        // the end is exclusive: a position on the boundary belongs to the next chapter
        assertEquals(2, currentChapter(chapters, BookPosition("/5/0"), null)?.index)
    }

    @Test
    fun withoutARangeTheTocIndexMapsToDraftIndexesByFrontMatter() {
        val noFrontMatter = listOf(chapter(1, null, null), chapter(2, null, null))
        assertEquals(2, currentChapter(noFrontMatter, BookPosition("/3/0"), 1)?.index)
        val withFrontMatter = listOf(chapter(0, null, null), chapter(1, null, null))
        assertEquals(1, currentChapter(withFrontMatter, null, 1)?.index)
        assertEquals(null, currentChapter(withFrontMatter, null, null))
    }
}
