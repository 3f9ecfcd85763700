package ru.calvovel.android.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.strings.R as StringsR

/**
 * Taking a book by the abonement: the holder opens an audiobook that the abonement covers (the search's
 * "Comets over the Bay"); the card's main action is the stand-in's take_by_belverex offer, whose confirm dialog takes it
 * (POST arts/{id}/gift with the abonement's id as offer_id). My books' bought section lists it, and the abonement page
 * shows one book fewer left.
 */
class AbonementTakeBookJobTest : JobTest() {
    @Test
    fun theHolderTakesABookByTheAbonement() {
        start { it.giveAbonement("reader") }
        signIn()
        search("comets")
        tapText("Comets over the Bay")
        val take = main.getString(StringsR.string.art_offer_main_action_take_book)
        val action = shown { main.window.decorView.findViewById<View>(ru.calvovel.android.bookcard.R.id.buttonBookCardMainAction) }
        shown { views(action).firstOrNull { it is TextView && it.text.toString() == take } } // (once the card's offers have loaded)
        action.performClick()
        idle()
        val dialog = shown { windowRoots().last().findViewById<View>(ru.calvovel.android.subscription.belverex.R.id.applyGive) }
        save(windowRoots().last(), "abonement_take_dialog")
        dialog.performClick()
        shown { posted.takeIf { "/foundation/api/arts/108/gift" in it } }

        openSection(main.getString(StringsR.string.my_books_screen_bought))
        row(find(main.getCurrentFragment()!!.requireView(), RecyclerView::class.java)!!) { "Comets over the Bay" in it }
        openAbonementPage()
        val left = main.getString(StringsR.string.belverex_management_use_your_belverex_available_books) + " 1"
        shown { composeTexts().takeIf { left in it } }
        scrollToText { it == left }
        save(name = "abonement_one_fewer")
        assertTrue(composeTexts().toString(), left in composeTexts())
    }
}
