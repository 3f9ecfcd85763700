package ru.calvovel.android.jobs

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.bookcard.presentation.ui.quotes.QuotesListFragment

/** Quotes: the card's quotes factoid opens the book's quotes, those the stand-in's readers published (none for this audiobook). */
class QuotesJobTest : JobTest() {
    @Test
    fun cardsQuotesOpenTheBooksQuotes() {
        start()
        search("stars")
        tapText("Sounds of the Stars")
        cardRow { it.findViewById<View>(ru.calvovel.android.bookcard.R.id.llQuotes)?.isShown == true }
            .findViewById<View>(ru.calvovel.android.bookcard.R.id.llQuotes)!!.performClick()
        idle()
        save(name = "quotes")
        assertTrue(served.toString(), "/foundation/api/arts/103/quotes" in served)
        assertTrue(fragments().any { it is QuotesListFragment && it.isVisible })
    }
}
