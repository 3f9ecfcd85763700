package ru.calvovel.android.jobs

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.booklist.ui.databinding.BottomSheetDialogFragmentBookListActionMenuBinding
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.BookListFragment
import ru.calvovel.android.user.mybooks.presentation.ui.menu.BookListActionMenuBottomSheetDialogFragment

/**
 * Managing my books' lists: the reader makes two lists and puts the bought book in the first (its row's menu in
 * the bought section); on the lists page a list's actions button (its placeholder "More") opens the list's actions sheet,
 * where the reader renames the first list and deletes the second; on the first list's page they take the book out of
 * lists, after which the app syncs its lists with the stand-in. The stand-in kept each change: the lists show the renamed
 * list without the book, and not the deleted one, and the list's page lists no book.
 */
class ManageBookListsJobTest : JobTest() {
    @Test
    fun readerRenamesEmptiesAndDeletesLists() {
        start()
        signIn()
        standIn.grant("reader", 103)
        val listsTitle = main.getString(ru.calvovel.android.strings.R.string.book_section_name_lists)
        fun view() = main.getCurrentFragment()!!.requireView()
        fun lists() = view().findViewById<RecyclerView>(R.id.recyclerViewBookList)!!
        fun actions(list: String) {
            row(lists()) { list in it }.findViewById<View>(R.id.buttonBookListActions)!!.performClick()
            idle()
        }
        fun sheet(list: String) = shown { fragments().filterIsInstance<BookListActionMenuBottomSheetDialogFragment>()
            .firstOrNull { it.view != null && list in texts(it.requireView()) } }.requireView() // (the list's own, not one dismissed)
        // (the naming screen goes back once, and its view model once more after the list is made: the lists page closes too,
        // or has not yet)
        for ((made, title) in listOf("Evening shelf", "Morning shelf").withIndex()) {
            if (main.getCurrentFragment() !is BookListFragment) openSection(listsTitle)
            shown { view().findViewById<View>(R.id.createNewBookListButton) }.performClick()
            idle()
            view().findViewById<EditText>(R.id.editTextListTitle)!!.setText(title)
            idle()
            view().findViewById<View>(R.id.btnSaveList)!!.performClick()
            shown { posted.takeIf { p -> p.count { it == "/foundation/api/users/me/folders" } > made } }
        }
        if (main.getCurrentFragment() is BookListFragment) back()
        openSection(main.getString(ru.calvovel.android.strings.R.string.my_books_screen_bought))
        rowMenu(ru.calvovel.android.strings.R.string.add_to_list_action, "Sounds of the Stars")
        row(view().findViewById(R.id.recyclerViewBookList)!!) { "Evening shelf" in it }.performClick()
        idle()
        view().findViewById<View>(R.id.addBookListButton)!!.performClick()
        shown { served.takeIf { s -> s.any { it.endsWith("/add-arts") } } }

        // The first list renamed from its actions sheet
        back()
        openSection(listsTitle)
        actions("Evening shelf")
        save(sheet("Evening shelf").rootView, "book_list_actions")
        BottomSheetDialogFragmentBookListActionMenuBinding.bind(sheet("Evening shelf")).textViewRenameAction.performClick()
        idle()
        view().findViewById<EditText>(R.id.editTextListTitle)!!.setText("Night shelf")
        idle()
        view().findViewById<View>(R.id.buttonSaveBookListName)!!.performClick()
        idle()
        // The second list deleted from its sheet
        actions("Morning shelf")
        BottomSheetDialogFragmentBookListActionMenuBinding.bind(sheet("Morning shelf")).textViewRemoveListAction.performClick()
        idle()
        // The book taken out of the first on its page (its row's menu: "Remove from all lists", its label counting the
        // lists, which rowMenu's exact label can't find); the manager then syncs the lists with the stand-in
        row(lists()) { "Night shelf" in it }.performClick()
        shown { texts().takeIf { "Sounds of the Stars" in it } }
        views(view()).first { it.isShown && it.id == main.resources.getIdentifier("imageTripleDots", "id", main.packageName) }.performClick()
        idle()
        val removeAll = main.getString(ru.calvovel.android.strings.R.string.delete_from_all_lists_action)
        val item = views(windowRoots().last()).first { it is TextView && it.isShown && it.text.startsWith(removeAll) }
        val menu = generateSequence(item) { it.parent as? View }.filterIsInstance<ListView>().first()
        menu.performItemClick(item, menu.getPositionForView(item), menu.adapter.getItemId(menu.getPositionForView(item)))
        shown { served.toList().let { s -> s.drop(s.indexOfFirst { it.endsWith("/remove-arts") }.takeIf { it >= 0 } ?: s.size) }
            .takeIf { "/foundation/api/users/me/folders" in it } } // (the remove, then the lists asked for again)

        // My books' lists as that sync left them: the renamed list without the book, the deleted one gone
        back()
        val renamed = texts(row(lists()) { "Night shelf" in it })
        save(name = "book_lists_managed")
        assertTrue(renamed.toString(), main.resources.getQuantityString(ru.calvovel.android.strings.R.plurals.book_sequence, 0, 0) in renamed)
        val shownLists = (0 until lists().adapter!!.itemCount).map { i -> lists().findViewHolderForAdapterPosition(i)?.itemView?.let { texts(it) }.orEmpty() }
        assertTrue(shownLists.toString(), shownLists.none { "Evening shelf" in it || "Morning shelf" in it })
        row(lists()) { "Night shelf" in it }.performClick()
        shown { served.takeIf { s -> s.count { it.matches(Regex("/foundation/api/folders/\\d+/arts")) } > 1 } }
        save(name = "book_list_emptied")
        assertFalse(texts().toString(), "Sounds of the Stars" in texts())
    }
}
