package ru.calvovel.android.jobs

import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment

class WebtoonReaderJobTest : JobTest() {
    @Test
    fun freeChapterOfTheCardIsTaken() {
        start()
        signIn()
        tab(ru.calvovel.android.R.ViewIds.nav_store)
        tapCover(105)
        println("TEXTS " + texts())
        assertTrue(served.toString(), "/foundation/api/webtoons/105/chapters" in served)
        val chapter = row((main.getCurrentFragment() as BookCardFragment).binding.recyclerViewBookCardContent) {
            "Pine Panels: the seed" in it
        }
        save(name = "webtoon_card")
        chapter.performClick()
        idle()
        idle()
        println("SERVED " + served)
        println("FRAGS " + fragments().map { it.javaClass.name })
        println("CURRENT " + main.getCurrentFragment())
        save(name = "webtoon_after")
        assertTrue(posted.toString(), "/foundation/api/users/me/arts/106/free" in posted)
    }
}
