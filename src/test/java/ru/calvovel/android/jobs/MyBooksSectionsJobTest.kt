package ru.calvovel.android.jobs

import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.user.mybooks.presentation.ui.MyBooksFragment
import ru.calvovel.android.user.mybooks.presentation.ui.SectionFragment
import java.time.Duration

/**
 * My books' other sections: the reader listens to the bought audiobook for a second and pauses (the position sync sends
 * where they stopped), so my books' read-and-listen section shows it; its row's menu marks it listened, and the finished
 * section lists it; there its row's menu puts it to the archive, and the archive section lists it. The stand-in keeps
 * each state from what the app sends.
 */
class MyBooksSectionsJobTest : JobTest() {
    private val title = "Sounds of the Stars"

    @Test
    fun startedFinishedAndArchivedBooksStandInTheirSections() {
        start()
        onWifi()
        listen()
        // (the chapter lasts three seconds: the reader plays it on for about a second, then pauses)
        val controller = GlobalContext.get().get<ControlPlayerRepository>().getNullableMediaController()!!
        val playPause = { semantics("PLAYER_LAYOUT_PLAYER_CONTROLS_PLAY_PAUSE_BTN_ROOT_TAG").config[SemanticsActions.OnClick].action!!() }
        playPause()
        repeat(70) { looper.idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        playPause()
        for (step in 0 until 200) { if (!controller.isPlaying) break; looper.idleFor(Duration.ofMillis(10)); Thread.sleep(30) }
        shown { posted.takeIf { "/foundation/api/users/me/arts/103/audio/autobookmark" in it } }
        repeat(5) { if (main.getCurrentFragment() !is MyBooksFragment) back() }

        tapText(main.getString(ru.calvovel.android.strings.R.string.my_books_listen_title))
        shown { texts().takeIf { title in it } }
        save(name = "read_listen")
        assertTrue(main.getCurrentFragment() is SectionFragment)
        assertTrue(texts().toString(), title in texts())
        rowMenu(ru.calvovel.android.strings.R.string.action_set_listened)
        val finish = Regex("/foundation/api/users/\\d+/arts/103/finish")
        shown { served.takeIf { s -> s.any { it.matches(finish) } } }
        // (the section's own rows: the mini player below it names the book it plays)
        val rows = { texts(main.getCurrentFragment()!!.requireView()) }
        shown { rows().takeIf { title !in it } }
        assertTrue(rows().toString(), title !in rows())

        back()
        openSection(main.getString(ru.calvovel.android.strings.R.string.book_section_name_readed))
        shown { texts().takeIf { title in it } }
        save(name = "finished")
        assertTrue(texts().toString(), title in texts())
        rowMenu(ru.calvovel.android.strings.R.string.action_put_to_archive)
        shown { posted.takeIf { "/foundation/api/users/me/archive/arts" in it } }
        assertTrue(posted.toString(), "/foundation/api/users/me/archive/arts" in posted)

        back()
        openSection(main.getString(ru.calvovel.android.strings.R.string.book_section_name_archive))
        shown { texts().takeIf { title in it } }
        save(name = "archive")
        assertTrue(texts().toString(), title in texts())
    }
}
