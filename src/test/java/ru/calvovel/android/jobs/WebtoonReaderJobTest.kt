package ru.calvovel.android.jobs

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.R
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment
import ru.calvovel.android.commons.compose.ComposeFeatureHostFragment

/**
 * The webtoon reader from the start: the reader signs in, and the store's tile of the stand-in's webtoon opens its card,
 * which lists its chapters from the stand-in; the tap on the free chapter takes it, and its completion opens the reader
 * (EBookLauncher.openWebtoon, WebtoonScreen) on it: the chapter's files and page index come from the stand-in, its first
 * page's picture shows, and a scroll down brings the next page's.
 */
class WebtoonReaderJobTest : JobTest() {
    @Test
    fun freeChapterOpensInTheReaderAndScrolls() {
        start()
        signIn()
        tab(R.ViewIds.nav_store)
        tapCover(105)
        val chapter = row((main.getCurrentFragment() as BookCardFragment).binding.recyclerViewBookCardContent) {
            "Pine Panels: the seed" in it
        }
        assertTrue(served.toString(), "/foundation/api/webtoons/105/chapters" in served)
        save(name = "webtoon_card")
        chapter.performClick()
        idle()
        // the chapter's file (1006) has three pages, each a plain picture of its own colour
        shown { Unit.takeIf { main.getCurrentFragment() is ComposeFeatureHostFragment && shows(standIn.webtoonPageColor(1006, 0)) } }
        assertTrue(posted.toString(), "/foundation/api/users/me/arts/106/free" in posted)
        save(name = "webtoon_reader")
        assertTrue(served.toString(), "/foundation/api/arts/106/files/grouped" in served)
        assertTrue(served.toString(), "/pages/get_webtoon_slice_index/" in served)
        shown {
            Unit.takeIf { shows(standIn.webtoonPageColor(1006, 1)) } ?: run {
                nodes().filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                    .forEach { it.config[SemanticsActions.ScrollBy].action!!(0f, 300f) }
                null
            }
        }
        save(name = "webtoon_reader_next")
    }

    /** The screen shows a good part of a picture in [colour]. */
    private fun shows(colour: Int): Boolean {
        val view = main.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return pixels.count { it == colour } > pixels.size / 10
    }
}
