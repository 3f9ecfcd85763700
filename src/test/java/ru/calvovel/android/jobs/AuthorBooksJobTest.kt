package ru.calvovel.android.jobs

import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The author's other books: a search result opens the book's card, whose author link opens the author's books, the
 * catalogue's books by that author.
 */
class AuthorBooksJobTest : JobTest() {
    @Test
    fun cardsAuthorLinkListsTheAuthorsBooks() {
        start()
        search("lark")
        tapText("The Lark and the Well")
        cardRow { "Anna Lark" in texts(it) }
        save(name = "author_link")
        println("PROBE card " + texts() + " / " + composeTexts())
        tapText("Anna Lark")
        save(name = "author_books")
        println("PROBE author " + main.getCurrentFragment() + texts() + " / " + composeTexts())
        assertTrue(texts().toString(), "The Lark at Night" in texts())
    }
}
