package ru.calvovel.android.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.bookcard.databinding.ListItemBookCardQuoteBinding
import ru.calvovel.android.bookcard.databinding.ListItemStatefullQuoteBinding
import ru.calvovel.android.bookcard.presentation.ui.quotes.QuotesListFragment

/**
 * A quote's like and dislike: on a book's card, the quotes block's first quote (the catalogue's, liked by three
 * readers) is liked by the reader: its count goes up by one and the toggle shows it; then disliked: the like goes and the
 * dislike counts (the stand-in keeps the reader's one vote). The book's quotes screen then shows the same.
 */
class QuoteVotesJobTest : JobTest() {
    @Test
    fun readerLikesThenDislikesAQuote() {
        start()
        search("pine")
        tapText("The Pine Hums")
        val quote = "The pines hum lowest"
        fun cardQuote() = ListItemBookCardQuoteBinding.bind(row(cardRow { it.findViewById<View>(ru.calvovel.android.bookcard.R.id.recyclerViewBookCardQuotes) != null }
            .findViewById(ru.calvovel.android.bookcard.R.id.recyclerViewBookCardQuotes)!!) { shown -> shown.any { it.startsWith(quote) } })
        fun themeColor(view: View, attr: Int) = android.util.TypedValue().also { view.context.theme.resolveAttribute(attr, it, true) }
            .let { view.context.getColor(it.resourceId) }
        assertEquals("3" to "0", cardQuote().let { it.btnLike.text.toString() to it.btnDislike.text.toString() })
        cardQuote().btnLike.performClick()
        idle()
        val liked = shown { cardQuote().takeIf { it.btnLike.text.toString() == "4" } }
        save(name = "quote_liked")
        assertTrue(served.toString(), "/foundation/api/quotes/q-104-1/likes" in served)
        assertEquals(themeColor(liked.root, ru.calvovel.android.commons.R.attr.colorServiceSuccessContent), liked.btnLike.currentTextColor)
        liked.btnDislike.performClick()
        idle()
        val disliked = shown { cardQuote().takeIf { it.btnDislike.text.toString() == "1" } }
        assertEquals("3" to "1", disliked.btnLike.text.toString() to disliked.btnDislike.text.toString())
        assertEquals(themeColor(disliked.root, ru.calvovel.android.commons.R.attr.colorServiceErrorContent), disliked.btnDislike.currentTextColor)
        // The quotes screen, opened from the card's quotes factoid, loads the quotes again: the same counts and vote.
        cardRow { it.findViewById<View>(ru.calvovel.android.bookcard.R.id.llQuotes)?.isShown == true }
            .findViewById<View>(ru.calvovel.android.bookcard.R.id.llQuotes)!!.performClick()
        idle()
        val quotes = shown { fragments().firstOrNull { it is QuotesListFragment && it.isVisible } }
        val again = ListItemStatefullQuoteBinding.bind(row(find(quotes.requireView(), RecyclerView::class.java)!!) { shown -> shown.any { it.startsWith(quote) } })
        save(name = "quotes_voted")
        assertEquals("3" to "1", again.btnLike.text.toString() to again.btnDislike.text.toString())
        assertEquals(themeColor(again.root, ru.calvovel.android.commons.R.attr.colorServiceErrorContent), again.btnDislike.currentTextColor)
    }
}
