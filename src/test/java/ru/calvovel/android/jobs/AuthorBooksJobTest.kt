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
        idle()
        val content = find(main.getCurrentFragment()!!.requireView(), androidx.recyclerview.widget.RecyclerView::class.java)!!
        for (at in 0 until content.adapter!!.itemCount) {
            content.scrollToPosition(at); looper.idleFor(java.time.Duration.ofMillis(100))
            val v = content.findViewHolderForAdapterPosition(at)
            println("PROBE row $at ${v?.javaClass?.simpleName} ${v?.itemView?.let { texts(it) }} ${composeTexts()}")
        }
        save(name = "author_link")
        println("PROBE card " + texts() + " / " + composeTexts())
        if (shownText(main.window.decorView, "Anna Lark") != null) tapText("Anna Lark") else tapComposeText("Anna Lark")
        save(name = "author_books")
        println("PROBE author " + main.getCurrentFragment() + texts() + " / " + composeTexts())
        assertTrue(texts().toString(), "The Lark at Night" in texts())
    }
}
