package ru.calvovel.android.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAudioTrack
import ru.calvovel.android.R
import ru.calvovel.android.strings.R as StringsR

/**
 * A library's reader takes a book with a free copy: the card of an audiobook that the stand-in's library holds
 * offers to take it; taken (at once: a copy was free), the card, loaded again, shows the loan till its date and offers to
 * listen; my books' Library section counts and lists it, and the player plays it (the listen host serves the loan as a
 * bought book).
 */
class LibraryLoanJobTest : JobTest() {
    @After
    fun quiet() = ShadowAudioTrack.removeAudioDataListener(speaker)

    @Test
    fun aLibraryReaderTakesABookAndListens() {
        ShadowAudioTrack.addAudioDataListener(speaker)
        start()
        signIn("library-reader", "library-pass")
        search("hums")
        tapText("The Pine Hums")
        mainAction(StringsR.string.art_offer_main_action_take).performClick()
        idle()
        val granted = main.getString(StringsR.string.book_card_library_art_granted, "")
        val loan = cardRow { row -> texts(row).any { it.startsWith(granted) && it.length > granted.length } } // (with its date)
        mainAction(StringsR.string.art_offer_main_action_listen)
        save(name = "library_loan_card")
        assertTrue(texts(loan).toString(), loan.isShown)

        tab(R.ViewIds.nav_my_audiobooks)
        val library = main.getString(StringsR.string.book_section_name_library)
        val section = row(find(main.getCurrentFragment()!!.requireView(), RecyclerView::class.java)!!) { library in it && "1" in it }
        section.performClick()
        idle()
        row(find(main.getCurrentFragment()!!.requireView(), RecyclerView::class.java)!!) { "The Pine Hums" in it }
        save(name = "library_section")
        tapText("The Pine Hums")
        mainAction(StringsR.string.art_offer_main_action_listen).performClick()
        val controller = playerRuns { it.isPlaying && it.currentPosition > 0 }
        save(composeRoots().last() as View, "library_loan_player")
        assertEquals("litres://audio/104/1004", controller.currentMediaItem?.localConfiguration?.uri.toString())
        assertEquals(null, controller.playerError)
        assertTrue("position ${controller.currentPosition}", controller.isPlaying && controller.currentPosition > 0)
    }
}
