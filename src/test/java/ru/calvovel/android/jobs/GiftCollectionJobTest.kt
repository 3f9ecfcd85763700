package ru.calvovel.android.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.R
import ru.calvovel.android.ui.fragments.BonusListFragment
import ru.calvovel.android.strings.R as StringsR

/**
 * A gift collection: the reader may choose two books of a selection (the test's giftCollection); the profile's
 * bonuses row of that collection opens its books, the reader takes one from its card (the stand-in's free_by_distribution
 * offer, arts/{id}/collection-gift), my books' bought section lists it, and the bonuses row has one book fewer to choose.
 */
class GiftCollectionJobTest : JobTest() {
    @Test
    fun theReaderTakesABookOfTheirGiftCollection() {
        start { it.giftCollection("reader", 31, 2) }
        signIn()
        tab(R.ViewIds.nav_profile)
        tapText("Bonuses")
        val choose = main.getString(ru.calvovel.android.audio.R.string.coupon_collection_view_header_choose)
        fun giftRow() = row(find(shown { fragments().filterIsInstance<BonusListFragment>().firstOrNull { it.isVisible } }.requireView(),
            RecyclerView::class.java)!!) { "Evenings with the Lark" in it }
        val before = texts(giftRow())
        assertTrue(before.toString(), before.any { it.startsWith("$choose 2 ") })
        tapText("Evenings with the Lark")
        val books = shown { views(main.getCurrentFragment()!!.requireView()).filterIsInstance<RecyclerView>().firstOrNull { "The Lark at Night" in texts(it) } }
        row(books) { "Comets over the Bay" in it }
        save(name = "gift_collection_books")
        assertTrue(served.toString(), "/foundation/api/collections/31/arts/facets" in served)
        tapText("Comets over the Bay")
        val take = main.getString(StringsR.string.art_offer_main_action_take_for_free_title)
        val action = shown { main.window.decorView.findViewById<View>(ru.calvovel.android.bookcard.R.id.buttonBookCardMainAction) }
        shown { views(action).firstOrNull { it is TextView && it.text.toString() == take }?.takeIf { covered(108) } } // (once the card's offers have loaded)
        save(name = "gift_collection_card")
        action.performClick()
        idle()
        shown { posted.takeIf { "/foundation/api/arts/108/collection-gift" in it } }
        openSection(main.getString(StringsR.string.my_books_screen_bought))
        row(find(main.getCurrentFragment()!!.requireView(), RecyclerView::class.java)!!) { "Comets over the Bay" in it }
        save(name = "gift_collection_book_in_my_books")
        tab(R.ViewIds.nav_profile) // (the profile's tab keeps its screens: back from the card and the books to the bonuses)
        repeat(3) { if (fragments().none { it is BonusListFragment && it.isVisible }) back() }
        shown { texts(giftRow()).takeIf { shown -> shown.any { it.startsWith("$choose 1 ") } } }
        save(name = "gift_collection_one_left")
    }
}
