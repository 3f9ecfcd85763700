package ru.calvovel.android.jobs

import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment
import ru.calvovel.android.bookcard.presentation.ui.recycler.sequenceinfo.SequenceInfoViewHolder
import java.time.Duration

/**
 * A book's series: a store tile opens a book of the catalogue's series, whose card names it ("book 2 of 2 in TALES OF
 * THE LARK", the card asks the stand-in for the book, as the list's copy of it lacks what the card shows); the tap on
 * the name opens the series screen, which lists the series' books from the stand-in.
 */
class BookCardSeriesJobTest : JobTest() {
    @Test
    fun cardsSeriesLinkOpensTheSeries() {
        start()
        tapCover(102)
        assertTrue(served.toString(), "/foundation/api/arts/102" in served)
        fun cardList() = (main.getCurrentFragment() as BookCardFragment).binding.recyclerViewBookCardContent
        val seriesInfo = shown { val cardList = cardList(); (0 until cardList.adapter!!.itemCount).firstNotNullOfOrNull { at ->
            cardList.scrollToPosition(at)
            looper.idleFor(Duration.ofMillis(100))
            (cardList.findViewHolderForAdapterPosition(at) as? SequenceInfoViewHolder)?.binding?.textViewSequenceInfo
        } }
        save(name = "series_book_card")
        val seriesName = seriesInfo.text as android.text.Spanned
        assertTrue(seriesName.toString(), "TALES OF THE LARK" in seriesName.toString())
        // the name is the row's link (LinkMovementMethod hands a tap on it to its span)
        seriesName.getSpans(0, seriesName.length, android.text.style.ClickableSpan::class.java).single().onClick(seriesInfo)
        idle()
        shown { texts().takeIf { "The Lark and the Well" in it && "The Lark at Night" in it } }
        save(name = "series")
        assertTrue(served.toString(), "/foundation/api/series/21" in served)
        assertTrue(served.toString(), "/foundation/api/series/21/arts" in served)
        val series = texts()
        assertTrue(series.toString(), "Tales of the Lark" in series)
        assertTrue(series.toString(), "The Lark and the Well" in series && "The Lark at Night" in series)
    }
}
