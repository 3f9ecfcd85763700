package ru.calvovel.android.jobs

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.user.mybooks.presentation.ui.SectionFragment
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.BookListFragment

/**
 * The reader's own shelves: my books' lists row opens the reader's lists; its "create list" button opens the naming
 * screen, where the reader names a list and saves it (the stand-in keeps the folder). The bought book's card (from the
 * bought section) has a menu that offers "Add to list", which opens the lists to pick from: the reader picks the new
 * one and adds the book (the stand-in puts it in the folder). The list's page, from the lists row, then lists the book.
 */
class BookListsJobTest : JobTest() {
    @Test
    fun readerMakesAListAndAddsABook() {
        start()
        signIn()
        standIn.grant("reader", 103)
        val listsTitle = main.getString(ru.calvovel.android.strings.R.string.book_section_name_lists)
        openSection(listsTitle)
        save(name = "book_lists")
        val lists = main.getCurrentFragment()
        assertTrue("$lists", lists is BookListFragment)
        lists!!.requireView().findViewById<View>(ru.calvovel.android.user.mybooks.R.id.createNewBookListButton)!!.performClick()
        idle()
        val naming = main.getCurrentFragment()!!.requireView()
        naming.findViewById<android.widget.EditText>(ru.calvovel.android.user.mybooks.R.id.editTextListTitle)!!.setText("Evening shelf")
        idle()
        save(name = "create_list")
        naming.findViewById<View>(ru.calvovel.android.user.mybooks.R.id.btnSaveList)!!.performClick()
        idle()
        shown { served.takeIf { "/foundation/api/users/me/folders" in it } }
        assertTrue(served.toString(), "/foundation/api/users/me/folders" in served)
        back()
        openSection(main.getString(ru.calvovel.android.strings.R.string.my_books_screen_bought))
        tapText("Sounds of the Stars")
        main.getCurrentFragment()!!.requireView().findViewById<View>(ru.calvovel.android.bookcard.R.id.imageViewBookCardMenu)!!.performClick()
        idle()
        // the popup menu is a window of its own
        val menu = windowRoots().mapNotNull { find(it, android.widget.ListView::class.java) }.last()
        save(menu.rootView, "book_card_menu")
        val addToList = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as android.view.MenuItem).title == "Add to list" }
        menu.performItemClick(menu.getChildAt(addToList - menu.firstVisiblePosition), addToList, menu.adapter.getItemId(addToList))
        idle()
        save(name = "add_to_list")
        val picker = main.getCurrentFragment()!!.requireView()
        row(picker.findViewById(ru.calvovel.android.user.mybooks.R.id.recyclerViewBookList)!!) { "Evening shelf" in it }.performClick()
        idle()
        picker.findViewById<View>(ru.calvovel.android.user.mybooks.R.id.addBookListButton)!!.performClick()
        idle()
        shown { Unit.takeIf { served.toList().any { it.matches(Regex("/foundation/api/users/me/folders/\\d+/add-arts")) } } }
        assertTrue(served.toString(), served.any { it.matches(Regex("/foundation/api/users/me/folders/\\d+/add-arts")) })
        // back from the card (opened from the bought section) to the section
        back()
        assertTrue("${main.getCurrentFragment()}", main.getCurrentFragment() is SectionFragment)
        back()
        openSection(listsTitle)
        save(name = "book_lists_with_list")
        row(main.getCurrentFragment()!!.requireView().findViewById(ru.calvovel.android.user.mybooks.R.id.recyclerViewBookList)!!) { "Evening shelf" in it }.performClick()
        idle()
        shown { texts().takeIf { it.containsAll(listOf("Evening shelf", "Sounds of the Stars")) } }
        save(name = "book_list_page")
        assertTrue(served.toString(), served.any { it.matches(Regex("/foundation/api/folders/\\d+/arts")) })
        assertTrue(main.getCurrentFragment() is SectionFragment)
        assertTrue(texts().toString(), texts().containsAll(listOf("Evening shelf", "Sounds of the Stars")))
    }
}
