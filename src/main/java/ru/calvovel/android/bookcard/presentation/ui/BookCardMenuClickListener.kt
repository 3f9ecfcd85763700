/*
 * Builds and shows a fresh popup menu, anchored at the card's menu icon, on each click. Item
 * visibility and titles come from the BookInfoForMenu captured when the listener was made.
 * Selections go to a FragmentEventListener, which forwards them to the fragment's view model.
 */
package ru.calvovel.android.bookcard.presentation.ui

import android.view.View

import androidx.appcompat.widget.PopupMenu

import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.presentation.model.BookInfoForMenu

class BookCardMenuClickListener(
    val fragment: BookCardFragment,
    val menuInfo: BookInfoForMenu
) : View.OnClickListener {

    override fun onClick(view: View) {

        // Clicks must only arrive while the fragment is attached and its binding exists, since
        // requireContext and the !! both throw otherwise.
        val popupMenu = PopupMenu(fragment.requireContext(), fragment.binding!!.imageViewBookCardMenu)
        popupMenu.menuInflater.inflate(R.menu.book_card_menu, popupMenu.menu)
        popupMenu.menu.findItem(R.id.bookCardMenuExport).isVisible = menuInfo.canBeExported
        popupMenu.menu.findItem(R.id.bookCardMenuRemoveFromLists).isVisible = menuInfo.isBookInLists
        popupMenu.menu.findItem(R.id.bookCardMenuRemoveFromLists)
            .setTitle(menuInfo.removeBookFromListsText)
        // A null toggle text hides the mark-as-read item, and its title is then set to null as
        // well.
        popupMenu.menu.findItem(R.id.bookCardMenuMarkAsRead)
            .isVisible = menuInfo.markReadOrListenedToggleText != null
        popupMenu.menu.findItem(R.id.bookCardMenuMarkAsRead).title =
            menuInfo.markReadOrListenedToggleText
        popupMenu.menu.findItem(R.id.bookCardMenuAddToList).isVisible = menuInfo.canBeAddToList
        popupMenu.menu.findItem(R.id.bookCardMenuDelete).isVisible = menuInfo.canBeDeleted

        // The share item is never toggled here, so its visibility comes only from the menu
        // resource.
        popupMenu.setOnMenuItemClickListener(FragmentEventListener(fragment))
        popupMenu.show()
    }
}
