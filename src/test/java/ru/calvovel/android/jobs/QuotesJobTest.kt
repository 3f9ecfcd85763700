package ru.calvovel.android.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.bookcard.presentation.ui.quotes.QuotesListFragment

/**
 * Quotes: the card's quotes factoid opens the book's quotes, those the stand-in's readers published (the catalogue's two
 * for this audiobook), each a row of the list.
 */
class QuotesJobTest : JobTest() {
    @Test
    fun cardsQuotesOpenTheBooksQuotes() {
        start()
        search("pine")
        tapText("The Pine Hums")
        cardRow { it.findViewById<View>(ru.calvovel.android.bookcard.R.id.llQuotes)?.isShown == true }
            .findViewById<View>(ru.calvovel.android.bookcard.R.id.llQuotes)!!.performClick()
        idle()
        val quotes = shown { fragments().firstOrNull { it is QuotesListFragment && it.isVisible } }
        val list = find(quotes.requireView(), RecyclerView::class.java)!!
        shown { list.takeIf { it.childCount == 2 } }
        save(name = "quotes")
        assertTrue(served.toString(), "/foundation/api/arts/104/quotes" in served)
        val shown = texts(list)
        assertTrue(shown.toString(), shown.any { it.startsWith("The pines hum lowest") } && shown.any { it.startsWith("Every forest keeps") })
    }
}
