package ru.calvovel.android.jobs

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.view.menu.ActionMenuItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.R
import ru.calvovel.android.ui.fragments.AllMyBookShelfFragment

/**
 * My books' search: the signed-in reader has two books (the stand-in's grants, this test's own calls); my books'
 * search button opens the search of my books, and the typed word lists the book it matches, not the other.
 */
class MyBooksSearchJobTest : JobTest() {
    @Test
    fun searchListsTheMatchingBook() {
        start()
        signIn()
        standIn.grant("reader", 103)
        standIn.grant("reader", 101)
        tab(R.ViewIds.nav_my_audiobooks)
        // (the button shows once my books' page has loaded)
        val button = shown {
            views(main.window.decorView).filterIsInstance<ActionMenuItemView>()
                .firstOrNull { it.isShown && it.itemData.itemId == ru.calvovel.android.user.mybooks.R.id.searchMenuAction }
        }
        button.performClick()
        idle()
        val search = shown { main.getCurrentFragment() as? AllMyBookShelfFragment }
        val field = shown { find(search.requireView(), EditText::class.java)?.takeIf { it.isShown } }
        // (before the search the list holds both books)
        shown { texts().takeIf { "The Lark and the Well" in it && "Sounds of the Stars" in it } }
        field.performClick()
        field.requestFocus()
        field.onCreateInputConnection(EditorInfo())!!.commitText("stars", 1)
        idle()
        shown { texts().takeIf { "Sounds of the Stars" in it } }
        save(name = "my_books_search")
        assertEquals("stars", field.text.toString())
        assertFalse(texts().toString(), "The Lark and the Well" in texts())
        assertTrue(main.getCurrentFragment() is AllMyBookShelfFragment)
    }
}
