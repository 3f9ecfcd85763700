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
    }
}
