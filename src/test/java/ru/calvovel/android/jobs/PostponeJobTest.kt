package ru.calvovel.android.jobs

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.homepage.ui.HomepageFragment
import ru.calvovel.android.user.mybooks.presentation.ui.MyBooksFragment
import ru.calvovel.android.user.mybooks.presentation.ui.SectionFragment

/**
 * Putting a book aside: the card of a book the signed-in reader hasn't bought (a store tile) shows the heart; the tap
 * postpones the book (PostponeBookScenario -> the postponed books' repository -> PostponeBooksApi), the stand-in keeps
 * it in the reader's wishlist. Back by the card's arrow, my books' postponed row counts it and opens the postponed
 * section, which lists it.
 */
class PostponeJobTest : JobTest() {
    @Test
    fun cardsHeartPutsTheBookAside() {
        start()
        signIn()
        tab(ru.calvovel.android.R.ViewIds.nav_store)
        tapCover(102)
        val heart = shown { main.getCurrentFragment()!!.requireView().findViewById<View>(ru.calvovel.android.bookcard.R.id.imageViewBookCardFavourite)?.takeIf { it.isShown } }
        assertTrue(heart.isShown)
        val wishlistCalls = served.count { it == "/foundation/api/wishlist/arts" }
        heart.performClick()
        idle()
        shown { Unit.takeIf { served.count { it == "/foundation/api/wishlist/arts" } > wishlistCalls } }
        save(name = "postponed_card")
        assertTrue(served.toString(), served.count { it == "/foundation/api/wishlist/arts" } > wishlistCalls)
        main.getCurrentFragment()!!.requireView().findViewById<View>(ru.calvovel.android.bookcard.R.id.imageViewBookCardBack)!!.performClick()
        idle()
        assertTrue("${main.getCurrentFragment()}", main.getCurrentFragment() is HomepageFragment)
        tab(ru.calvovel.android.R.ViewIds.nav_my_audiobooks)
        assertTrue("${main.getCurrentFragment()}", main.getCurrentFragment() is MyBooksFragment)
        val postponed = main.getString(ru.calvovel.android.strings.R.string.book_section_name_postponed)
        // (the row shows its count once my books' counts have loaded)
        val postponedRow = row(find(main.getCurrentFragment()!!.requireView(), androidx.recyclerview.widget.RecyclerView::class.java)!!) { shown ->
            postponed in shown && shown.any { (it.toIntOrNull() ?: 0) > 0 }
        }
        assertEquals(listOf("1", postponed), texts(postponedRow))
        postponedRow.performClick()
        idle()
        shown { texts().takeIf { "The Lark at Night" in it } }
        save(name = "postponed")
        assertTrue(main.getCurrentFragment() is SectionFragment)
        assertTrue(texts().toString(), "The Lark at Night" in texts())
    }
}
