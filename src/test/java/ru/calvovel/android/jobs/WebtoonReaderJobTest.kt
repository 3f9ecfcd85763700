package ru.calvovel.android.jobs

import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator

/**
 * The webtoon reader from the start, as far as it runs: the webtoon's card (the stand-in's webtoon) lists its chapters from
 * the stand-in, and the tap on the free chapter takes it. The reader that the completion asks for (EBookLauncher.openWebtoon,
 * WebtoonScreen) is not reached yet: the auto-user sign-up screen covers the card first, which then misses the request.
 */
class WebtoonReaderJobTest : JobTest() {
    @Test
    fun freeChapterOfTheCardIsTaken() {
        start()
        GlobalContext.get().get<AppNavigator>().openBookCardFragment(105L, true, SourceInternal.HomePage, true)
        idle()
        assertTrue(served.toString(), "/foundation/api/webtoons/105/chapters" in served)
        val chapter = row((main.getCurrentFragment() as BookCardFragment).binding.recyclerViewBookCardContent) {
            "Pine Panels: the seed" in it
        }
        save(name = "webtoon_card")
        chapter.performClick()
        idle()
        assertTrue(posted.toString(), "/foundation/api/users/me/arts/106/free" in posted)
    }
}
