package ru.calvovel.android.jobs

import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.audio.R
import ru.calvovel.android.ui.dialogs.LibraryCheckOutDialog

/**
 * Leaving a library: the stand-in's library reader, signed in, opens the profile's libraries; the library's row menu
 * offers to check out of it, and "OK" in the dialog asks the stand-in to take the reader from the library (by its card
 * number): the libraries page, refreshed, no longer lists it.
 */
class LeaveLibraryJobTest : JobTest() {
    @Test
    fun aLibraryReaderLeavesTheirLibrary() {
        start()
        signIn("library-reader", "library-pass")
        tapProfileRow("Libraries")
        val list = shown { views(main.window.decorView).firstOrNull { it is RecyclerView && it.isShown && "Lark Town Library" in texts(it) } }
        save(name = "libraries")
        list.findViewById<View>(ru.calvovel.android.R.id.iv_item_quote_button)!!.performClick()
        idle()
        // the row's popup menu is a window of its own
        val menu = windowRoots().mapNotNull { find(it, ListView::class.java) }.last()
        save(menu.rootView, "library_menu")
        val checkOut = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).title == main.getString(R.string.library_check_out_action) }
        menu.performItemClick(menu.getChildAt(checkOut - menu.firstVisiblePosition), checkOut, menu.adapter.getItemId(checkOut))
        idle()
        val dialog = shown { fragments().filterIsInstance<LibraryCheckOutDialog>().firstOrNull()?.takeIf { it.view != null } }
        save(dialog.dialog!!.window!!.decorView, "library_check_out")
        dialog.requireView().findViewById<View>(ru.calvovel.android.R.id.btn_library_check_out_ok)!!.performClick()
        shown { main.window.decorView.findViewById<View>(ru.calvovel.android.R.id.emptyView)?.takeIf { it.isShown } } // (the list refreshed)
        save(name = "libraries_left")
        assertTrue(served.toString(), "/foundation/api/users/me/library/delete/4031" in served)
        assertTrue(texts().toString(), "Lark Town Library" !in texts())
    }
}
