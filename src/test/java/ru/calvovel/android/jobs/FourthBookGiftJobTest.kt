package ru.calvovel.android.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.strings.R as StringsR

/**
 * The fourth book as a gift: the reader who bought three books finds a book of the offer's collection (its card, from the
 * search): the card's main action takes it for free (the stand-in's fourth_art_gift offer), the stand-in gives it (once:
 * the offer then ends), and my books' bought section lists it.
 */
class FourthBookGiftJobTest : JobTest() {
    @Test
    fun theReaderTakesTheFourthBookAsAGift() {
        start()
        listOf(102L, 103L, 104L).forEach { standIn.grant("reader", it) }
        signIn()
        search("comets")
        tapText("Comets over the Bay")
        val take = main.getString(StringsR.string.art_offer_main_action_take_for_free_title)
        val action = shown { main.window.decorView.findViewById<View>(ru.calvovel.android.bookcard.R.id.buttonBookCardMainAction) }
        shown { views(action).firstOrNull { it is TextView && it.text.toString() == take }?.takeIf { covered(108) } } // (once the card's offers have loaded)
        save(name = "fourth_book_gift_card")
        action.performClick()
        idle()
        shown { posted.takeIf { "/foundation/api/arts/108/gift" in it } }
        openSection(main.getString(StringsR.string.my_books_screen_bought))
        val gift = row(find(main.getCurrentFragment()!!.requireView(), RecyclerView::class.java)!!) { "Comets over the Bay" in it }
        save(name = "fourth_book_gift_in_my_books")
        assertTrue(gift.isShown)
    }
}
