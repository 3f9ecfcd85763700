package ru.calvovel.android.jobs

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The author's other books: a search result opens the book's card, whose "other books" block's link ("All") opens the
 * author's books, the catalogue's books by that author.
 */
class AuthorBooksJobTest : JobTest() {
    @Test
    fun cardsAuthorLinkListsTheAuthorsBooks() {
        start()
        search("lark")
        tapText("The Lark and the Well")
        val otherBooks = main.getString(ru.calvovel.android.strings.R.string.book_card_other_books)
        val header = cardRow { otherBooks in texts(it) }
        save(name = "author_link")
        val all = main.getString(ru.calvovel.android.strings.R.string.book_card_all)
        generateSequence(shownText(header, all)) { it.parent as? View }.first { it.isClickable }.performClick()
        idle()
        save(name = "author_books")
        assertTrue(texts().toString(), "The Lark at Night" in texts())
    }
}
