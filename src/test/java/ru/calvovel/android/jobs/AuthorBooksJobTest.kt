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
        save(name = "author_books")
        assertTrue(texts().toString(), "The Lark at Night" in texts())
        // (issue 70) the series tab lists the series that hold the author's books, with their counts; a tap opens the series
        val tabs = find(main.window.decorView, com.google.android.material.tabs.TabLayout::class.java)!!
        val seriesTab = main.getString(ru.calvovel.android.audio.R.string.author_card_tab_series)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text.toString() == seriesTab }.select()
        shown { shownText(main.window.decorView, "Tales of the Lark") }
        save(name = "author_series")
        assertTrue(served.toString(), "/foundation/api/authors/11/series" in served)
        tapText("Tales of the Lark")
        shown { Unit.takeIf { "/foundation/api/series/21" in served && "The Lark and the Well" in texts() + composeTexts() } }
        save(name = "author_series_opened")
    }
}
