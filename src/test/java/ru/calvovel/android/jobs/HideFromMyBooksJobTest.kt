package ru.calvovel.android.jobs

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration

/**
 * "Hide from my books": the reader has two bought books (the stand-in's grants); in my books' bought section
 * the row menu of one hides it, and the stand-in takes it out of the reader's lists, so the section opened again lists
 * the other book only.
 */
class HideFromMyBooksJobTest : JobTest() {
    @Test
    fun aHiddenBookStaysOutOfMyBooks() {
        start()
        signIn()
        standIn.grant("reader", 103)
        standIn.grant("reader", 104)
        val bought = main.getString(ru.calvovel.android.strings.R.string.my_books_screen_bought)
        val hidden = "Sounds of the Stars"
        fun books() = main.getCurrentFragment()!!.requireView()
            .findViewById<RecyclerView>(main.resources.getIdentifier("recyclerSection", "id", main.packageName))!!
        openSection(bought)
        row(books()) { "The Pine Hums" in it }
        row(books()) { hidden in it }
        rowMenu(ru.calvovel.android.strings.R.string.new_mybooks_hide_my_book, hidden)
        shown { served.takeIf { "/foundation/api/users/me/arts/103/remove" in it } }

        back()
        val asked = served.count { it == "/foundation/api/users/me/arts" }
        openSection(bought)
        shown { served.takeIf { s -> s.count { it == "/foundation/api/users/me/arts" } > asked } }
        row(books()) { "The Pine Hums" in it }
        books().scrollBy(0, 160) // (down to its title)
        idle()
        save(name = "hidden_book")
        val list = books()
        val rows = (0 until list.adapter!!.itemCount).map { at ->
            list.scrollToPosition(at)
            looper.idleFor(Duration.ofMillis(100))
            list.findViewHolderForAdapterPosition(at)?.itemView?.let { texts(it) }.orEmpty()
        }
        assertTrue(rows.toString(), rows.none { hidden in it })
    }
}
