package ru.calvovel.android.jobs

import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment

/**
 * The author's books: a store tile opens the book's card, whose author link opens the author's page, whose books tab
 * lists the catalogue's books by that author.
 */
class AuthorBooksJobTest : JobTest() {
    @Test
    fun cardsAuthorLinkListsTheAuthorsBooks() {
        start()
        tapCover(101)
        assertTrue("${main.getCurrentFragment()}", main.getCurrentFragment() is BookCardFragment)
        cardRow { shownText(it, "Anna Lark") != null }
        save(name = "author_link")
        // the name is a link (LinkMovementMethod hands a tap on it to its span)
        val author = shownText(main.window.decorView, "Anna Lark") as android.widget.TextView
        (author.text as android.text.Spanned).let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java) }.single().onClick(author)
        idle()
        shown { texts().takeIf { "The Lark at Night" in it } }
        save(name = "author_books")
        assertTrue(texts().toString(), "The Lark at Night" in texts())
        // the series tab lists the series that hold the author's books, with their counts; a tap opens the series
        val tabs = find(main.window.decorView, com.google.android.material.tabs.TabLayout::class.java)!!
        val seriesTab = main.getString(ru.calvovel.android.audio.R.string.author_card_tab_series)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text.toString() == seriesTab }.select()
        // (the series' row names it with its count of books: the screen scrolled to it, and looked at until it shows there;
        // the tabs' pages slide as the screen draws)
        val series = shown {
            val row = views(main.window.decorView).firstOrNull { it is android.widget.TextView && it.isShown && it.text.startsWith("Tales of the Lark") } as android.widget.TextView?
            row?.requestRectangleOnScreen(android.graphics.Rect(0, 0, row.width, row.height), true)
            main.window.decorView.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, android.graphics.Bitmap.Config.ARGB_8888)))
            row?.takeIf { it.getGlobalVisibleRect(android.graphics.Rect()) }
        }
        save(name = "author_series")
        assertTrue(series.text.toString(), series.text.contains("2 book"))
        assertTrue(served.toString(), "/foundation/api/authors/11/series" in served)
        generateSequence(series as android.view.View) { it.parent as? android.view.View }.first { it.isClickable }.performClick()
        idle()
        shown { Unit.takeIf { "/foundation/api/series/21" in served && "The Lark and the Well" in texts() + composeTexts() } }
        save(name = "author_series_opened")
    }
}
